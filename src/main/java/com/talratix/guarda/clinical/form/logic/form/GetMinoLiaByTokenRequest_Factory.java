/*
 * Bridges Dagger providers to GetMinoLiaByTokenRequest. The static create() wraps three providers
 * in a factory. newInstance() covers only the constructor step, so the two field assignments are
 * left to get() or to the matching members injector.
 */
package com.talratix.guarda.clinical.form.logic.form;

import dagger.internal.Provider;

import app.clinical.form.FormApi;

import app.analytics7.ServiceErrorReporter;

import app.network.retrofit.ErrorBodyParser;

/**
 * Each get() builds a new GetMinoLiaByTokenRequest. FormApi goes through the constructor;
 * ErrorBodyParser and ServiceErrorReporter are assigned to fields afterwards.
 */
public final class GetMinoLiaByTokenRequest_Factory implements Provider<GetMinoLiaByTokenRequest> {
  /**
   * Supplies the FormApi that goes to the constructor, read once per get() call.
   */
  private final Provider<FormApi> minoLiaEndpointsProvider;

  /**
   * Named clientBuilder but holds ErrorBodyParser values, which land in the request's
   * clientBuilder field.
   */
  private final Provider<ErrorBodyParser> clientBuilderProvider;

  private final Provider<ServiceErrorReporter> networkEventsProvider;

  public GetMinoLiaByTokenRequest_Factory(Provider<FormApi> minoLiaEndpointsProvider,
      Provider<ErrorBodyParser> clientBuilderProvider,
      Provider<ServiceErrorReporter> networkEventsProvider) {
    this.minoLiaEndpointsProvider = minoLiaEndpointsProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  @Override
  public GetMinoLiaByTokenRequest get() {
    // The constructor runs first, so clientBuilder and networkEvents stay unset until the next two
    // lines. get() keeps no instance, so every call asks all three providers again.
    GetMinoLiaByTokenRequest instance = newInstance(minoLiaEndpointsProvider.get());
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
    return instance;
  }

  public static GetMinoLiaByTokenRequest_Factory create(
      Provider<FormApi> minoLiaEndpointsProvider,
      Provider<ErrorBodyParser> clientBuilderProvider,
      Provider<ServiceErrorReporter> networkEventsProvider) {
    return new GetMinoLiaByTokenRequest_Factory(minoLiaEndpointsProvider, clientBuilderProvider, networkEventsProvider);
  }

  /**
   * Runs only the constructor. A caller using this directly gets an instance whose clientBuilder
   * and networkEvents this method does not set.
   */
  public static GetMinoLiaByTokenRequest newInstance(
      FormApi minoLiaEndpoints) {
    return new GetMinoLiaByTokenRequest(minoLiaEndpoints);
  }
}
