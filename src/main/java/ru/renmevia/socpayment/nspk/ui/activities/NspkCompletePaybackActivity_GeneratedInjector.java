/*
 * Single entry point for filling an NspkCompletePaybackActivity's injected fields.
 */
package ru.renmevia.socpayment.nspk.ui.activities;

public interface NspkCompletePaybackActivity_GeneratedInjector {
  void injectNspkCompletePaybackActivity(NspkCompletePaybackActivity nspkCompletePaybackActivity);
}
