/*
 * Base activity that builds a Hilt ActivityComponentManager on first use, exposes its component,
 * and sends default ViewModel creation through Hilt's factory. The constructor registers an
 * ActivityInjector with index 0, so injection runs when the context-available listeners are
 * dispatched during super.onCreate. After that, onCreate gets the saved-state holder, and
 * onDestroy clears it.
 */
package app.inject;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class BaseComponentActivity
        extends BaseComposeActivity
        implements GeneratedComponentManager<Object> {

    public SavedStateHandleHolder componentHolder;
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards the first creation of componentManager. The field is volatile, so a read outside the
     * lock sees a fully built manager.
     */
    public final Object lock = new Object();
    /**
     * Set by ActivityInjector before it injects, so a second dispatch does nothing.
     */
    public boolean injected = false;

    public BaseComponentActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: concurrent first callers build exactly one manager, and later calls skip
        // the lock entirely.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the platform default, so ViewModels that Hilt knows about
        // come from the component and all others fall back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only applications implementing GeneratedComponentManager get a holder. Otherwise componentHolder stays null
        // and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getComponentManager().c();
            // Extras are supplied only when the holder reports itself invalid, so a holder that is
            // already valid keeps what it has.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
