package app.splash.injection;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.base.BaseComposeActivity;

public abstract class BaseSplashVideoActivity extends BaseComposeActivity implements rI.b_2 {
    /**
     * Volatile plus componentLock gives double-checked creation, so at most one oI.a_2 is built
     * even with concurrent callers.
     */
    public volatile oI.a_2 generatedComponent;
    public final Object componentLock = new Object();
    public oI.f_2 creationExtrasHolder;
    public boolean injected = false;

    public BaseSplashVideoActivity() {
        super();
        // Registered in the constructor so injection runs as soon as a context is available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    public final oI.a_2 generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new oI.a_2(this);
                }
            }
        }
        return generatedComponent;
    }

    @Override
    public final Object b() {
        return generatedComponent().b();
    }

    @Override
    public Y_2.c_2 getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object applicationContext = getApplication();
        // The holder is filled only when the application is an rI.b_2.
        if (applicationContext instanceof rI.b_2) {
            creationExtrasHolder = generatedComponent().c();
            if (creationExtrasHolder.a()) {
                creationExtrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the branch above, so the check is needed.
        if (creationExtrasHolder != null) creationExtrasHolder.a = null;
    }
}
