package app.oncall.feedback;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that injects itself through InjectActivityCallback with kind 0 once its context is
 * available.
 */
public abstract class InjectableActivity
extends BaseComposeActivity
implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;
    public SavedStateHandleHolder uiComponentHolder;

    public InjectableActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new InjectActivityCallback(this, 0));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field, so componentManager is created at most once
        // even across threads.
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setup is skipped unless the application implements GeneratedComponentManagerHolder, which leaves
        // uiComponentHolder null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder uiComponentHolder;
            this.uiComponentHolder = uiComponentHolder = this.componentManager().getSavedStateHandleHolder();
            if (uiComponentHolder.isInvalid()) {
                this.uiComponentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder uiComponentHolder = this.uiComponentHolder;
        // This is null when onCreate skipped setup. Clearing it drops the creation extras stored
        // in onCreate.
        if (uiComponentHolder != null) {
            uiComponentHolder.clear();
        }
    }
}
