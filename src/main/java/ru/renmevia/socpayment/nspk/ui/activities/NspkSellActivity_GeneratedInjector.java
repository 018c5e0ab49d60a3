/*
 * Single entry point for filling an NspkSellActivity's injected fields.
 */
package ru.renmevia.socpayment.nspk.ui.activities;

public interface NspkSellActivity_GeneratedInjector {
  void injectNspkSellActivity(NspkSellActivity nspkSellActivity);
}
