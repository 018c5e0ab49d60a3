/*
 * Declares the hook through which a BasketItemFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface BasketItemFragment_GeneratedInjector {
  void injectBasketItemFragment(BasketItemFragment basketItemFragment);
}
