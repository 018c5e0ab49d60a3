/*
 * Single method contract through which ActivityC injects a HiltTestActivity.
 */
package ru.renmevia.socpayment;

public interface HiltTestActivity_GeneratedInjector {
  void injectHiltTestActivity(HiltTestActivity hiltTestActivity);
}
