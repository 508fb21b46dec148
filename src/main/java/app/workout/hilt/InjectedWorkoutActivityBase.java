/*
 * Gives the workout activities their dependency-injection plumbing: one ActivityComponentManager,
 * created lazily under a lock, supplies the component that injects the concrete activity, provides
 * the default view-model factory and holds the saved-state holder. Injection runs from a
 * context-available listener registered in the constructor, once per instance. onCreate then
 * passes creation extras to the saved-state holder, and onDestroy clears it.
 */
package app.workout.hilt;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.workout.ui.NordaLixActivity;
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity;
import com.talratix.guarda.workout.ui.UnplannedWorkoutActivity;
import com.talratix.guarda.workout.ui.WorkoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of WorkoutActivity and SubmitWorkoutActivity: its component comes from a lazily created ActivityComponentManager, and it is
 * injected once, when its context first becomes available (as ContextListener's workout kind does).
 */
public abstract class InjectedWorkoutActivityBase extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread reading it outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps a second context-available callback from injecting the activity again.
     */
    public boolean injected = false;
    /**
     * Stays null unless onCreate found a generated-component application; onDestroy checks for
     * that.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectedWorkoutActivityBase() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                WorkoutActivityInjector injector = (WorkoutActivityInjector) generatedComponent();
                // The first matching check wins; an activity of none of the three listed kinds is
                // injected as a WorkoutActivity.
                if (this instanceof SubmitWorkoutActivity) {
                    injector.injectSubmitWorkoutActivity((SubmitWorkoutActivity) this);
                } else if (this instanceof NordaLixActivity) {
                    injector.injectNordaLixActivity((NordaLixActivity) this);
                } else if (this instanceof UnplannedWorkoutActivity) {
                    injector.injectUnplannedWorkoutActivity((UnplannedWorkoutActivity) this);
                } else {
                    injector.injectWorkoutActivity((WorkoutActivity) this);
                }
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the outer check skips the lock once the manager exists, and the
        // inner one keeps two threads from each building one.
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
        // Wraps the default factory so Hilt view models come from the activity's component and all
        // others fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // The holder takes the activity's default creation extras only while it reports itself
            // invalid.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
