/*
 * Builds GetDeferredDeeplinkUseCase objects for Dagger, with get() taking the
 * GetDeferredDeeplinkRequest from the stored provider on each call. create wraps a provider in a
 * new factory, and newInstance is the only call to the use case constructor here, so get() and
 * direct callers build it the same way.
 */
package com.talratix.guarda.deeplink.deferred.usecases;

import dagger.internal.Provider;

import com.talratix.guarda.deeplink.deferred.GetDeferredDeeplinkRequest;


public final class GetDeferredDeeplinkUseCase_Factory implements Provider<GetDeferredDeeplinkUseCase> {
  private final Provider<GetDeferredDeeplinkRequest> getDeferredDeeplinkRequestProvider;

  public GetDeferredDeeplinkUseCase_Factory(
      Provider<GetDeferredDeeplinkRequest> getDeferredDeeplinkRequestProvider) {
    this.getDeferredDeeplinkRequestProvider = getDeferredDeeplinkRequestProvider;
  }

  @Override
  public GetDeferredDeeplinkUseCase get() {
    // Each call asks the provider again, so whether requests are shared follows that provider's
    // binding.
    return newInstance(getDeferredDeeplinkRequestProvider.get());
  }

  public static GetDeferredDeeplinkUseCase_Factory create(
      Provider<GetDeferredDeeplinkRequest> getDeferredDeeplinkRequestProvider) {
    return new GetDeferredDeeplinkUseCase_Factory(getDeferredDeeplinkRequestProvider);
  }

  public static GetDeferredDeeplinkUseCase newInstance(
      GetDeferredDeeplinkRequest getDeferredDeeplinkRequest) {
    return new GetDeferredDeeplinkUseCase(getDeferredDeeplinkRequest);
  }
}
