/*
 * Base activity that owns a lazily created Hilt ActivityComponentManager and exposes that
 * manager's generated component through both get() and generatedComponent(). The constructor
 * registers a listener that runs once the context is available. The default ViewModel factory is
 * wrapped by Hilt's activity factory, and onCreate and onDestroy manage the SavedStateHandleHolder
 * taken from the component manager. onCreate, onDestroy and the factory getter are final, so
 * subclasses cannot replace this handling.
 */
package com.talratix.guarda.onboarding.ui;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import enablecamera.ActivityContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class ComponentManagedActivity extends BaseComposeActivity implements ValueProvider, GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile field plus a lock with a second null check, so concurrent callers create only one
     * ActivityComponentManager per activity.
     */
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
    public final Object get() {
        // Goes through componentManager(), so the first caller also triggers creation of the
        // manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to get(), so both interface methods return the same object.
        return get();
    }

    public ComponentManagedActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in so DefaultViewModelFactories can wrap it rather than
        // replace it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set only when the application is a GeneratedComponentManager. Otherwise
        // savedStateHandleHolder stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            SavedStateHandleHolder holder = savedStateHandleHolder;
            // An invalid holder receives the activity's default ViewModel creation extras, and a
            // valid one keeps what it already has.
            boolean needsExtras = holder.isInvalid();
            if (needsExtras) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
