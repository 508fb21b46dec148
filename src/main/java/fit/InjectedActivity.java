/*
 * Base activity for Hilt injection. When the context first becomes available, it casts the
 * generated component to GoogleFitPermissionCallback and passes itself cast to
 * GoogleFitPermissionActivity, so the concrete class must be that activity. The component manager
 * is created lazily and shared by generatedComponent and onCreate. onCreate fetches the
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * it.
 */
package fit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talratix.guarda.health.ui.GoogleFitPermissionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectedActivity() {
        addOnContextAvailableListener(context -> {
            // The flag stops a second callback if the listener fires again.
            if (!injected) {
                injected = true;
                ((GoogleFitPermissionCallback) generatedComponent()).onGoogleFitPermission((GoogleFitPermissionActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final Object componentManagerLock = new Object();
    /**
     * volatile, so the unsynchronized first null check in componentManager sees a fully published
     * instance.
     */
    public volatile ActivityComponentManager componentManager;

    // Double-checked locking so the component manager is created only once.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models are created through the activity's Hilt
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application holds a component manager. Otherwise it stays
        // null, and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports isInvalid, so a holder that is already
            // valid keeps what it had.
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

}
