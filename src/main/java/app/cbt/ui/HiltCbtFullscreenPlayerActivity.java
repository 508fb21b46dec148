package app.cbt.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class for Hilt CbtFullscreenPlayer activities
 */
public abstract class HiltCbtFullscreenPlayerActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateComponent;
    /**
     * Together with componentLock, volatile gives double-checked locking. Only one manager is
     * created, and other threads see it fully built.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltCbtFullscreenPlayerActivity() {
        addOnContextAvailableListener(new CbtPlayerContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock because another thread may have created it while
                // this one waited.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the Application is not a GeneratedComponentManager. savedStateComponent then stays null, and
        // onDestroy handles that.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateComponent = getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateComponent.isInvalid()) {
                this.savedStateComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateComponent = this.savedStateComponent;
        if (savedStateComponent != null) {
            // Drops the stored creation extras so the component does not keep them after this
            // activity is destroyed.
            savedStateComponent.clear();
        }
    }
}
