/*
 * Builds a MessageMediaViewModel for an attachment and two strings. Most collaborators come from
 * the switching provider's component, and a signed-URL use case is assembled from the owner's
 * messaging API.
 */
package app.di3;

import android.content.Context;

import app.chat.domain.Attachment;
import chat.usecases.GetSignedUrlUseCase;
import di.AnalyticsParamsModule;
import app.chat.media.MessageMediaViewModel;
import signedurl.SignedUrlRequest;

public final class PresenterFactory implements MessageMediaViewModel.Factory {
    public final ComponentProviders.SwitchingProvider parentComponent;

    public PresenterFactory(ComponentProviders.SwitchingProvider switchingProvider) {
        this.parentComponent = switchingProvider;
    }

    @Override
    public final MessageMediaViewModel create(Attachment attachment, String str, String str2) {
        AppComponent appComponent = this.parentComponent.owner.component;
        // The request is configured in two steps. It is constructed with the messaging API and 1,
        // then given clientBuilder and networkEvents, and both are set before the request is
        // handed to GetSignedUrlUseCase.
        SignedUrlRequest signedUrlRequest = new SignedUrlRequest(appComponent.createMessagingApi(), 1);
        signedUrlRequest.clientBuilder = appComponent.clientBuilder.get();
        signedUrlRequest.networkEvents = appComponent.networkEvents.get();
        return new MessageMediaViewModel(attachment, str, str2, this.parentComponent.component.context(), AnalyticsParamsModule.provideEventDispatcher(), this.parentComponent.component.sessionRepository2.get(), new GetSignedUrlUseCase(signedUrlRequest), this.parentComponent.owner.createGeoService(), this.parentComponent.component.channelProvider.get(), this.parentComponent.component.appSharedPreferences.get(), this.parentComponent.component.chatEventsProvider.get());
    }
}
