package app.oncall.feedback;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

/**
 * Base activity that injects itself through InjectActivityCallback with kind 0 once its context is
 * available.
 */
public abstract class InjectableActivity
extends BaseComposeActivity
implements rI.b_2 {
    public volatile oI.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected;
    public oI.f_2 uiComponentHolder;

    public InjectableActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new InjectActivityCallback(this, 0));
    }

    public final oI.a_2 getComponentManager() {
        // Double-checked locking on a volatile field, so componentManager is created at most once
        // even across threads.
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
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

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setup is skipped unless the application implements rI.b_2, which leaves
        // uiComponentHolder null.
        if (this.getApplication() instanceof rI.b_2) {
            oI.f_2 uiComponentHolder;
            this.uiComponentHolder = uiComponentHolder = this.getComponentManager().c();
            if (uiComponentHolder.a()) {
                this.uiComponentHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 uiComponentHolder = this.uiComponentHolder;
        // This is null when onCreate skipped setup. Clearing it drops the creation extras stored
        // in onCreate.
        if (uiComponentHolder != null) {
            uiComponentHolder.a = null;
        }
    }
}
