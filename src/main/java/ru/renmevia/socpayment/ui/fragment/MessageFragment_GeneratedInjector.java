/*
 * Declares the hook through which a MessageFragment receives its injected dependencies.
 */
package ru.renmevia.socpayment.ui.fragment;

public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);
}
