/*
 * Assigns each data-binding variable name a fixed int id, from 0 for _all up to 13 for viewModel,
 * so bindings can refer to a variable by number; the ids are unique and consecutive.
 */
package ru.renmevia.socpayment;

public class BR {
  public static final int _all = 0;

  public static final int basketItem = 1;

  public static final int basketItemPaybackViewModel = 2;

  public static final int basketItemViewModel = 3;

  public static final int basketViewModel = 4;

  public static final int fragment = 5;

  public static final int goodsViewModel = 6;

  public static final int item = 7;

  public static final int nspkBasketItemPaybackViewModel = 8;

  public static final int nspkBasketItemViewModel = 9;

  public static final int nspkBasketViewModel = 10;

  public static final int nspkPaybackBasketViewModel = 11;

  public static final int settingItemViewModel = 12;

  public static final int viewModel = 13;
}
