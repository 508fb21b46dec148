package com.talratix.guarda.clinical.form.logic.form;

import dagger.internal.d_2;

import app.clinical.form.FormApi;

import app.analytics7.ServiceErrorReporter;

import app.network.retrofit.ErrorBodyParser;

/**
 * Each get() builds a new GetMinoLiaByTokenRequest. FormApi goes through the constructor;
 * ErrorBodyParser and ServiceErrorReporter are assigned to fields afterwards.
 */
public final class GetMinoLiaByTokenRequest_Factory implements d_2<GetMinoLiaByTokenRequest> {
  private final d_2<FormApi> minoLiaEndpointsProvider;

  private final d_2<ErrorBodyParser> clientBuilderProvider;

  private final d_2<ServiceErrorReporter> networkEventsProvider;

  public GetMinoLiaByTokenRequest_Factory(d_2<FormApi> minoLiaEndpointsProvider,
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    this.minoLiaEndpointsProvider = minoLiaEndpointsProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  @Override
  public GetMinoLiaByTokenRequest get() {
    // The instance must exist before its fields can be set. Until the next two assignments run,
    // clientBuilder and networkEvents hold no injected value.
    GetMinoLiaByTokenRequest instance = newInstance(minoLiaEndpointsProvider.get());
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
    return instance;
  }

  public static GetMinoLiaByTokenRequest_Factory create(
      d_2<FormApi> minoLiaEndpointsProvider,
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    return new GetMinoLiaByTokenRequest_Factory(minoLiaEndpointsProvider, clientBuilderProvider, networkEventsProvider);
  }

  /**
   * Passes only the constructor dependency, so the two injected fields stay unset on the returned
   * object.
   */
  public static GetMinoLiaByTokenRequest newInstance(
      FormApi minoLiaEndpoints) {
    return new GetMinoLiaByTokenRequest(minoLiaEndpoints);
  }
}
