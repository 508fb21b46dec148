package app.route.defaults;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import app.core.providers.ValueProvider;

import activation.journey3.ActivityInjectionListener;

import hilt.lifecycle.ViewModelFactories;

import hilt.managers.InjectionComponentManager;
import hilt.managers.SavedStateHolder;

public abstract class ComponentHostSavedActivity extends BaseComposeActivity implements ValueProvider {
    public volatile InjectionComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentHostSavedActivity() {
        // The listener is attached in the constructor, so it is registered before the context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 3));
    }

    /**
     * Lazily creates the manager. The volatile read avoids locking after the first call, and the
     * inner check stops a second instance when two threads race.
     */
    public final InjectionComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new InjectionComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object get() {
        return getComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHolder savedStateHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Short-circuit order matters: the holder is requested only for a ValueProvider
        // application, and extras are written only when it is invalid.
        if (getApplication() instanceof ValueProvider && (this.savedStateHolder = getComponentManager().savedStateHolder()).isInvalid()) {
            this.savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.savedStateHolder;
        if (holder != null) {
            // A null holder means onCreate never stored one. Otherwise its extras are released on
            // destroy.
            holder.extras = null;
        }
    }
}
