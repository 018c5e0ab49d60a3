/*
 * Declares the hook through which an InsertGoodsScreenFragmentDialog receives its injected
 * dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface InsertGoodsScreenFragmentDialog_GeneratedInjector {
  void injectInsertGoodsScreenFragmentDialog(
      InsertGoodsScreenFragmentDialog insertGoodsScreenFragmentDialog);
}
