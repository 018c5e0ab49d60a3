/*
 * Declares the single method a component implements to inject a HashPanUposFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface HashPanUposFragment_GeneratedInjector {
  void injectHashPanUposFragment(HashPanUposFragment hashPanUposFragment);
}
