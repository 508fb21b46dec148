package com.talratix.guarda.deeplink.deferred;

import app.analytics7.ServiceErrorReporter;

import dagger.internal.d_2;

import app.network.retrofit.ErrorBodyParser;

public final class GetDeferredDeeplinkRequest_Factory implements d_2 {
    private final d_2<DeferredDeeplinkEndpoints> deferredApiServiceProvider;
    private final d_2<ErrorBodyParser> clientBuilderProvider;
    private final d_2<ServiceErrorReporter> networkEventsProvider;

    public GetDeferredDeeplinkRequest_Factory(d_2<DeferredDeeplinkEndpoints> deferredApiServiceProvider, d_2<ErrorBodyParser> clientBuilderProvider, d_2<ServiceErrorReporter> networkEventsProvider) {
        this.deferredApiServiceProvider = deferredApiServiceProvider;
        this.clientBuilderProvider = clientBuilderProvider;
        this.networkEventsProvider = networkEventsProvider;
    }

    @Override
    public GetDeferredDeeplinkRequest get() {
        GetDeferredDeeplinkRequest instance = newInstance(this.deferredApiServiceProvider.get());
        // The instance is returned only after both fields are set, so callers never see it with
        // just the constructor's state.
        instance.clientBuilder = this.clientBuilderProvider.get();
        instance.networkEvents = this.networkEventsProvider.get();
        return instance;
    }

    /**
     * Only wraps the providers; none of them is called until get runs.
     */
    public static GetDeferredDeeplinkRequest_Factory create(d_2<DeferredDeeplinkEndpoints> deferredApiServiceProvider, d_2<ErrorBodyParser> clientBuilderProvider, d_2<ServiceErrorReporter> networkEventsProvider) {
        return new GetDeferredDeeplinkRequest_Factory(deferredApiServiceProvider, clientBuilderProvider, networkEventsProvider);
    }

    public static GetDeferredDeeplinkRequest newInstance(DeferredDeeplinkEndpoints deferredDeeplinkEndpoints) {
        return new GetDeferredDeeplinkRequest(deferredDeeplinkEndpoints);
    }
}
