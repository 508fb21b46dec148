/*
 * Creates a RaltaRenSectionViewModel from three things: a sync coordinator the owner builds, the
 * component's connectivity repository, and a new RoutineUpdateRepository over the owner
 * component's analytics events.
 */
package app.di3;

import raltaren.RaltaRenSectionViewModel;
import onboarding.logic.RoutineUpdateRepository;

public final class ManagerFactory implements RaltaRenSectionViewModel.Factory {
    public final ComponentProviders.SwitchingProvider parentComponent;

    public ManagerFactory(ComponentProviders.SwitchingProvider switchingProvider) {
        this.parentComponent = switchingProvider;
    }

    @Override
    public final RaltaRenSectionViewModel create() {
        // A new RoutineUpdateRepository is constructed on every create() call.
        return new RaltaRenSectionViewModel(this.parentComponent.owner.createSyncCoordinator(), this.parentComponent.component.connectivityRepository.get(), new RoutineUpdateRepository(this.parentComponent.owner.component.analyticsEvents.get()));
    }
}
