package app.ui.screens;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class HiltInjectedActivity extends BaseComposeActivity implements ValueProvider {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * This is volatile so that under double-checked locking, a thread that sees a non-null value
     * also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * This is set only by ActivityInjectionListener and never cleared.
     */
    public boolean injected = false;

    public HiltInjectedActivity() {
        // The listener is registered in the constructor so it is in place before the context first
        // becomes available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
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

    @Override // app.core.providers.ValueProvider
    public final Object get() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedStateHandleHolder stays null unless the application is a ValueProvider. The extras are
        // attached only when the component reports that it needs them.
        if ((getApplication() instanceof ValueProvider) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Drops the extras so the holder no longer holds them after this activity is
            // destroyed.
            holder.clear();
        }
    }
}
