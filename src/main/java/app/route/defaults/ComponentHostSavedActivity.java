/*
 * Base for WorkoutRotatePhoneActivity that binds it to a Hilt activity component. One
 * ActivityComponentManager, built on first use, yields generatedComponent(), which the
 * context-available listener casts to RotatePhoneActivityInjector to inject the activity. The same
 * manager yields the SavedStateHandleHolder that onCreate may give extras and onDestroy clears.
 * View models come from Hilt's activity factory layered over the superclass factory.
 */
package app.route.defaults;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.talratix.guarda.move.workout.preview.ui.WorkoutRotatePhoneActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class ComponentHostSavedActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ComponentHostSavedActivity() {
        // Because injected is set before inject runs, the activity is injected at most once; the
        // cast to WorkoutRotatePhoneActivity fails with ClassCastException for other subclasses.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((RotatePhoneActivityInjector) generatedComponent()).inject((WorkoutRotatePhoneActivity) this);
            }
        });
    }

    /**
     * The volatile field with a second null check under componentManagerLock keeps concurrent
     * first calls from creating two managers.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Short-circuit order matters: the holder is requested only for a GeneratedComponentManager
        // application, and extras are written only when it is invalid.
        if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // A null holder means onCreate skipped it, and clear() is not called in that case.
        if (holder != null) {
            holder.clear();
        }
    }
}
