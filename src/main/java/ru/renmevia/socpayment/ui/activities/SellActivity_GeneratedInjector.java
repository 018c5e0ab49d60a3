/*
 * Declares the hook through which a SellActivity receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.activities;

public interface SellActivity_GeneratedInjector {
  void injectSellActivity(SellActivity sellActivity);
}
