/*
 * Declares the hook through which a GoodsChoiceFragmentDialog receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface GoodsChoiceFragmentDialog_GeneratedInjector {
  void injectGoodsChoiceFragmentDialog(GoodsChoiceFragmentDialog goodsChoiceFragmentDialog);
}
