/*
 * Base activity that creates one component manager on first use and returns that manager's object
 * from b(), which ActivityInjector casts and injects into. The constructor registers that injector
 * with kind 0. onCreate fetches a holder from the manager when the Application implements the same
 * interface, and onDestroy clears that holder's field.
 */
package app.screens4;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class InjectableActivity extends BaseComposeActivity implements rI.b_2 {
    public volatile oI.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityInjector just before injecting, so a repeated context callback does not
     * inject twice.
     */
    public boolean injected = false;
    public oI.f_2 savedStateHolder;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    public final oI.a_2 componentManager() {
        // Double-checked locking on the volatile field: the manager is created at most once under
        // componentLock, even when called from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new oI.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 savedStateHolder2 = componentManager().c();
            this.savedStateHolder = savedStateHolder2;
            if (savedStateHolder2.a()) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 savedStateHolder2 = this.savedStateHolder;
        // savedStateHolder is only assigned in onCreate when the Application check passed, so it
        // can still be null here.
        if (savedStateHolder2 != null) {
            savedStateHolder2.a = null;
        }
    }
}
