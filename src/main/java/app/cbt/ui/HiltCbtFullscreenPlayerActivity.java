package app.cbt.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

/**
 * Base class for Hilt CbtFullscreenPlayer activities
 */
public abstract class HiltCbtFullscreenPlayerActivity extends BaseComposeActivity implements rI.b_2 {
    public oI.f_2 savedStateComponent;
    /**
     * Together with componentLock, volatile gives double-checked locking. Only one oI.a_2 is
     * created, and other threads see it fully built.
     */
    public volatile oI.a_2 componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltCbtFullscreenPlayerActivity() {
        addOnContextAvailableListener(new CbtPlayerContextListener(this));
    }

    public final oI.a_2 getComponentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock because another thread may have created it while
                // this one waited.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new oI.a_2(this);
                }
            }
        }
        return this.componentManagerInstance;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the Application is not an rI.b_2. savedStateComponent then stays null, and
        // onDestroy handles that.
        if (getApplication() instanceof rI.b_2) {
            this.savedStateComponent = getComponentManager().c();
            if (this.savedStateComponent.a()) {
                this.savedStateComponent.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 savedStateComponent = this.savedStateComponent;
        if (savedStateComponent != null) {
            // Drops the stored creation extras so the component does not keep them after this
            // activity is destroyed.
            savedStateComponent.a = null;
        }
    }
}
