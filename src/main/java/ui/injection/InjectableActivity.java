/*
 * Wires Hilt injection and view-model support into a Compose activity. The constructor registers a
 * listener that injects once a context is available, resolving the component through a lazily
 * built ActivityComponentManager. onCreate then prepares a SavedStateHandleHolder with creation
 * extras, and onDestroy clears it. get and generatedComponent return the same component.
 */
package ui.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.member.program.learn.more.ui.LearnMoreActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends BaseComposeActivity
        implements ValueProvider, GeneratedComponentManagerHolder {

    /**
     * Kept volatile so that a thread seeing a non-null value also sees a fully built manager under
     * the double-checked locking.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        super();
        // The injected flag limits injection to one run even if the listener fires again; the
        // casts require the component to implement LearnMoreInjector and this activity to be a
        // LearnMoreActivity, or ClassCastException is thrown.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((LearnMoreInjector) get()).injectLearnMore((LearnMoreActivity) this);
            }
        });
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object get() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's activity factory, so view models
        // requested without an explicit factory go through DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            // Set only when the application is a GeneratedComponentManager; otherwise savedStateHandleHolder stays
            // null, which onDestroy checks.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view-model creation extras; a
            // valid one is left as is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public SavedStateHandleHolder savedStateHandleHolder;

}
