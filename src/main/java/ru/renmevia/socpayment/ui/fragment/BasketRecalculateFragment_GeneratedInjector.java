/*
 * Declares the hook through which a BasketRecalculateFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface BasketRecalculateFragment_GeneratedInjector {
  void injectBasketRecalculateFragment(BasketRecalculateFragment basketRecalculateFragment);
}
