/*
 * Base activity that owns a lazily built Hilt ActivityComponentManager and has the subclass
 * injected through InjectActivityListener once a context is available. The manager supplies the
 * generated component used for injection. It also supplies the SavedStateHandleHolder, which
 * onCreate configures and onDestroy clears. The view-model factory is wrapped with Hilt's activity
 * factory.
 */
package app.inject2;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set by InjectActivityListener so the activity is injected only on the first
     * callback.
     */
    public boolean injected = false;
    /**
     * Stays null unless onCreate runs under an application that is a GeneratedComponentManager.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new InjectActivityListener(this, 0));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads that both saw null do not each
                // build a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is computed first and passed to the activity factory.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder is only created when the application is a component manager. Otherwise
        // it stays null, which onDestroy allows for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are set only when the holder reports itself invalid; a valid holder keeps the
            // extras it already has.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared only after the superclass teardown has run.
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
