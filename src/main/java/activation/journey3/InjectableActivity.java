package activation.journey3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import components.ComponentManager;
import components.SavedStateHolder;
import factories.ViewModelFactories;
import ui.compose.InjectionListener;

/**
 * Base for activities that get their dependencies from a lazily built ComponentManager. The
 * constructor registers an InjectionListener with kind 1.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {

    public SavedStateHolder savedStateHolder;
    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor, so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new InjectionListener(this, 1));
    }

    // Lazily created with double-checked locking.
    public final ComponentManager componentManager() {
        // The volatile field and the second check under the lock mean only one ComponentManager is
        // kept, even when threads race here.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object get() {
        return componentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a ValueProvider, this step is skipped and savedStateHolder
        // stays null. onDestroy checks for that null.
        if (getApplication() instanceof ValueProvider) {
            savedStateHolder = componentManager().savedStateHolder();
            // The holder asks for the view-model creation extras when it has none yet.
            if (savedStateHolder.needsExtras()) {
                savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHolder savedStateHandleHolder = savedStateHolder;
        if (savedStateHandleHolder != null) {
            // Drops the extras so the holder does not keep them after this activity is destroyed.
            savedStateHandleHolder.extras = null;
        }
    }
}
