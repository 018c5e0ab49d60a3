/*
 * Single entry point for filling an NspkConfirmationService's injected fields.
 */
package ru.renmevia.socpayment.nspk.confservice;

public interface NspkConfirmationService_GeneratedInjector {
  void injectNspkConfirmationService(NspkConfirmationService nspkConfirmationService);
}
