/*
 * Wires Hilt injection into an activity. The generated component is fetched through an
 * ActivityComponentManager, cast to EditProfileListener and asked to inject this activity the
 * first time a context is available. The same manager supplies the SavedStateHandleHolder, which
 * onCreate fills with creation extras when it is invalid and onDestroy clears.
 */
package editprofile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.profile.ui.editprofile.EditProfileActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that creates its component manager lazily and supplies the default view model
 * factory through DefaultViewModelFactories.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider, GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures injection runs at most once even if the context listener fires again.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // The generated component must implement EditProfileListener and this instance must be an
        // EditProfileActivity, or the casts throw.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((EditProfileListener) get()).onEditProfile((EditProfileActivity) this);
            }
        });
    }

    /**
     * Double-checked locking. The volatile field lets the fast path see a fully built manager, and
     * the lock ensures at most one manager per activity.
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
    public final Object get() {
        // Builds the manager on demand, so this works even when the context listener is the first
        // caller.
        return componentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Satisfies GeneratedComponentManager by delegating to get().
        return get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that view models created for this activity can receive
        // injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the Application provides no components, savedStateHandleHolder stays null. onDestroy checks
        // for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are written only while the holder reports invalid, so a holder that is
            // already valid keeps its existing extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHolder = this.savedStateHandleHolder;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
