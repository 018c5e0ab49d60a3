/*
 * Declares the hook through which a BasketFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface BasketFragment_GeneratedInjector {
  void injectBasketFragment(BasketFragment basketFragment);
}
