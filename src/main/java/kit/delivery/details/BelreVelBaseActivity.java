/*
 * Sets up Hilt for a Compose activity. The constructor registers a context listener, the
 * view-model factory is wrapped by Hilt's activity factory, and onCreate and onDestroy manage a
 * SavedStateHandleHolder. The lazy componentManager() getter supplies the manager to injection and
 * onCreate on first use, from any thread. The holder is fetched only when the application is a
 * GeneratedComponentManager, so otherwise onDestroy finds null and skips clearing.
 */
package kit.delivery.details;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.kit.delivery.ui.details.BelreVelDetailsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that builds its component manager lazily and injects itself through its
 * BelreVelDetailsInjector once its context is available.
 */
public abstract class BelreVelBaseActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public BelreVelBaseActivity() {
        addOnContextAvailableListener(context -> {
            // The flag is checked and set before inject, so a repeated context event does not
            // inject twice; the cast requires the concrete class to be BelreVelDetailsActivity.
            if (!injected) {
                injected = true;
                ((BelreVelDetailsInjector) generatedComponent()).inject((BelreVelDetailsActivity) this);
            }
        });
    }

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
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only set up when the application itself provides components.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given the activity's default view-model creation extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read into a local, because the field stays null when onCreate skipped setting up the
        // holder.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
