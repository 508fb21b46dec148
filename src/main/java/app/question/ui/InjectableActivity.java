/*
 * Gives a Compose activity a lazily built Hilt activity component and injects it once when its
 * context becomes available. The component manager is created on first use under a lock, and b(),
 * componentManager() and generatedComponent() all read it. onCreate ties the
 * SavedStateHandleHolder to the default creation extras, and onDestroy clears that holder. The
 * default view model factory is wrapped by Hilt's activity factory.
 */
package app.question.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.dashboard.academy.ui.survey.AcademySurveyActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    /**
     * Stays null unless onCreate found a component-manager application.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * ActivityInjectionListener case 0 checks and sets this same field.
     */
    public boolean injected = false;
    /**
     * volatile lets the unlocked first null check in getComponentManager see a fully built manager
     * that another thread published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public InjectableActivity() {
        // The listener is registered in the constructor, so it is in place before the context
        // becomes available.
        // (ActivityInjectionListener's case 0, which R8 merged with other activities' injections.)
        addOnContextAvailableListener(context -> {
            // The guard turns any repeated or competing injection callback into a no-op.
            if (!injected) {
                injected = true;
                ((AcademySurveyInjector) b()).injectActivity((AcademySurveyActivity) this);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creation extras are set up only when the Application is a component manager.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field may still be null if onCreate skipped the holder, so clear runs only when a
        // holder was stored.
        SavedStateHandleHolder creationExtrasHolder = this.savedStateHandleHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Every accessor goes through getComponentManager, so an activity gets at most one component
     * manager.
     */
    public final Object b() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that the Hilt factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
