/*
 * Declares the hook through which a ProgramSettingsFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface ProgramSettingsFragment_GeneratedInjector {
  void injectProgramSettingsFragment(ProgramSettingsFragment programSettingsFragment);
}
