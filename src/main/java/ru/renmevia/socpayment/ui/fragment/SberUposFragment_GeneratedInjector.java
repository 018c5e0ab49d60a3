/*
 * Declares the hook through which a SberUposFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface SberUposFragment_GeneratedInjector {
  void injectSberUposFragment(SberUposFragment sberUposFragment);
}
