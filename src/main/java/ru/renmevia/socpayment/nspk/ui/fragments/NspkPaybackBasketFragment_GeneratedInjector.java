/*
 * Declares the single method a component implements to inject an NspkPaybackBasketFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface NspkPaybackBasketFragment_GeneratedInjector {
  void injectNspkPaybackBasketFragment(NspkPaybackBasketFragment nspkPaybackBasketFragment);
}
