package app.cbt.msat;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.components.ComponentManager;

import app.core.components.ExtrasHolder;

import app.core.factories.ViewModelFactories;

import app.core.providers.ValueProvider;

import app.ui.base.BaseComposeActivity;

import app.webview.translucent.ContextAvailableCallback;

/**
 * Activity base that lazily builds one ComponentManager and passes view-model creation extras to
 * it.
 */
public abstract class BaseComponentActivity extends BaseComposeActivity implements ValueProvider {
    public ExtrasHolder activityComponent;
    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseComponentActivity() {
        // Registered in the constructor so the callback is in place before any context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
    }

    public final ComponentManager componentManager() {
        // Double-checked locking; the field is volatile so other threads never see a partly built
        // manager.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object get() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it, so the default stays the fallback.
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is only set up when the Application is a ValueProvider; otherwise
        // activityComponent stays null.
        if (getApplication() instanceof ValueProvider) {
            ExtrasHolder component = componentManager().extrasHolder();
            this.activityComponent = component;
            if (component.needsExtras()) {
                // Extras are only filled in when the holder asks for them.
                this.activityComponent.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder component = this.activityComponent;
        // Null check is needed because onCreate may never have assigned the component.
        if (component != null) {
            // Clears the extras so the holder keeps no creation extras after destroy.
            component.extras = null;
        }
    }
}
