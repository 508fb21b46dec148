/*
 * Builds a SessionFavoriteViewModel for a given string. Its use case is wired from two separately
 * built service-code objects and a chat service, and a health data repository is built alongside.
 * Every dependency comes from the owning component, reached through the switching provider passed
 * in.
 */
package app.di3;

import enrollment.EnrollmentServiceCodeProvider;
import favorites.SessionFavoriteViewModel;
import app.favorites2.UpdateFavouriteSessionUseCase;
import app.mind.session.HealthDataRepository;
import feedback.oncall.OnCallServiceCodes;

public final class ClientFactory implements SessionFavoriteViewModel.Factory {
    public final ComponentProviders.SwitchingProvider parentComponent;

    public ClientFactory(ComponentProviders.SwitchingProvider switchingProvider) {
        this.parentComponent = switchingProvider;
    }

    @Override
    public final SessionFavoriteViewModel create(String str) {
        // Both service-code objects are constructed from the same tabletStats value and only then
        // receive clientBuilder and networkEvents as fields, so those assignments must stay after
        // each constructor call and before the objects go into UpdateFavouriteSessionUseCase.
        OnCallServiceCodes onCallServiceCodes = new OnCallServiceCodes(this.parentComponent.owner.component.tabletStats.get());
        onCallServiceCodes.clientBuilder = this.parentComponent.owner.component.clientBuilder.get();
        onCallServiceCodes.networkEvents = this.parentComponent.owner.component.networkEvents.get();
        EnrollmentServiceCodeProvider enrollmentServiceCodeProvider = new EnrollmentServiceCodeProvider(this.parentComponent.owner.component.tabletStats.get());
        enrollmentServiceCodeProvider.clientBuilder = this.parentComponent.owner.component.clientBuilder.get();
        enrollmentServiceCodeProvider.networkEvents = this.parentComponent.owner.component.networkEvents.get();
        return new SessionFavoriteViewModel(str, new UpdateFavouriteSessionUseCase(onCallServiceCodes, enrollmentServiceCodeProvider, this.parentComponent.owner.createChatService2()), new HealthDataRepository(this.parentComponent.owner.component.tabletVideo.get()));
    }
}
