/*
 * Declares the single method a component implements to inject an NspkSplitSellFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface NspkSplitSellFragment_GeneratedInjector {
  void injectNspkSplitSellFragment(NspkSplitSellFragment nspkSplitSellFragment);
}
