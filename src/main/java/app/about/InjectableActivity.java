/*
 * Gives the About activity dependency injection: a lazily built ActivityComponentManager supplies
 * the component, and the component injects the activity once its context becomes available. The
 * same manager supplies the saved-state holder that onCreate prepares and onDestroy clears, and
 * view models get Hilt's activity factory.
 */
package app.about;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.topnavigationbar.about.AboutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The About screen's base activity: it injects the activity through AboutActivityListener once its
 * context is available, and gives its view models the component's factory.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so bindAbout runs only once, even if the context-available callback fires
     * again.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((AboutActivityListener) generatedComponent()).bindAbout((AboutActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field makes a finished manager visible to other
        // threads, and the lock keeps two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt's factory is used where it applies and the default
        // one otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application is not a component manager, the holder stays null, which onDestroy
        // checks before clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so saved-state handles can
            // still be built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
