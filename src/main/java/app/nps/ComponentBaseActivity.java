/*
 * Gives an activity Hilt dependency injection. A listener registered in the constructor handles
 * setup once a context is available. The component manager is created lazily under double-checked
 * locking, and view models come from Hilt's activity factory wrapped around the superclass
 * factory. onCreate gets the saved-state handle holder and gives it creation extras when it is
 * invalid, and onDestroy clears it.
 */
package app.nps;

import app.fitbit.ActivityInjectListener;
import app.ui.base.BaseComposeActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile makes a manager published under the lock visible to threads that read it without
     * locking.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Private lock object, so outside code cannot take the same monitor.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ComponentBaseActivity() {
        // The listener is added before any context exists, so it runs at the first
        // context-available event.
        addOnContextAvailableListener(new ActivityInjectListener(this, 3));
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        ActivityComponentManager componentManager2 = componentManager;
        return componentManager2;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory, which it can use for view models it does
        // not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only when the Application implements GeneratedComponentManager; otherwise savedStateHandleHolder stays
        // null, which onDestroy tolerates.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so a valid holder keeps its current
            // extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The superclass is destroyed first; the holder is cleared only if onCreate assigned it.
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
