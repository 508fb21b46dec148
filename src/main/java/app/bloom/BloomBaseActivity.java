/*
 * Base activity that connects a Compose activity to Hilt. It lazily creates one
 * ActivityComponentManager, exposes that manager's generated component, and routes the default
 * view-model factory through Hilt's activity factory. When its context becomes available, it
 * injects itself once through BloomBinder. onCreate fetches the SavedStateHandleHolder after
 * super.onCreate and onDestroy clears it, so the holder lasts for one create-to-destroy cycle.
 */
package app.bloom;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.bloom.ui.BloomActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BloomBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully
     * constructed manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Also read and set by BackPressListener case 0. Whichever path runs first performs the bind,
     * and the other then skips it.
     */
    public boolean injected = false;

    public BloomBaseActivity() {
        // Registers the listener that binds this activity once its context becomes available (case 0
        // of BackPressListener).
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((BloomBinder) generatedComponent()).attach((BloomActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, ensures two threads racing on the first call create only one manager.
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
        // Passes the superclass factory as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application also implements GeneratedComponentManager.
        // Otherwise savedStateHandleHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // still valid keeps its existing extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
