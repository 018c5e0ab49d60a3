/*
 * Declares the single hook through which a component fills a CardCertificatesCheckUposFragment's
 * injected fields.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface CardCertificatesCheckUposFragment_GeneratedInjector {
  void injectCardCertificatesCheckUposFragment(CardCertificatesCheckUposFragment cardCertificatesCheckUposFragment);
}
