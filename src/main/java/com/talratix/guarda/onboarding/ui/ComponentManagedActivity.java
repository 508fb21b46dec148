package com.talratix.guarda.onboarding.ui;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import enablecamera.ActivityContextListener;
import components.ActivityComponentHolder;
import components.SavedStateHolder;
import viewmodels.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class ComponentManagedActivity extends BaseComposeActivity implements ValueProvider {

    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHolder savedStateHandleHolder;

    /**
     * Volatile field plus a lock with a second null check, so concurrent callers create only one
     * ActivityComponentHolder per activity.
     */
    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object get() {
        return getComponentManager().get();
    }

    public ComponentManagedActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set only when the application is a ValueProvider. Otherwise
        // savedStateHandleHolder stays null, which onDestroy checks.
        if (getApplication() instanceof ValueProvider) {
            savedStateHandleHolder = getComponentManager().getSavedStateHolder();
            SavedStateHolder holder = savedStateHandleHolder;
            boolean needsExtras = holder.needsCreationExtras();
            if (needsExtras) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Drops the creation extras so the holder does not keep them after the activity is
            // destroyed.
            savedStateHandleHolder.extras = null;
        }
    }

}
