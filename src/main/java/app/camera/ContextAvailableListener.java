package app.camera;

import android.content.Context;

import app.splash.ComponentActivityBase;
import app.splash.SplashActivityInjector;
import app.ui.base.BaseComposeActivity;
import com.talratix.guarda.cv.session.ui.base.CVSessionActivity;
import com.talratix.guarda.splash.ui.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the owning activity once its context is available.
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseComposeActivity owner;

    /**
     * Kind 0 requires the owner to be an InjectableActivity that is a CVSessionActivity. Other
     * kinds require a ComponentActivityBase that is a SplashActivity.
     */
    public ContextAvailableListener(BaseComposeActivity baseComposeActivity, int kind) {
        this.kind = kind;
        this.owner = baseComposeActivity;
    }

    @Override
    public final void onContextAvailable(Context it) {
        switch (this.kind) {
            case 0:
                BaseComposeActivity baseComposeActivity = this.owner;
                InjectableActivity injectableActivity = (InjectableActivity) baseComposeActivity;
                // The flag is set before injecting. A repeated context-ready callback does not
                // inject again, even when injectSession threw the first time.
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((CVSessionInjector) injectableActivity.get()).injectSession((CVSessionActivity) injectableActivity);
                    return;
                }
                return;
            default:
                BaseComposeActivity splashActivityOwner = this.owner;
                ComponentActivityBase componentActivityBase = (ComponentActivityBase) splashActivityOwner;
                // This is the same once-only guard as kind 0, applied to the splash path.
                if (!componentActivityBase.injected) {
                    componentActivityBase.injected = true;
                    ((SplashActivityInjector) componentActivityBase.generatedComponent()).inject((SplashActivity) componentActivityBase);
                    return;
                }
                return;
        }
    }
}
