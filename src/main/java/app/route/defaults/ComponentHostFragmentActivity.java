package app.route.defaults;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import app.core.providers.ValueProvider;

import ui.compose.InjectionListener;

import hilt.lifecycle.ViewModelFactories;

import hilt.managers.InjectionComponentManager;
import hilt.managers.SavedStateHolder;

public abstract class ComponentHostFragmentActivity extends BaseComposeActivity implements ValueProvider {
    public volatile InjectionComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentHostFragmentActivity() {
        // The listener is added in the constructor, so it is registered before the context becomes
        // available.
        addOnContextAvailableListener(new InjectionListener(this, 3));
    }

    /**
     * The volatile field plus the second null check under componentLock mean only one
     * InjectionComponentManager is ever assigned per activity.
     */
    public final InjectionComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new InjectionComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object get() {
        return getComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHolder savedStateHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only for a ValueProvider application. Extras are set only while
        // the holder is invalid.
        if (getApplication() instanceof ValueProvider && (this.savedStateHolder = getComponentManager().savedStateHolder()).isInvalid()) {
            this.savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.savedStateHolder;
        if (holder != null) {
            // The holder can be null if onCreate skipped it, hence the check before clearing its
            // extras.
            holder.extras = null;
        }
    }
}
