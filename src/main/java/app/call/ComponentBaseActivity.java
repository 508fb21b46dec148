/*
 * Base activity that lazily creates one ActivityComponentManager per instance and exposes its
 * generated component through get(), generatedComponent() and componentManager(). When the context
 * first becomes available, the component is cast to CallActivityAware and given this activity as a
 * CallActivity, so a subclass that is not a CallActivity fails that cast. onCreate keeps the
 * manager's SavedStateHandleHolder and gives it the default creation extras when it reports
 * invalid, and onDestroy clears that holder. View models come from the Hilt activity factory
 * wrapped around the default one.
 */
package app.call;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui.base.BaseComposeActivity;

public abstract class ComponentBaseActivity extends BaseComposeActivity implements ValueProvider, GeneratedComponentManagerHolder {
    /**
     * Null until the first getComponentManager call; every component accessor goes through that
     * method.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the bind call, so a later context-available event skips the bind.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentBaseActivity() {
        // The CallActivity is handed to the activity component once (the inject listener's call variant).
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((CallActivityAware) get()).bindCallActivity((com.talratix.guarda.call.ui.CallActivity) this);
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return get();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentManagerLock. The volatile field makes the published manager visible
        // to every thread, and at most one manager is created per activity.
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
    public final Object get() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory, so view models can be created from the activity
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a GeneratedComponentManager application no holder is stored, and onDestroy then finds null
        // and does nothing.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        // This is the first getComponentManager call if the context listener has not already made
        // one.
        SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // A holder that is still valid keeps the extras it has; only an invalid one gets fresh
        // creation extras.
        if (!holder.isInvalid()) {
            return;
        }
        holder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
