/*
 * Fills the clientBuilder and networkEvents fields of an already built GetDeferredDeeplinkRequest
 * from two Dagger providers. Each injectMembers call fetches new values from both providers and
 * overwrites whatever the fields held.
 */
package com.talratix.guarda.deeplink.deferred;

import dagger.internal.Provider;

import app.analytics7.ServiceErrorReporter;

import dagger.MembersInjector;

import app.network.retrofit.ErrorBodyParser;

public final class GetDeferredDeeplinkRequest_MembersInjector implements MembersInjector<GetDeferredDeeplinkRequest> {
    private final Provider<ErrorBodyParser> clientBuilderProvider;
    private final Provider<ServiceErrorReporter> networkEventsProvider;

    public GetDeferredDeeplinkRequest_MembersInjector(Provider<ErrorBodyParser> clientBuilderProvider, Provider<ServiceErrorReporter> networkEventsProvider) {
        this.clientBuilderProvider = clientBuilderProvider;
        this.networkEventsProvider = networkEventsProvider;
    }

    /**
     * A null argument throws NullPointerException on the first assignment; calling this twice on
     * one object simply replaces both fields.
     */
    public void injectMembers(GetDeferredDeeplinkRequest getDeferredDeeplinkRequest) {
        getDeferredDeeplinkRequest.clientBuilder = this.clientBuilderProvider.get();
        getDeferredDeeplinkRequest.networkEvents = this.networkEventsProvider.get();
    }

    public static MembersInjector<GetDeferredDeeplinkRequest> create(Provider<ErrorBodyParser> clientBuilderProvider, Provider<ServiceErrorReporter> networkEventsProvider) {
        return new GetDeferredDeeplinkRequest_MembersInjector(clientBuilderProvider, networkEventsProvider);
    }
}
