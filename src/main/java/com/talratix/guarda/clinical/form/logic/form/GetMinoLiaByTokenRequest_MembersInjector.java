/*
 * Fills the clientBuilder and networkEvents fields of an already built GetMinoLiaByTokenRequest
 * from two providers, so instances made without the factory, for example through newInstance(),
 * still receive both values.
 */
package com.talratix.guarda.clinical.form.logic.form;

import dagger.internal.Provider;

import dagger.MembersInjector;

import app.analytics7.ServiceErrorReporter;

import app.network.retrofit.ErrorBodyParser;

public final class GetMinoLiaByTokenRequest_MembersInjector implements MembersInjector<GetMinoLiaByTokenRequest> {
  private final Provider<ErrorBodyParser> clientBuilderProvider;

  private final Provider<ServiceErrorReporter> networkEventsProvider;

  public GetMinoLiaByTokenRequest_MembersInjector(
      Provider<ErrorBodyParser> clientBuilderProvider,
      Provider<ServiceErrorReporter> networkEventsProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static MembersInjector<GetMinoLiaByTokenRequest> create(
      Provider<ErrorBodyParser> clientBuilderProvider,
      Provider<ServiceErrorReporter> networkEventsProvider) {
    return new GetMinoLiaByTokenRequest_MembersInjector(clientBuilderProvider, networkEventsProvider);
  }

  /**
   * Overwrites both fields on every call with a fresh provider result. A null instance throws
   * NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(GetMinoLiaByTokenRequest instance) {
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
  }
}
