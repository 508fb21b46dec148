/*
 * Base activity that owns a lazily built ComponentManager and exposes it through get(), which
 * ActivityContextListener casts to ProgramDetailsCallback to inject this activity. onCreate
 * creates a holder from the manager and, when it is ready, gives it the default view model
 * creation extras; onDestroy clears them.
 */
package programdetails.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import app.core.providers.ValueProvider;

import app.core.managers.ComponentHolder;

import app.core.managers.ComponentManager;

import app.core.factories.ActivityViewModelFactories;

public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {
    public ComponentHolder componentManager;
    public volatile ComponentManager cachedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before any context callback;
        // branch 0 selects program details injection.
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ComponentManager getComponentManager() {
        // volatile makes a manager published by one thread visible to the others; the inner check
        // stops a thread that waited on the lock from replacing it.
        if (cachedComponent == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (cachedComponent == null) {
                    cachedComponent = new ComponentManager(this);
                }
            }
        }
        return cachedComponent;
    }

    @Override
    public final Object get() {
        return getComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is assigned whenever the application is a ValueProvider, even when it is not
        // ready; extras are set only when isReady is true.
        if (getApplication() instanceof ValueProvider && (componentManager = getComponentManager().createHolder()).isReady()) {
            componentManager.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application was not a ValueProvider.
        ComponentHolder holder = componentManager;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
