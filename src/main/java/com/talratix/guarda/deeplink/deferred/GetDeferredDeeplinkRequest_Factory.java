/*
 * Builds GetDeferredDeeplinkRequest objects for Dagger. The endpoints go through the constructor,
 * and the two remaining dependencies are assigned to fields afterwards. Each get() asks all three
 * providers again, so whether instances are shared depends on how those providers are scoped.
 */
package com.talratix.guarda.deeplink.deferred;

import dagger.internal.Provider;

import app.analytics7.ServiceErrorReporter;

import app.network.retrofit.ErrorBodyParser;

public final class GetDeferredDeeplinkRequest_Factory implements Provider {
    private final Provider<DeferredDeeplinkEndpoints> deferredApiServiceProvider;
    private final Provider<ErrorBodyParser> clientBuilderProvider;
    private final Provider<ServiceErrorReporter> networkEventsProvider;

    public GetDeferredDeeplinkRequest_Factory(Provider<DeferredDeeplinkEndpoints> deferredApiServiceProvider, Provider<ErrorBodyParser> clientBuilderProvider, Provider<ServiceErrorReporter> networkEventsProvider) {
        this.deferredApiServiceProvider = deferredApiServiceProvider;
        this.clientBuilderProvider = clientBuilderProvider;
        this.networkEventsProvider = networkEventsProvider;
    }

    @Override
    public GetDeferredDeeplinkRequest get() {
        // Constructor injection comes first; the two field assignments after it need an existing
        // instance and set the same fields as GetDeferredDeeplinkRequest_MembersInjector.
        GetDeferredDeeplinkRequest instance = newInstance(this.deferredApiServiceProvider.get());
        instance.clientBuilder = this.clientBuilderProvider.get();
        instance.networkEvents = this.networkEventsProvider.get();
        return instance;
    }

    /**
     * Equivalent to calling the constructor; no provider is queried until get() runs.
     */
    public static GetDeferredDeeplinkRequest_Factory create(Provider<DeferredDeeplinkEndpoints> deferredApiServiceProvider, Provider<ErrorBodyParser> clientBuilderProvider, Provider<ServiceErrorReporter> networkEventsProvider) {
        return new GetDeferredDeeplinkRequest_Factory(deferredApiServiceProvider, clientBuilderProvider, networkEventsProvider);
    }

    /**
     * Builds the request with only the endpoints, leaving clientBuilder and networkEvents unset
     * until something assigns them, as get() does.
     */
    public static GetDeferredDeeplinkRequest newInstance(DeferredDeeplinkEndpoints deferredDeeplinkEndpoints) {
        return new GetDeferredDeeplinkRequest(deferredDeeplinkEndpoints);
    }
}
