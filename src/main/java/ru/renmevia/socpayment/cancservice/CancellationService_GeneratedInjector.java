package ru.renmevia.socpayment.cancservice;

/**
 * ServiceC implements this, so CancellationService is filled from the service component.
 */
public interface CancellationService_GeneratedInjector {
  void injectCancellationService(CancellationService cancellationService);
}
