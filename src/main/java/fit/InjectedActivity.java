package fit;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.listeners.ContextAvailableListener;

/**
 * Base activity that creates its component manager lazily and ties the retained holder's extras to
 * this activity's lifetime.
 */
public abstract class InjectedActivity extends h.i_2 implements rI.b_2 {

    public oI.f_2 retainedHolder;

    /**
     * Registered in the constructor so the listener is in place before the context becomes
     * available.
     */
    public InjectedActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    public final Object componentLock = new Object();
    public volatile oI.a_2 component;

    // Double-checked locking so the component manager is created only once.
    public final oI.a_2 componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new oI.a_2(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Y_2.c_2 getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application implements rI.b_2. Otherwise it stays
        // null, and onDestroy skips it.
        if (getApplication() instanceof rI.b_2) {
            retainedHolder = componentManager().c();
            if (retainedHolder.a()) {
                retainedHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (retainedHolder != null) {
            // Cleared so the holder keeps no extras from a destroyed activity.
            retainedHolder.a = null;
        }
    }

}
