/*
 * Declares the hook through which an NfpSettingsFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface NfpSettingsFragment_GeneratedInjector {
  void injectNfpSettingsFragment(NfpSettingsFragment nfpSettingsFragment);
}
