/*
 * Gives the splash activity a lazily built Hilt ActivityComponentManager, a view-model factory
 * from Hilt's activity factories, and a saved-state holder tied to its lifecycle. The constructor
 * registers a SplashContextAvailableListener for this activity before any context exists. onCreate
 * must run before onDestroy for the holder to be set: onCreate fetches it from the manager only
 * when the application is a GeneratedComponentManager, and onDestroy clears whatever onCreate
 * stored.
 */
package app.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.camera.SplashContextAvailableListener;
import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Lazily creates its component manager; the saved-state holder is set only when the application is
 * a GeneratedComponentManager.
 */
public abstract class ComponentActivityBase extends BaseComposeActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading a non-null value sees the fully built manager that was
     * created under the lock in componentManager().
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public ComponentActivityBase() {
        addOnContextAvailableListener(
                new SplashContextAvailableListener(this));
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock once the manager exists, and
     * the second check inside the lock stops two racing threads from each building one.
     */
    public final ActivityComponentManager componentManager() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            SavedStateHandleHolder holder = savedStateHandleHolder;
            // Extras are set only when the holder reports itself invalid, so a holder that already
            // has them keeps them.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        // Null when onCreate found no GeneratedComponentManager application, so this check is
        // needed.
        if (holder != null) {
            holder.clear();
        }
    }
}
