/*
 * Declares the single method a component implements to inject an NspkBasketFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface NspkBasketFragment_GeneratedInjector {
  void injectNspkBasketFragment(NspkBasketFragment nspkBasketFragment);
}
