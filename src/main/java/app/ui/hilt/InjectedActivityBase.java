/*
 * Hilt base activity for the media-session screen. The constructor registers ContextListener with
 * kind 0, which injects this instance once a context is available, using the component from
 * componentManager(). componentManager() builds the ActivityComponentManager lazily and shares it
 * between that injection and onCreate. onCreate takes the SavedStateHandleHolder and, when it is
 * invalid, gives it the default creation extras; onDestroy clears that holder.
 */
package app.ui.hilt;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import app.ui.base.BaseComposeActivity;


public abstract class InjectedActivityBase extends BaseComposeActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in componentManager() sees a manager fully
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Read and set by ContextListener rather than by this class.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectedActivityBase() {
        addOnContextAvailableListener(new ContextListener(this, 0));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application does not implement GeneratedComponentManager, which leaves savedStateHandleHolder
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Guards setExtras, so a holder that is already valid keeps the extras it has.
            if (holder.isInvalid())
            {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null)
        {
            holder.clear();
        }

    }
}
