/*
 * Declares the single method a component implements to inject an NspkBasketItemPaybackFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface NspkBasketItemPaybackFragment_GeneratedInjector {
  void injectNspkBasketItemPaybackFragment(NspkBasketItemPaybackFragment nspkBasketItemPaybackFragment);
}
