/*
 * Builds GetActivityDetailsRequest objects in two steps: the MindActivityApi goes through the
 * constructor, then an ErrorBodyParser and a ServiceErrorReporter are assigned directly into its
 * clientBuilder and networkEvents fields. get() pulls all three dependencies from the stored
 * providers on each call, while newInstance performs only the constructor step.
 */
package com.talratix.guarda.mind.session.logic.details;

import dagger.internal.d_2;

import app.network.retrofit.ErrorBodyParser;
import mind.session.wearable.MindActivityApi;
import app.analytics7.ServiceErrorReporter;

public final class GetActivityDetailsRequest_Factory implements d_2<GetActivityDetailsRequest> {
  private final d_2<MindActivityApi> sessionEndpointsProvider;

  private final d_2<ErrorBodyParser> clientBuilderProvider;

  private final d_2<ServiceErrorReporter> networkEventsProvider;

  public GetActivityDetailsRequest_Factory(d_2<MindActivityApi> sessionEndpointsProvider,
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    this.sessionEndpointsProvider = sessionEndpointsProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  @Override
  public GetActivityDetailsRequest get() {
    // newInstance assigns neither clientBuilder nor networkEvents, so the next two lines complete
    // the object; GetActivityDetailsRequest_MembersInjector performs the same two assignments on
    // an existing instance.
    GetActivityDetailsRequest instance = newInstance(sessionEndpointsProvider.get());
    instance.clientBuilder = clientBuilderProvider.get();
    instance.networkEvents = networkEventsProvider.get();
    return instance;
  }

  public static GetActivityDetailsRequest_Factory create(
      d_2<MindActivityApi> sessionEndpointsProvider,
      d_2<ErrorBodyParser> clientBuilderProvider,
      d_2<ServiceErrorReporter> networkEventsProvider) {
    return new GetActivityDetailsRequest_Factory(sessionEndpointsProvider, clientBuilderProvider, networkEventsProvider);
  }

  public static GetActivityDetailsRequest newInstance(MindActivityApi sessionEndpoints) {
    return new GetActivityDetailsRequest(sessionEndpoints);
  }
}
