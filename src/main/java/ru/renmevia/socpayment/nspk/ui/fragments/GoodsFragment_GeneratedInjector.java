/*
 * Declares the single method a component implements to inject a GoodsFragment.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

public interface GoodsFragment_GeneratedInjector {
  void injectGoodsFragment(GoodsFragment goodsFragment);
}
