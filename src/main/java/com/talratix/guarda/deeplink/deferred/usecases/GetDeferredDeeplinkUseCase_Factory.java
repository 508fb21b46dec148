package com.talratix.guarda.deeplink.deferred.usecases;

import com.talratix.guarda.deeplink.deferred.GetDeferredDeeplinkRequest;

import dagger.internal.d_2;

/**
 * Builds a GetDeferredDeeplinkUseCase from a request provider. get() asks the provider on every
 * call, so each call returns a new use case.
 */
public final class GetDeferredDeeplinkUseCase_Factory implements d_2<GetDeferredDeeplinkUseCase> {
  private final d_2<GetDeferredDeeplinkRequest> getDeferredDeeplinkRequestProvider;

  public GetDeferredDeeplinkUseCase_Factory(
      d_2<GetDeferredDeeplinkRequest> getDeferredDeeplinkRequestProvider) {
    this.getDeferredDeeplinkRequestProvider = getDeferredDeeplinkRequestProvider;
  }

  @Override
  public GetDeferredDeeplinkUseCase get() {
    return newInstance(getDeferredDeeplinkRequestProvider.get());
  }

  public static GetDeferredDeeplinkUseCase_Factory create(
      d_2<GetDeferredDeeplinkRequest> getDeferredDeeplinkRequestProvider) {
    return new GetDeferredDeeplinkUseCase_Factory(getDeferredDeeplinkRequestProvider);
  }

  /**
   * Static, so a use case can be built from a request already in hand.
   */
  public static GetDeferredDeeplinkUseCase newInstance(
      GetDeferredDeeplinkRequest getDeferredDeeplinkRequest) {
    return new GetDeferredDeeplinkUseCase(getDeferredDeeplinkRequest);
  }
}
