package app.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;

import component.ComponentManager;
import component.ComponentState;

import viewmodel.ViewModelFactories;

/**
 * Builds its component lazily. The listener is registered in the constructor so it is in place
 * before the context becomes available.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ComponentState stateHolder;
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 0));
    }

    /**
     * The volatile read lets later calls skip the lock. The second null check inside the lock
     * stops two threads from each creating a manager.
     */
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object get() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // State is set up only when the application is a ValueProvider. Otherwise stateHolder
        // stays null and onDestroy skips the clear.
        if ((getApplication() instanceof ValueProvider)) {
            ComponentState state = getComponentManager().getState();
            this.stateHolder = state;
            if (state.needsExtras()) {
                state.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the creation extras so the state no longer holds them after destroy.
        ComponentState componentState = this.stateHolder;
        if (componentState != null) {
            componentState.extras = null;
        }
    }
}
