/*
 * Builds a new MoveHomeViewModel on each get call, pairing two freshly created helper objects with
 * the values the three injected providers return at that moment. Nothing is cached, so every call
 * yields a distinct view model with its own helpers.
 */
package app.provider2;

import app.data.window.IterableUtils;
import app.util.common.MediaScreenHelpers;
import di.scoped.Provider2;
import repository.Repository;
import repository.RepositoryProvider;
import settings.Settings;
import settings.SettingsProvider;
import settings.User;
import settings.UserProvider;

public final class ScreenProvider implements Provider2 {
    public final RepositoryProvider repositoryProvider;
    public final SettingsProvider settingsProvider;
    public final UserProvider userProvider;

    public ScreenProvider(RepositoryProvider repositoryProvider,
            SettingsProvider settingsProvider,
            UserProvider userProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
    }

    @Override // di.scoped.Provider2
    public final Object get() {
        // The providers are queried in repository, settings, user order, and each result is cast.
        // A provider returning another type throws ClassCastException before the view model is
        // built.
        return new MoveHomeViewModel(
                new IterableUtils(),
                new MediaScreenHelpers(),
                (Repository) this.repositoryProvider.get(),
                (Settings) this.settingsProvider.get(),
                (User) this.userProvider.get());
    }
}
