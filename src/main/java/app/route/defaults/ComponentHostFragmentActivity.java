/*
 * Base for WorkoutPreviewActivity that ties it to a Hilt activity component. A lazily created
 * ActivityComponentManager supplies generatedComponent(), which the context-available listener
 * casts to PreviewActivityInjector in order to inject the activity. The same manager provides the
 * SavedStateHandleHolder whose extras are set in onCreate and cleared in onDestroy. The default
 * view-model factory is Hilt's activity factory built over the superclass one.
 */
package app.route.defaults;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class ComponentHostFragmentActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ComponentHostFragmentActivity() {
        // The injected flag limits injection to the listener's first run; casting this to
        // WorkoutPreviewActivity throws ClassCastException for any other subclass.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((PreviewActivityInjector) generatedComponent()).inject((WorkoutPreviewActivity) this);
            }
        });
    }

    /**
     * The volatile field plus the second null check under componentManagerLock mean only one
     * ActivityComponentManager is ever assigned per activity.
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
        // The superclass factory is handed to DefaultViewModelFactories as the delegate, so both
        // factories take part in view-model creation.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only for a GeneratedComponentManager application. Extras are set only while
        // the holder is invalid.
        if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // The holder is null when onCreate never fetched it, so clear() runs only for a holder
        // that was actually obtained.
        if (holder != null) {
            holder.clear();
        }
    }
}
