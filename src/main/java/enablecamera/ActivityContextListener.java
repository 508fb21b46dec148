package enablecamera;

import app.ui.base.BaseComposeActivity;
import com.talratix.guarda.onboarding.ui.ComponentManagedActivity;
import com.talratix.guarda.onboarding.ui.OnboardingActivity;
import com.talratix.guarda.onboarding.ui.OnboardingActivityInjector;
import com.talratix.guarda.cv.session.ui.enablecamera.EnableCameraActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the target activity once its context is available (kind 0, the enable-camera screen; kind 2, the
 * onboarding; the other kinds stand in ActivityContextListenerOtherJobs until their screens are built). Kind selects the activity type and
 * injector, and a mismatched pairing throws ClassCastException.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseComposeActivity target;

    public ActivityContextListener(BaseComposeActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                InjectableActivity injectableActivity = (InjectableActivity) this.target;
                // The flag is set before injecting. Repeated callbacks then do nothing, and a
                // failed injection is never retried.
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((EnableCameraInjector) injectableActivity.get()).injectEnableCameraActivity((EnableCameraActivity) injectableActivity);
                    break;
                }
                break;
            case 2:
                ComponentManagedActivity componentManagedActivity = (ComponentManagedActivity) this.target;
                // One-shot guard: the flag is set first, so a throwing
                // injectActivity is not run again.
                if (!componentManagedActivity.injected) {
                    componentManagedActivity.injected = true;
                    ((OnboardingActivityInjector) componentManagedActivity.generatedComponent()).injectActivity((OnboardingActivity) componentManagedActivity);
                    break;
                }
                break;
        }
    }
}
