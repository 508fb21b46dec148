/*
 * Produces SubmitRenravoByTokenRequest instances from three Dagger providers. get() passes a
 * FormApi from the provider named minoLiaEndpoints to the constructor, then fills clientBuilder
 * and networkEvents. newInstance() performs only the constructor step and leaves those fields for
 * the members injector.
 */
package com.talratix.guarda.clinical.form.logic.form;

import dagger.internal.Provider;

import app.clinical.form.FormApi;

import app.analytics7.ServiceErrorReporter;

import app.network.retrofit.ErrorBodyParser;

/**
 * Each get() builds a new SubmitRenravoByTokenRequest. FormApi goes through the constructor;
 * ErrorBodyParser and ServiceErrorReporter are assigned to fields afterwards.
 */
public final class SubmitRenravoByTokenRequest_Factory implements Provider<SubmitRenravoByTokenRequest> {
  /**
   * Provides the FormApi passed to the constructor, read again on each get().
   */
  private final Provider<FormApi> minoLiaEndpointsProvider;

  /**
   * Yields ErrorBodyParser values despite its name, and they are written to clientBuilder.
   */
  private final Provider<ErrorBodyParser> clientBuilderProvider;

  private final Provider<ServiceErrorReporter> networkEventsProvider;

  public SubmitRenravoByTokenRequest_Factory(Provider<FormApi> minoLiaEndpointsProvider,
      Provider<ErrorBodyParser> clientBuilderProvider,
      Provider<ServiceErrorReporter> networkEventsProvider) {
    this.minoLiaEndpointsProvider = minoLiaEndpointsProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  @Override
  public SubmitRenravoByTokenRequest get() {
    // Construction happens before the two assignments that target this instance. get() retains
    // nothing, so each call draws from all three providers.
    SubmitRenravoByTokenRequest instance = newInstance(minoLiaEndpointsProvider.get());
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
    return instance;
  }

  public static SubmitRenravoByTokenRequest_Factory create(
      Provider<FormApi> minoLiaEndpointsProvider,
      Provider<ErrorBodyParser> clientBuilderProvider,
      Provider<ServiceErrorReporter> networkEventsProvider) {
    return new SubmitRenravoByTokenRequest_Factory(minoLiaEndpointsProvider, clientBuilderProvider, networkEventsProvider);
  }

  /**
   * Constructor only: the returned object has clientBuilder and networkEvents left unassigned by
   * this method.
   */
  public static SubmitRenravoByTokenRequest newInstance(FormApi minoLiaEndpoints) {
    return new SubmitRenravoByTokenRequest(minoLiaEndpoints);
  }
}
