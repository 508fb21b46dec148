/*
 * Base activity that owns a lazily created component manager, injects itself through that
 * component once its context becomes available, and manages a SavedStateHandleHolder across the
 * lifecycle. onCreate obtains the holder from the manager and onDestroy clears it, so the holder
 * is tied to this activity instance.
 */
package app.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.reminders.ui.SetRemindersActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds its component lazily. The injecting listener is registered in the constructor so it is in
 * place before the context becomes available; it injects the SetRemindersActivity once.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before injection runs, so a repeated context-available callback skips it; the concrete
     * activity must be a SetRemindersActivity, or the injecting cast throws ClassCastException.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SetRemindersInjector) generatedComponent()).injectSetReminders((SetRemindersActivity) this);
            }
        });
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two racing threads from each building one.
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
        // Hilt's activity factory wraps the default factory returned by the superclass.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // State is set up only when the application is a component manager. Otherwise savedStateHandleHolder
        // stays null and onDestroy skips the clear.
        if ((getApplication() instanceof GeneratedComponentManager)) {
            SavedStateHandleHolder state = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = state;
            // Extras are set only while the holder reports itself invalid, so a holder that is
            // already valid keeps its existing extras.
            if (state.isInvalid()) {
                state.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentState = this.savedStateHandleHolder;
        if (componentState != null) {
            componentState.clear();
        }
    }
}
