/*
 * Base activity that lazily builds one ActivityComponentManager and exposes its generated
 * component through get(). It uses that component to inject the intro activity once its context is
 * available. The same manager supplies the saved-state holder that onCreate prepares and onDestroy
 * clears. The view-model factory is wrapped so that view models come from the component.
 */
package academy.intro;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import app.core.providers.ValueProvider;

import com.talratix.guarda.dashboard.academy.ui.intro.AcademyIntroActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseInjectActivity extends BaseComposeActivity implements ValueProvider, GeneratedComponentManagerHolder {
    /**
     * volatile so that a manager published by one thread is seen fully built by other threads in
     * the double-checked getter.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before inject is called. ActivityInjectorListener also reads and sets it, so whichever
     * listener runs first injects and the other does nothing.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public BaseInjectActivity() {
        // Registered in the constructor so the listener exists before onCreate delivers the
        // context.
        // (ActivityInjectorListener's case 0, which R8 merged with other activities' injections.)
        this.addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((AcademyIntroInjector) get()).inject((AcademyIntroActivity) this);
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists.
        // The inner check stops two threads that both saw null from creating two managers.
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
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object get() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the superclass factory so that Hilt view models are
        // created from the component. The superclass factory stays as the fallback for other view
        // models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder is set up only when the Application is a component manager.
        // Otherwise savedStateHandleHolder stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are set only when the holder reports itself invalid; a valid holder keeps
            // what it already has.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Covers an activity whose onCreate did not set up a holder, so destruction never calls
        // clear on a missing one.
        if (holder != null) {
            holder.clear();
        }
    }
}
