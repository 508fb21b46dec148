package app.academy.interests;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

/**
 * Base activity that builds its component manager lazily and injects itself once a context is
 * available.
 */
public abstract class AcademyPersonalInterestsBaseActivity extends BaseComposeActivity implements rI.b_2 {
    public volatile oI.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public oI.f_2 savedStateHolder;

    public AcademyPersonalInterestsBaseActivity() {
        // Registered at construction so it is in place before the first context-available
        // dispatch.
        addOnContextAvailableListener(new AcademyPersonalInterestsInjectListener(this));
    }

    public final oI.a_2 getActivityComponentManager() {
        // Double-checked locking; volatile makes the unlocked read see a fully built manager.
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
        return getActivityComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only set up when the application itself implements rI.b_2.
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 holder = getActivityComponentManager().c();
            this.savedStateHolder = holder;
            if (holder.a()) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 holder = this.savedStateHolder;
        if (holder != null) {
            // Clears the stored extras on destroy; the holder is null if onCreate skipped setup.
            holder.a = null;
        }
    }
}
