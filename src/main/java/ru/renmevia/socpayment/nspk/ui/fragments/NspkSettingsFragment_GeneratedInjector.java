/*
 * Declares the single method a component implements to inject an NspkSettingsFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface NspkSettingsFragment_GeneratedInjector {
  void injectNspkSettingsFragment(NspkSettingsFragment nspkSettingsFragment);
}
