/*
 * Base activity that owns a Hilt component manager created on first use, injects itself as a
 * LegalDocumentsActivity once its context is available, and supplies Hilt's ViewModel factory. The
 * manager is created by whichever comes first, the injection listener or another caller of
 * generatedComponent. The saved-state holder taken in onCreate is released in onDestroy.
 */
package app.legal;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.legal.documents.ui.LegalDocumentsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Mirrors BaseComponentActivity, but injection runs through LegalDocumentsInjector.
 */
public abstract class LegalBaseActivity
        extends BaseComposeActivity
        implements GeneratedComponentManagerHolder {

    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Checked and set by the context listener, so injection happens at most once per instance.
     */
    public boolean injected = false;

    public LegalBaseActivity() {
        // Registered in the constructor so it is in place before context availability is
        // dispatched. A subclass that is not a LegalDocumentsActivity fails the cast when the
        // listener runs.
        this.addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((LegalDocumentsInjector) generatedComponent()).injectLegalDocuments((LegalDocumentsActivity) this);
            }
        });
    }

    /**
     * Double-checked locking on componentManagerLock, with a volatile field, so concurrent first
     * calls build one manager and later calls never lock.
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
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-known ViewModels are created from the component, and every other ViewModel falls
        // back to the platform factory wrapped here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedStateHandleHolder stays null unless the application provides components, and onDestroy
        // checks for that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // Only a holder that reports itself invalid is given this activity's default creation
            // extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
