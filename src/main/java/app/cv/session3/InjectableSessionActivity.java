/*
 * Gives a Compose activity double-checked lazy creation of its component manager, and a view-model
 * factory obtained from nI.a_2.a given the superclass factory. The constructor registers a
 * listener that injects the activity once its context is available. onCreate stores a holder only
 * when the Application also implements rI.b_2, filling its field from the default creation extras
 * if holder.a() is true. onDestroy clears that field.
 */
package app.cv.session3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class InjectableSessionActivity extends BaseComposeActivity implements rI.b_2 {
    /**
     * volatile, so the double-checked locking in getComponentManager publishes a fully constructed
     * manager to other threads.
     */
    public volatile oI.a_2 componentManager;
    public final Object componentLock;
    /**
     * Set by SessionCompletedInjectionListener so that injection runs at most once per instance.
     */
    public boolean injected;
    public oI.f_2 lifecycleComponent;

    public InjectableSessionActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new SessionCompletedInjectionListener(this));
    }

    public final oI.a_2 getComponentManager() {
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
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 holder = getComponentManager().c();
            this.lifecycleComponent = holder;
            if (holder.a()) {
                this.lifecycleComponent.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 holder = this.lifecycleComponent;
        if (holder != null) {
            holder.a = null;
        }
    }
}
