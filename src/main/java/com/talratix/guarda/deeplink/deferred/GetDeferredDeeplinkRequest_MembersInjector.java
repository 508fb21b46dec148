package com.talratix.guarda.deeplink.deferred;

import app.analytics7.ServiceErrorReporter;

import dagger.internal.d_2;

import gI.b_2;

import app.network.retrofit.ErrorBodyParser;

public final class GetDeferredDeeplinkRequest_MembersInjector implements b_2<GetDeferredDeeplinkRequest> {
    private final d_2<ErrorBodyParser> clientBuilderProvider;
    private final d_2<ServiceErrorReporter> networkEventsProvider;

    public GetDeferredDeeplinkRequest_MembersInjector(d_2<ErrorBodyParser> clientBuilderProvider, d_2<ServiceErrorReporter> networkEventsProvider) {
        this.clientBuilderProvider = clientBuilderProvider;
        this.networkEventsProvider = networkEventsProvider;
    }

    /**
     * Sets the same two fields that the factory's get assigns, asking each provider once per call.
     * The endpoints passed to the constructor are not touched here.
     */
    public void injectMembers(GetDeferredDeeplinkRequest getDeferredDeeplinkRequest) {
        getDeferredDeeplinkRequest.clientBuilder = this.clientBuilderProvider.get();
        getDeferredDeeplinkRequest.networkEvents = this.networkEventsProvider.get();
    }

    /**
     * Only stores the providers; none is called until injectMembers runs.
     */
    public static b_2<GetDeferredDeeplinkRequest> create(d_2<ErrorBodyParser> clientBuilderProvider, d_2<ServiceErrorReporter> networkEventsProvider) {
        return new GetDeferredDeeplinkRequest_MembersInjector(clientBuilderProvider, networkEventsProvider);
    }
}
