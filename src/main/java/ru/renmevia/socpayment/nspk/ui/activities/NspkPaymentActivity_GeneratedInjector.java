/*
 * Single entry point for filling an NspkPaymentActivity's injected fields.
 */
package ru.renmevia.socpayment.nspk.ui.activities;

public interface NspkPaymentActivity_GeneratedInjector {
  void injectNspkPaymentActivity(NspkPaymentActivity nspkPaymentActivity);
}
