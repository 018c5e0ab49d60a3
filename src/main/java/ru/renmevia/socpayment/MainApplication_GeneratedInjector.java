/*
 * Single method contract that SingletonC implements to inject a MainApplication.
 */
package ru.renmevia.socpayment;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
