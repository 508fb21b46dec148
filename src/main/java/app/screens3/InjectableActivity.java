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
 * Base activity that creates its component holder lazily and injects itself once the context
 * becomes available.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentHolder;
    public SavedStateHandleHolder extrasHolder;
    public final Object lock = new Object();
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
     * Double-checked creation: the volatile field and the lock ensure one ComponentHolder even
     * with concurrent first calls.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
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
        // When the application is not a ValueProvider, extrasHolder stays null; onDestroy checks
        // for that.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        this.extrasHolder = componentManager().getSavedStateHandleHolder();
        // Extras are only attached when the holder reports availability.
        if (this.extrasHolder.isInvalid()) {
            this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        // Releases the extras on destroy. extrasHolder can be null here if onCreate returned
        // early.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
