/*
 * Fills the clientBuilder and networkEvents fields of an already constructed
 * GetActivityDetailsRequest from an ErrorBodyParser provider and a ServiceErrorReporter provider.
 * It does not touch the constructor-supplied MindActivityApi, so it matches the second step of
 * GetActivityDetailsRequest_Factory.get().
 */
package com.talratix.guarda.mind.session.logic.details;

import dagger.internal.d_2;

import inject.InstanceInjector;

import app.network.retrofit.ErrorBodyParser;
import app.analytics7.ServiceErrorReporter;

public final class GetActivityDetailsRequest_MembersInjector implements InstanceInjector<GetActivityDetailsRequest> {
  private final d_2<ErrorBodyParser> clientBuilderProvider;

  private final d_2<ServiceErrorReporter> networkEventsProvider;

  public GetActivityDetailsRequest_MembersInjector(
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  public static InstanceInjector<GetActivityDetailsRequest> create(
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    return new GetActivityDetailsRequest_MembersInjector(clientBuilderProvider, networkEventsProvider);
  }

  @Override
  public void injectMembers(GetActivityDetailsRequest instance) {
    // Both fields are overwritten on every call with a fresh get() from their providers, so
    // injecting the same instance twice replaces the earlier values.
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
  }
}
