/*
 * Creates a ConnectionStatusViewModel on each create() call, from two collaborators the owner
 * builds and five values the switching provider's component supplies.
 */
package app.di3;

import app.compose.toggle.ConnectionStatusViewModel;

public final class ControllerFactory implements ConnectionStatusViewModel.Factory {
    public final ComponentProviders.SwitchingProvider parentComponent;

    public ControllerFactory(ComponentProviders.SwitchingProvider switchingProvider) {
        this.parentComponent = switchingProvider;
    }

    @Override
    public final ConnectionStatusViewModel create() {
        ComponentProviders componentProviders = this.parentComponent.owner;
        // Arguments are positional and interleave owner-built values with component-provided ones,
        // so their order must match ConnectionStatusViewModel's constructor.
        return new ConnectionStatusViewModel(componentProviders.createSyncCoordinator(), this.parentComponent.component.programAudio2.get(), this.parentComponent.component.routerMapper.get(), this.parentComponent.component.scheduleStore.get(), componentProviders.createAnalyticsTracker(), this.parentComponent.component.wearablePreference.get(), this.parentComponent.component.reminderScheduler.get());
    }
}
