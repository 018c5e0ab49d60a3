/*
 * Declares the hook through which a SplitSellFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface SplitSellFragment_GeneratedInjector {
  void injectSplitSellFragment(SplitSellFragment splitSellFragment);
}
