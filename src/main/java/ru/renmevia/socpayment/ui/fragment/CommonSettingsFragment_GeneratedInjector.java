/*
 * Declares the hook through which a CommonSettingsFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface CommonSettingsFragment_GeneratedInjector {
  void injectCommonSettingsFragment(CommonSettingsFragment commonSettingsFragment);
}
