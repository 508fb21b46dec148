/*
 * Sets up Hilt for the release notes activity. It lazily builds one activity component and injects
 * the activity from it when a context first becomes available. It also routes view model creation
 * through Hilt's factory and gives the component's saved-state holder its extras. Injection casts
 * this to ReleaseNotesActivity, so any other subclass fails there.
 */
package stories;

import app.stories2.ReleaseNotesInjector;
import com.talratix.guarda.release.notes.ui.ReleaseNotesActivity;

/**
 * The release notes' stories activity's Hilt base (the tree names it and holds none; its injection stands in the
 * R8-merged app/screens4/ActivityInjector's release-notes case): the activity component injects the activity once,
 * through {@link ReleaseNotesInjector}, and makes its view models.
 */
public abstract class BaseStoriesActivity extends app.ui.base.BaseComposeActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked lock in componentManager() hands other threads a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Stops a second injection if the context-available listener fires again.
     */
    public boolean injected = false;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public BaseStoriesActivity() {
        // The listener fires once the activity's context becomes available during creation, so the
        // injected fields are set early in the activity's life.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ReleaseNotesInjector) generatedComponent()).inject((ReleaseNotesActivity) this);
            }
        });
    }

    /**
     * The unlocked read skips the lock once the manager exists. The second check inside the lock
     * stops two threads from each creating a manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder is fetched only when the application is itself a Hilt component
        // holder. Otherwise savedStateHandleHolder stays null, which onDestroy checks.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default creation extras so that
            // SavedStateHandles can be built for its view models.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
