/*
 * Base activity that wires the badges list into Hilt. When a context first becomes available, its
 * constructor's listener reaches the generated component through componentManager() and injects
 * the concrete activity. ViewModels get their default factory from that same component. The
 * saved-state holder is filled in onCreate and cleared in onDestroy, so the two calls bracket its
 * lifetime.
 */
package app.badges5;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;
import com.talratix.guarda.badges.ui.BadgesListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Lazily creates its component manager; the saved-state holder is set only when the application is
 * a GeneratedComponentManager.
 */
public abstract class BadgesListComponentActivity extends BaseComposeActivity
        implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so the listener injects at most once per activity instance.
     */
    public boolean injected = false;

    public BadgesListComponentActivity() {
        // Context-available listeners are dispatched during the activity's onCreate, before the
        // rest of onCreate below runs, so injected fields are ready by then.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                // This is where the component manager is usually created first. The cast requires
                // the concrete subclass to be BadgesListActivity.
                injected = true;
                ((BadgesListInjector) generatedComponent()).injectBadgesList((BadgesListActivity) this);
            }
        });
    }

    /**
     * Double-checked locking: reads of the volatile field skip the lock once set, and the inner
     * check keeps concurrent callers from making two managers.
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
    public final Object generatedComponent() {
        // Each call goes through componentManager(), so whichever caller comes first creates the
        // manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory, so ViewModels requested without an explicit factory
        // come from the component's graph.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            SavedStateHandleHolder holder = savedStateHandleHolder;
            // A holder without extras gets the activity's default creation extras, so saved-state
            // handles can be built for this activity's ViewModels.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        // Null when onCreate found no component-providing application, so the check is required.
        if (holder != null) {
            // Clearing at destroy releases what the holder kept for this activity.
            holder.clear();
        }
    }
}
