package com.talratix.guarda.clinical.form.logic.form;

import dagger.internal.d_2;

import gI.b_2;

import app.analytics7.ServiceErrorReporter;

import app.network.retrofit.ErrorBodyParser;

/**
 * Fills only the two field dependencies: clientBuilder gets an ErrorBodyParser and networkEvents
 * gets a ServiceErrorReporter. FormApi is left to the constructor.
 */
public final class SubmitMinoLiaByTokenRequest_MembersInjector implements b_2<SubmitMinoLiaByTokenRequest> {
  private final d_2<ErrorBodyParser> clientBuilderProvider;

  private final d_2<ServiceErrorReporter> networkEventsProvider;

  public SubmitMinoLiaByTokenRequest_MembersInjector(
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  public static b_2<SubmitMinoLiaByTokenRequest> create(
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    return new SubmitMinoLiaByTokenRequest_MembersInjector(clientBuilderProvider, networkEventsProvider);
  }

  @Override
  public void injectMembers(SubmitMinoLiaByTokenRequest instance) {
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
  }
}
