package app.nps;

import app.fitbit.ActivityInjectListener;
import app.ui.base.BaseComposeActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import oI.a_2;
import oI.f_2;

/**
 * Manages the component manager lazily and clears the held creation extras when the activity is
 * destroyed.
 */
public abstract class ComponentBaseActivity extends BaseComposeActivity implements rI.b_2 {
    public f_2 extrasHolder;
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 3));
    }

    /**
     * Double-checked locking: volatile lets threads skip the lock once the field is set, and the
     * lock ensures only one instance is ever created.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        a_2 componentManager2 = componentManager;
        return componentManager2;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only when the Application implements rI.b_2; otherwise extrasHolder stays
        // null, which onDestroy tolerates.
        if (getApplication() instanceof rI.b_2) {
            extrasHolder = getComponentManager().c();
            if (extrasHolder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        f_2 savedStateHandleHolder = this.extrasHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
