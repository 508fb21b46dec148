/*
 * Completes an existing SubmitRenravoByTokenRequest by assigning clientBuilder and networkEvents
 * from two providers. It is used for instances made through the constructor rather than through
 * the factory's get().
 */
package com.talratix.guarda.clinical.form.logic.form;

import dagger.internal.Provider;

import dagger.MembersInjector;

import app.analytics7.ServiceErrorReporter;

import app.network.retrofit.ErrorBodyParser;

public final class SubmitRenravoByTokenRequest_MembersInjector implements MembersInjector<SubmitRenravoByTokenRequest> {
  private final Provider<ErrorBodyParser> clientBuilderProvider;

  private final Provider<ServiceErrorReporter> networkEventsProvider;

  public SubmitRenravoByTokenRequest_MembersInjector(
      Provider<ErrorBodyParser> clientBuilderProvider,
      Provider<ServiceErrorReporter> networkEventsProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  /**
   * Static creator that does the same as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<SubmitRenravoByTokenRequest> create(
      Provider<ErrorBodyParser> clientBuilderProvider,
      Provider<ServiceErrorReporter> networkEventsProvider) {
    return new SubmitRenravoByTokenRequest_MembersInjector(clientBuilderProvider, networkEventsProvider);
  }

  /**
   * Each call overwrites both fields with fresh provider results. A null instance raises
   * NullPointerException at the first write.
   */
  @Override
  public void injectMembers(SubmitRenravoByTokenRequest instance) {
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
  }
}
