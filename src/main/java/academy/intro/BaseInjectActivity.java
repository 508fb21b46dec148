package academy.intro;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import app.core.providers.ValueProvider;

import viewmodels.ViewModelFactoryProvider;

import components.SavedStateHandleHolder;

import components.ComponentManager;

/**
 * Activity base that injects itself through its ComponentManager as soon as a context is
 * available.
 */
public abstract class BaseInjectActivity extends BaseComposeActivity implements ValueProvider {
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public BaseInjectActivity() {
        // Registered in the constructor so the listener exists before onCreate delivers the
        // context.
        this.addOnContextAvailableListener(new ActivityInjectorListener(this, 0));
    }

    /**
     * Double-checked locking: the volatile field and the lock ensure at most one ComponentManager
     * is created, even across threads.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object get() {
        return getComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.provide(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder is set up only when the Application is a ValueProvider. Otherwise
        // savedStateHandleHolder stays null.
        if (this.getApplication() instanceof ValueProvider) {
            SavedStateHandleHolder savedStateHandleHolder2 = this.getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder2;
            if (savedStateHandleHolder2.isReady()) {
                this.savedStateHandleHolder.creationExtras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder2 = this.savedStateHandleHolder;
        if (savedStateHandleHolder2 != null) {
            // Drops the creation extras after destroy. The null check covers the case where
            // onCreate skipped the setup.
            savedStateHandleHolder2.creationExtras = null;
        }
    }
}
