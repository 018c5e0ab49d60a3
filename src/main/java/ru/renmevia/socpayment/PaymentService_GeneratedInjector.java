/*
 * Single method contract, implemented by ServiceC, through which a PaymentService has its fields
 * injected.
 */
package ru.renmevia.socpayment;

public interface PaymentService_GeneratedInjector {
  void injectPaymentService(PaymentService paymentService);
}
