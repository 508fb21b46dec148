/*
 * Base for the signup activity that wires Hilt injection and saved-state handling onto
 * BaseComposeActivity. The constructor registers a context-available listener that injects once
 * through the component returned by generatedComponent(). That component comes from an
 * ActivityComponentManager created lazily, once per instance. onCreate gives the manager's
 * SavedStateHandleHolder view-model creation extras when the holder reports invalid, and onDestroy
 * clears the holder.
 */
package app.signup2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.talratix.guarda.sign.up.ui.SignupActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base.BaseComposeActivity;

public abstract class ComponentActivityBase extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Declared volatile so that the unlocked first check in componentManager() sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run even if the context-available listener fires more than once.
     */
    public boolean injected = false;

    public ComponentActivityBase() {
        // Case 1 of app.injection.InjectionListener, the signup activity's injection.
        addOnContextAvailableListener(context -> {
            // The cast inside requires the concrete activity to be a SignupActivity; any other
            // subclass fails with ClassCastException when the listener runs.
            if (!injected) {
                // The flag is set before injecting, so a re-entrant call skips the second
                // injection.
                injected = true;
                ((SignupInjector) generatedComponent()).injectSignupActivity((SignupActivity) this);
            }
        });
    }

    // Lazily creates the component manager with double-checked locking.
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
        // Wraps the superclass factory so that view models are created through Hilt's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application implementing GeneratedComponentManager gets an extras holder. Otherwise
        // savedStateHandleHolder stays null, which onDestroy checks for.
        if ((getApplication() instanceof GeneratedComponentManager)) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are set only when the holder reports invalid; a holder that is still valid
            // keeps its existing extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
