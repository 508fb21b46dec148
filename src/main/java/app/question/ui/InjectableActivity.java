package app.question.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

/**
 * Registers its own injection listener and lazily creates a single component manager.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements rI.b_2 {
    public oI.f_2 creationExtras;
    public boolean injected = false;
    public volatile oI.a_2 componentManager;
    public final Object injectedLock = new Object();

    public InjectableActivity() {
        // The listener is registered in the constructor, so it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creation extras are set up only when the Application implements rI.b_2.
        if (getApplication() instanceof rI.b_2) {
            this.creationExtras = getComponentManager().c();
            if (this.creationExtras.a()) {
                this.creationExtras.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 creationExtrasHolder = this.creationExtras;
        if (creationExtrasHolder != null) {
            // Clears the stored extras so they are not held past destruction.
            creationExtrasHolder.a = null;
        }
    }

    public final oI.a_2 getComponentManager() {
        // This is double-checked locking. componentManager is volatile so that other threads see
        // it fully constructed.
        if (this.componentManager == null) {
            synchronized (this.injectedLock) {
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
}
