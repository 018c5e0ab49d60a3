/*
 * Single entry point for filling an NspkPaybackActivity's injected fields.
 */
package ru.renmevia.socpayment.nspk.ui.activities;

public interface NspkPaybackActivity_GeneratedInjector {
  void injectNspkPaybackActivity(NspkPaybackActivity nspkPaybackActivity);
}
