/*
 * Gives a Compose activity dependency injection. A listener added in the constructor injects the
 * activity once its context is available, using the component that componentManager() builds on
 * first use. get() and generatedComponent() both hand out that same component, and the view-model
 * factory is wrapped by Hilt's activity factory. onCreate takes the SavedStateHandleHolder from
 * the component manager when the application is a GeneratedComponentManager, and onDestroy clears
 * it.
 */
package app.academy.interests;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class AcademyPersonalInterestsBaseActivity extends BaseComposeActivity implements ValueProvider, GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registering in the constructor, before onCreate runs, means injection happens as soon as the
     * context is attached; the injected flag keeps it to once.
     */
    public AcademyPersonalInterestsBaseActivity() {
        addOnContextAvailableListener(new AcademyPersonalInterestsInjectListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object get() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only set up when the application itself is a component manager.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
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
