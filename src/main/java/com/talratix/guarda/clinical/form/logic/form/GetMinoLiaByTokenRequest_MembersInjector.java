package com.talratix.guarda.clinical.form.logic.form;

import dagger.internal.d_2;

import gI.b_2;

import app.analytics7.ServiceErrorReporter;

import app.network.retrofit.ErrorBodyParser;

/**
 * Fills only the two field dependencies: clientBuilder gets an ErrorBodyParser and networkEvents
 * gets a ServiceErrorReporter. FormApi is left to the constructor.
 */
public final class GetMinoLiaByTokenRequest_MembersInjector implements b_2<GetMinoLiaByTokenRequest> {
  private final d_2<ErrorBodyParser> clientBuilderProvider;

  private final d_2<ServiceErrorReporter> networkEventsProvider;

  public GetMinoLiaByTokenRequest_MembersInjector(
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  public static b_2<GetMinoLiaByTokenRequest> create(
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    return new GetMinoLiaByTokenRequest_MembersInjector(clientBuilderProvider, networkEventsProvider);
  }

  @Override
  public void injectMembers(GetMinoLiaByTokenRequest instance) {
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
  }
}
