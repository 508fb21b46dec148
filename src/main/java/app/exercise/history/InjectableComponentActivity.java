/*
 * Base activity that wires Hilt into a Compose activity. The constructor registers an
 * ActivityContextListener so that injection happens once a context is available. componentManager
 * lazily builds the ActivityComponentManager that supplies the generated component, and the
 * default view model factory is wrapped by Hilt's activity factory. onCreate fetches the
 * saved-state handle holder and gives it creation extras when it is invalid, and onDestroy clears
 * it.
 */
package app.exercise.history;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base.BaseComposeActivity;

public abstract class InjectableComponentActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully published
     * instance written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true by ActivityContextListener just before injection runs; false until then.
     */
    public boolean injected = false;

    public InjectableComponentActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built from this activity and the superclass's default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment sits inside the condition, so savedStateHandleHolder stays null when the
        // application is not a GeneratedComponentManager, and onDestroy then skips it.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extras = this.savedStateHandleHolder;
        if (extras != null) {
            extras.clear();
        }
    }
}
