/*
 * Base for Hilt-injected activities. The constructor registers an ActivityInjectionListener for
 * when a context becomes available, component lookups go through a lazily built
 * ActivityComponentManager, and onCreate and onDestroy manage the saved-state holder taken from
 * that manager.
 */
package app.hilt;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import activation.journey3.ActivityInjectionListener;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

/**
 * Activity that builds at most one ActivityComponentManager per instance, lazily. It answers generatedComponent() and the default
 * view-model factory through that object.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unsynchronized first read in componentManager see a fully constructed
     * manager written by another thread.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder extrasHolder;
    /**
     * Monitor used by componentManager's synchronized block.
     */
    public final Object lock;
    public boolean injected;

    public InjectableActivity() {
        lock = new Object();
        injected = false;
        // Registering in the constructor puts the listener in place before the context-available
        // callbacks, which fire ahead of onCreate.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 2));
    }

    // Double-checked locking so the component manager is created only once.
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so the superclass default
        // still backs view models Hilt does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application also implements GeneratedComponentManager. Otherwise extrasHolder stays null, and
        // onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            extrasHolder = holder;
            // An invalid holder is filled with the activity's default view-model creation extras.
            if (holder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extraHolder = extrasHolder;
        if (extraHolder != null) {
            // clear() runs after super.onDestroy, as the last step of teardown.
            extraHolder.clear();
        }
    }
}
