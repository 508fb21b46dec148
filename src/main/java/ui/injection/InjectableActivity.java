package ui.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.question.ui.ActivityInjectionListener;
import app.ui.base.BaseComposeActivity;

import components.ComponentManager;
import components.ExtrasHolder;

import viewmodels.ViewModelFactories;

public abstract class InjectableActivity extends BaseComposeActivity
        implements ValueProvider {

    /**
     * volatile is required by the double-checked locking below; without it another thread could
     * see a non-null manager before its constructor has finished.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        super();
        // Registered in the constructor so it fires when the context becomes available, which
        // happens before onCreate runs.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 2));
    }

    // Created lazily with double-checked locking
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object get() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ValueProvider) {
            // Set only when the application is a ValueProvider; otherwise contextHolder stays
            // null, which onDestroy checks.
            contextHolder = getComponentManager().getExtrasHolder();
            if (contextHolder.needsExtras()) {
                contextHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (contextHolder != null) {
            // Drops the extras on destroy so the holder keeps no reference to this activity
            // afterwards.
            contextHolder.extras = null;
        }
    }

    public ExtrasHolder contextHolder;

}
