package ui.base.hilt;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.base.BaseComposeActivity;

public abstract class HiltBaseActivity extends BaseComposeActivity implements rI.b_2 {
    public volatile oI.a_2 componentManager;
    public oI.f_2 extrasHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so that it is in place before the context is available.
        // Variant 0 means every subclass must be a PrescriptionActivity.
        addOnContextAvailableListener(new InjectOnContextListener(this, 0));
    }

    public final oI.a_2 getComponentManager() {
        // componentManager is volatile and rechecked under lock, so concurrent callers build only
        // one instance.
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
        return getComponentManager().b();
    }

    @Override
    public final Y_2.c_2 getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // extrasHolder is only set when the application implements rI.b_2. Otherwise it stays
        // null, which onDestroy tolerates.
        if (getApplication() instanceof rI.b_2) {
            this.extrasHolder = getComponentManager().c();
            if (this.extrasHolder.a()) {
                this.extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 holder = this.extrasHolder;
        if (holder != null) {
            // Drops the held extras so they do not outlive the activity.
            holder.a = null;
        }
    }
}
