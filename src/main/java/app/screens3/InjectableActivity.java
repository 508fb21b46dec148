package app.screens3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;

import app.ui.base.BaseComposeActivity;

import viewmodel.ViewModelFactoryProvider;

import components.ComponentHolder;

import components.ExtrasHolder;

/**
 * Base activity that creates its component holder lazily and injects itself once the context
 * becomes available.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {
    public volatile ComponentHolder componentHolder;
    public ExtrasHolder extrasHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so that the listener is in place before the first
        // context-available callback.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    /**
     * Double-checked creation: the volatile field and the lock ensure one ComponentHolder even
     * with concurrent first calls.
     */
    public final ComponentHolder getComponentHolder() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final Object get() {
        return getComponentHolder().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a ValueProvider, extrasHolder stays null; onDestroy checks
        // for that.
        if (!(getApplication() instanceof ValueProvider)) {
            return;
        }
        this.extrasHolder = getComponentHolder().createExtrasHolder();
        // Extras are only attached when the holder reports availability.
        if (this.extrasHolder.isAvailable()) {
            this.extrasHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder extrasHolder = this.extrasHolder;
        // Releases the extras on destroy. extrasHolder can be null here if onCreate returned
        // early.
        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }
    }
}
