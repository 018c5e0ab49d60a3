/*
 * Declares the single method a component implements to inject an NspkManualPaybackFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface NspkManualPaybackFragment_GeneratedInjector {
  void injectNspkManualPaybackFragment(NspkManualPaybackFragment nspkManualPaybackFragment);
}
