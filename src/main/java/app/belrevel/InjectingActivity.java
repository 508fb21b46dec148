/*
 * Base for Compose activities that receive Hilt injection. The constructor registers a
 * StatusInjectListener that, once the context is available, gets the generated component from the
 * lazily built ActivityComponentManager and injects into the activity. The same manager backs
 * generatedComponent and get, and in onCreate hands out a SavedStateHandleHolder that onDestroy
 * clears.
 */
package app.belrevel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectingActivity extends BaseComposeActivity implements ValueProvider, GeneratedComponentManagerHolder {

    /**
     * volatile so the double-checked locking in getActivityComponentManager never hands another
     * thread a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set to true by StatusInjectListener before it injects, so injection happens at most once.
     */
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectingActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new StatusInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getActivityComponentManager() {
        if(this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                if(this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return this.getActivityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        // generatedComponent and get return the same component from the same manager.
        return this.get();
    }

    @Override
    public final Object get() {
        return this.getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory so view models created here
        // can be injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The handle is created only when the application provides components. Otherwise
        // savedStateHandleHolder stays null.
        if(this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder handle = this.getActivityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = handle;
            if(handle.isInvalid()) {
                // An invalid holder gets the default creation extras before any view model reads
                // its saved state.
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder handle = this.savedStateHandleHolder;
        if(handle != null) {
            // Null when onCreate did not set the holder, so there is nothing to clear.
            handle.clear();
        }
    }
}
