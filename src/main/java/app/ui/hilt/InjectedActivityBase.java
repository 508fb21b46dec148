package app.ui.hilt;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.base.BaseComposeActivity;

import oI.f_2;

/**
 * Base activity that injects itself through ContextListener kind 0. The listener is registered in
 * the constructor, before any context is available.
 */
public abstract class InjectedActivityBase extends BaseComposeActivity implements rI.b_2 {

    public volatile oI.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
    public oI.f_2 componentHolder;

    public InjectedActivityBase() {
        addOnContextAvailableListener(new ContextListener(this, 0));
    }

    public final oI.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Double-checked locking. componentManager is volatile, so at most one instance is
                // built even when threads race past the first null check.
                if (componentManager == null) {
                    componentManager = new oI.a_2(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final Y_2.c_2 getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application does not implement rI.b_2, which leaves componentHolder
        // null.
        if (getApplication() instanceof rI.b_2) {
            f_2 holder = getComponentManager().c();
            componentHolder = holder;
            if (holder.a())
            {
                holder.a = getDefaultViewModelCreationExtras();
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        f_2 holder = componentHolder;
        if (holder != null)
        {
            // Drops the stored creation extras when the activity is destroyed.
            holder.a = null;
        }

    }
}
