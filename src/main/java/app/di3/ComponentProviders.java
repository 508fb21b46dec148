package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.bundle.BundleDeeplinkParser;
import app.navigation3.NotificationBundleParser;
import app.mind.session.FenriTixRepository;
import app.navigation3.SettingsStore;
import app.push2.PushAnalytics;
import app.splash.SplashViewModel;
import login.ui2.LoginViewModel;
import app.window.WindowManagerHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The component of one view model: it builds the view models that ActivityComponentImpl lists,
 * from the application component's instances.
 */
public final class ComponentProviders implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppComponent component;
    public final SoundComponent soundComponent;
    public final ActivityComponentImpl activityComponent;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public ComponentProviders(AppComponent component, SoundComponent soundComponent,
            ActivityComponentImpl activityComponent, SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle) {
        this.component = component;
        this.soundComponent = soundComponent;
        this.activityComponent = activityComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
        map.put(SplashViewModel.class, new SwitchingProvider<ViewModel>(this, 0));
        map.put(LoginViewModel.class, new SwitchingProvider<ViewModel>(this, 1));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * Builds a new view model of the given id on every get.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ComponentProviders owner;
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(ComponentProviders owner, int id) {
            this.owner = owner;
            this.component = owner.component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            AppComponent c = component;
            switch (id) {
                case 0:
                    return (T) new SplashViewModel(c.appSharedPreferences.get(), c.dawnPreferences.get(),
                            c.messagingModule.provideNotificationStatus(c.context()), new NotificationBundleParser(),
                            new BundleDeeplinkParser(), c.sendbirdManager.get(), new WindowManagerHolder(c.context()),
                            c.flavorInfo.get(), c.createPrefetchDawnDataUseCase());
                case 1:
                    return (T) new LoginViewModel(new SettingsStore(c.appSharedPreferences.get()),
                            new PushAnalytics(c.analyticsEvents.get()), new FenriTixRepository(c.appSharedPreferences.get()));
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
