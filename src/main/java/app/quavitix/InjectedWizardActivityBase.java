package app.quavitix;

import app.question.ui.ActivityInjectionListener;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.base.BaseComposeActivity;

import oI.f_2;

/**
 * Wizard base activity. Injection is registered through ActivityInjectionListener with kind 1 in
 * the constructor, so it is in place before any context is available.
 */
public abstract class InjectedWizardActivityBase extends BaseComposeActivity implements rI.b_2 {

    public volatile oI.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
    public oI.f_2 componentHolder;

    public InjectedWizardActivityBase() {
        addOnContextAvailableListener(new ActivityInjectionListener(this, 1));
    }

    public final oI.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /**
     * onCreate is final here, unlike onDestroy, so subclasses cannot change when the holder is
     * fetched or filled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof rI.b_2) {
            f_2 holder = getComponentManager().c();
            componentHolder = holder;
            // Extras are written only when holder.a() is true.
            if (holder.a())
            {
                holder.a = getDefaultViewModelCreationExtras();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f_2 holder = componentHolder;
        if (holder != null)
        {
            // Clearing on destroy leaves no extras on the holder after the activity ends.
            holder.a = null;
        }

    }
}
