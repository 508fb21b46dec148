/*
 * Builds the activity's Hilt component lazily and on demand, exposes it through generatedComponent
 * and uses it for the default ViewModel factory. The component manager is shared state guarded by
 * double-checked locking. onCreate fetches the SavedStateHandleHolder from that component only
 * when the Application is itself a component manager, and gives the holder the default creation
 * extras if it is not yet valid. onDestroy clears the holder.
 */
package app.cbt.msat;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.webview.translucent.ContextAvailableCallback;

public abstract class BaseComponentActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseComponentActivity() {
        // Registered in the constructor so the callback is in place before any context-available
        // dispatch during creation.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once it is set,
     * and the second null check inside the lock stops two racing threads from each creating a
     * manager, so one instance is kept for the activity's life.
     */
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
        // Wraps the superclass factory so ViewModels are created through Hilt's activity factory,
        // with the superclass factory passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only set up when the Application is a GeneratedComponentManager; otherwise
        // savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are set only on an invalid holder, so a holder that is already valid keeps
            // its existing state.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null check is needed because onCreate may never have assigned the holder.
        if (holder != null) {
            holder.clear();
        }
    }
}
