package app.legal;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import academy.intro.ActivityInjectorListener;

import app.ui.base.BaseComposeActivity;

/**
 * Mirrors BaseComponentActivity, but injection runs through ActivityInjectorListener with index 2.
 */
public abstract class LegalBaseActivity
        extends BaseComposeActivity
        implements rI.b_2 {

    public oI.f_2 componentHolder;
    public volatile oI.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public LegalBaseActivity() {
        this.addOnContextAvailableListener(new ActivityInjectorListener(this, 2));
    }

    public final oI.a_2 getComponentManager() {
        // Double-checked locking with the volatile field means only one component manager is ever
        // created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new oI.a_2(this);
                }
            }

        }
        return this.componentManager;
    }

    @Override
    public final Object b() {
        return this.getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Final here, so subclasses cannot override onCreate as they can in BaseComponentActivity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentHolder stays null unless the application implements rI.b_2, and onDestroy
        // checks for that.
        if (this.getApplication() instanceof rI.b_2) {
            this.componentHolder = this.getComponentManager().c();
            if (this.componentHolder.a()) {
                this.componentHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.componentHolder != null) {
            // Releases the creation extras held since onCreate.
            this.componentHolder.a = null;
        }
    }
}
