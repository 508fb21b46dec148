package app.screens3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.talratix.guarda.webview.fullscreen.FullScreenWebViewActivity;

/**
 * Base activity that creates its component manager lazily and injects itself once the context
 * becomes available.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so that the listener is in place before the first
        // context-available callback.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((FullScreenInjector) generatedComponent()).injectActivity((FullScreenWebViewActivity) this);
            }
        });
    }

    /**
     * Double-checked creation: the volatile field and the lock ensure one ActivityComponentManager even
     * with concurrent first calls.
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, savedStateHandleHolder stays null; onDestroy checks
        // for that.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are only attached when the holder reports availability.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Releases the extras on destroy. savedStateHandleHolder can be null here if onCreate returned
        // early.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
