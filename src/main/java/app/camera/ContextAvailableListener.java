package app.camera;

import android.content.Context;

import app.ui.base.BaseComposeActivity;
import com.talratix.guarda.cv.session.ui.base.CVSessionActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the owning activity once its context is available.
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseComposeActivity owner;

    /**
     * Kind 0 requires the owner to be an InjectableActivity that is a CVSessionActivity. The splash
     * kind is SplashContextAvailableListener.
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
        }
    }
}
