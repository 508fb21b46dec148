/*
 * Base Compose activity tied into Hilt. One lazily built ActivityComponentManager serves three
 * uses. Its component injects the activity once the context is available. The default view-model
 * factory is routed through Hilt. onCreate takes the SavedStateHandleHolder from the manager, and
 * onDestroy clears it.
 */
package academy.fullscreen;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {

    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that a thread which skips the lock in componentManager() still sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set before inject runs, so a repeated context-available callback does not inject a second
     * time.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((FullscreenPlayerInjector) generatedComponent()).inject((AcademyFullscreenPlayerActivity) this);
            }
        });
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * one stops two racing threads from each creating one.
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
        // Wraps the superclass factory so that view models are created through Hilt using the
        // activity's component.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With any other application type the holder is never set up and savedStateHandleHolder stays
        // null.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }

        SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // An invalid holder receives the activity's default creation extras so that it can build
        // the SavedStateHandle.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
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
