/*
 * Declares the hook through which a PaymentActivity receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.activities;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
