package app.inject2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import components.ActivityComponentManager;
import components.LifecycleHolder;
import factories.HiltViewModelFactory;

/**
 * Lazily builds its component manager and installs the Hilt view-model factory as the default.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {
    /**
     * volatile is required for the double-checked locking in getComponentManager to publish a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public LifecycleHolder lifecycleHolder;

    /**
     * Registering the listener in the constructor puts it in place before the context becomes
     * available.
     */
    public InjectableActivity() {
        this.addOnContextAvailableListener(new InjectActivityListener(this, 0));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object get() {
        return getComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is computed first and passed to HiltViewModelFactory.create.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactory.create(this, defaultFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lifecycle holder is only created when the application is a ValueProvider. Otherwise
        // it stays null, which onDestroy allows for.
        if (this.getApplication() instanceof ValueProvider) {
            LifecycleHolder lifecycleHolder = getComponentManager().createLifecycleHolder();
            this.lifecycleHolder = lifecycleHolder;
            if (lifecycleHolder.isEnabled()) {
                this.lifecycleHolder.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleHolder binding = this.lifecycleHolder;
        if (binding != null) {
            // Drops the creation extras at destroy, so the holder no longer keeps them.
            binding.creationExtras = null;
        }
    }
}
