package app.camera;

import android.content.Context;

import app.splash.ComponentActivityBase;
import app.splash.SplashActivityInjector;
import com.talratix.guarda.splash.ui.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the splash activity once its context is available (the splash kind of
// ContextAvailableListener, which keeps the CV session kind).
public final class SplashContextAvailableListener implements OnContextAvailableListener {
    public final ComponentActivityBase owner;

    public SplashContextAvailableListener(ComponentActivityBase componentActivityBase) {
        this.owner = componentActivityBase;
    }

    @Override
    public final void onContextAvailable(Context it) {
        ComponentActivityBase componentActivityBase = this.owner;
        // This is the same once-only guard as the CV session kind, applied to the splash path.
        if (!componentActivityBase.injected) {
            componentActivityBase.injected = true;
            ((SplashActivityInjector) componentActivityBase.generatedComponent()).inject((SplashActivity) componentActivityBase);
        }
    }
}
