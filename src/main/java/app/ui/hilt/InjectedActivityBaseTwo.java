package app.ui.hilt;

import academy.intro.ActivityInjectorListener;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.base.BaseComposeActivity;

import oI.f_2;

/**
 * Same component setup as InjectedActivityBase, but injection is registered through
 * ActivityInjectorListener with kind 1.
 */
public abstract class InjectedActivityBaseTwo extends BaseComposeActivity implements rI.b_2 {

    public volatile oI.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
    public oI.f_2 componentHolder;

    public InjectedActivityBaseTwo() {
        addOnContextAvailableListener(new ActivityInjectorListener(this, 1));
    }

    public final oI.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock so two threads that both saw null still create
                // only one instance.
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
        if (getApplication() instanceof rI.b_2) {
            f_2 holder = getComponentManager().c();
            componentHolder = holder;
            // Extras are stored only when holder.a() returns true; otherwise the holder's field is
            // left as it was.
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
            // A null holder here means onCreate skipped setup because the application is not an
            // rI.b_2.
            holder.a = null;
        }

    }
}
