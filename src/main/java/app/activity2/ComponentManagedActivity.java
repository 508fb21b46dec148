/*
 * Base activity that owns a lazily built ComponentManager and exposes its get() result as this
 * activity's value, which ActivityComponentListener casts to an injector. The constructor
 * registers that listener with id 0, so profile injection runs when the context becomes available.
 * onCreate links the manager's creation-extras holder only when the application is itself a
 * ValueProvider, and onDestroy clears the extras it set.
 */
package app.activity2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;

import app.ui.base.BaseComposeActivity;

import components.ComponentManager;
import components.CreationExtrasHolder;

import viewmodels.ViewModelFactories;

public abstract class ComponentManagedActivity extends BaseComposeActivity implements ValueProvider {
    public CreationExtrasHolder creationExtrasHolder;
    /**
     * volatile so a thread that reads it outside the lock sees either null or a fully built
     * manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true by ActivityComponentListener on first injection, which keeps injection to once
     * per instance.
     */
    public boolean injected = false;

    public ComponentManagedActivity() {
        addOnContextAvailableListener(new ActivityComponentListener(this, 0));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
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
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ValueProvider) {
            CreationExtrasHolder c = getComponentManager().getCreationExtrasHolder();
            this.creationExtrasHolder = c;
            // Default extras are copied only when the holder asks for them; otherwise its current
            // extras stay as they are.
            if (c.needsExtras()) {
                this.creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder holder = this.creationExtrasHolder;
        // Null when onCreate skipped the holder, as it does when the application is not a
        // ValueProvider.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
