package app.hilt;

import activation.journey3.ActivityInjectionListener;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

/**
 * Activity that builds at most one oI.a_2 per instance, lazily. It answers b() and the default
 * view-model factory through that object.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements rI.b_2 {
    public volatile oI.a_2 cachedComponentManager;
    public oI.f_2 extrasHolder;
    public final Object lock;
    public boolean injected;

    public InjectableActivity() {
        lock = new Object();
        injected = false;
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available during onCreate.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 2));
    }

    // Double-checked locking so the component manager is created only once.
    public final oI.a_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                // The unlocked first read is only sound because the field is volatile, so other
                // threads see a fully built instance.
                if (cachedComponentManager == null) {
                    cachedComponentManager = new oI.a_2(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application also implements rI.b_2. Otherwise extrasHolder stays null, and
        // onDestroy allows for that.
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 holder = componentManager().c();
            extrasHolder = holder;
            if (holder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read into a local because the holder is null whenever onCreate skipped setup.
        oI.f_2 extraHolder = extrasHolder;
        if (extraHolder != null) {
            extraHolder.a = null;
        }
    }
}
