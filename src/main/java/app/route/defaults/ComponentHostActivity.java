/*
 * Hosts an activity's injection component: a lazily built InjectionComponentManager, created once
 * under componentLock, backs get() and supplies the saved-state holder used in onCreate. The
 * constructor registers an ActivityInjectListener as a context-available listener. The default
 * view-model factory wraps the superclass factory through ViewModelFactories.activityFactory.
 * onCreate fills the holder's extras, and onDestroy drops them again.
 */
package app.route.defaults;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import app.core.providers.ValueProvider;

import belrevel.ActivityInjectListener;

import hilt.lifecycle.ViewModelFactories;

import hilt.managers.InjectionComponentManager;
import hilt.managers.SavedStateHolder;

public abstract class ComponentHostActivity extends BaseComposeActivity implements ValueProvider {
    public volatile InjectionComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentHostActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 2));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * recheck inside the lock stops two threads from each building one.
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
        // savedStateHolder stays null unless the application implements ValueProvider, which is
        // why onDestroy checks it for null before touching extras.
        if (getApplication() instanceof ValueProvider && (this.savedStateHolder = getComponentManager().savedStateHolder()).isInvalid()) {
            this.savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
