/*
 * Declares the single method a component implements to inject an NspkBasketItemFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface NspkBasketItemFragment_GeneratedInjector {
  void injectNspkBasketItemFragment(NspkBasketItemFragment nspkBasketItemFragment);
}
