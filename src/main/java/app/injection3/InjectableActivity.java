/*
 * Base activity that builds its component holder on first use and injects itself once through
 * ActivityInjectorCallback with index 0. Between onCreate and onDestroy it hands view-model
 * creation extras to the holder's bridge.
 */
package app.injection3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import components.ComponentHolder;
import components.ExtrasBridge;
import viewmodel.FactoryProvider;

public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider
{
    public ExtrasBridge bridge;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built holder.
     */
    public volatile ComponentHolder component;
    public final Object componentLock;
    public boolean injected;

    public InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new ActivityInjectorCallback(this, 0));
    }

    // Lazily creates the component holder with double-checked locking
    public final ComponentHolder componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentHolder(this);
                }
            }
        }
        return this.component;
    }

    @Override
    public final Object get() {
        return this.componentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FactoryProvider.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The bridge is fetched only when the application is a ValueProvider; otherwise it stays
        // null and onDestroy skips clearing. Extras are copied only if the bridge asks for them.
        if (this.getApplication() instanceof ValueProvider && (this.bridge = this.componentManager().bridge()).needsExtras()) {
            this.bridge.extras = this.getDefaultViewModelCreationExtras();
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        final ExtrasBridge currentBridge = this.bridge;
        if (currentBridge != null) {
            currentBridge.extras = null;
        }
    }
}
