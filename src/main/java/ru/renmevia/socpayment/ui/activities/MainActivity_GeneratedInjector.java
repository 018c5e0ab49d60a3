/*
 * Declares the hook through which a MainActivity receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
