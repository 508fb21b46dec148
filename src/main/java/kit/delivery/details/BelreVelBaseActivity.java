package kit.delivery.details;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.oncall.feedback.InjectActivityCallback;

import app.ui.base.BaseComposeActivity;

/**
 * Base activity that builds its component manager lazily and injects itself through
 * InjectActivityCallback.
 */
public abstract class BelreVelBaseActivity extends BaseComposeActivity implements rI.b_2 {
    public volatile oI.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public oI.f_2 savedStateHolder;

    public BelreVelBaseActivity() {
        // Registered at construction so injection is queued before the first context-available
        // dispatch.
        addOnContextAvailableListener(new InjectActivityCallback(this, 3));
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
            // Clears the stored extras; the holder stays null when onCreate skipped setup.
            holder.a = null;
        }
    }
}
