package enablecamera;

import app.ui.base.BaseComposeActivity;
import app.move.progress.MoveProgressActivityInjector;
import app.move.progress.MoveProgressHiltActivity;
import activity3.UnplannedActivityActivityInjector;
import activity3.UnplannedActivityHiltActivity;
import com.talratix.guarda.cv.session.ui.enablecamera.EnableCameraActivity;
import com.talratix.guarda.move.progress.ui.MoveProgressActivity;
import com.talratix.guarda.move.unplanned.activity.ui.UnplannedActivityActivity;
import contextaware.ContextAvailableListener;
import hostcontext.HostContext;

/**
 * The other jobs of ActivityContextListener (R8 merged the listeners): kinds 0, 1 and 3 and above, split off so that
 * the onboarding's kind 2 builds without the camera, Move progress and unplanned activity screens, which are not
 * built yet. Injects the target activity once its context is available. Kind selects the activity type and
 * injector, and a mismatched pairing throws ClassCastException.
 */
public final class ActivityContextListenerOtherJobs implements ContextAvailableListener {
    public final int kind;
    public final BaseComposeActivity target;

    public ActivityContextListenerOtherJobs(BaseComposeActivity baseComposeActivity, int i) {
        this.kind = i;
        this.target = baseComposeActivity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(HostContext hostContext) {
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
            case 1:
                MoveProgressHiltActivity moveProgressHiltActivity = (MoveProgressHiltActivity) this.target;
                // Same one-shot guard as kind 0. The flag is set first, so a throwing inject is
                // not run again.
                if (!moveProgressHiltActivity.injected) {
                    moveProgressHiltActivity.injected = true;
                    ((MoveProgressActivityInjector) moveProgressHiltActivity.get()).inject((MoveProgressActivity) moveProgressHiltActivity);
                    break;
                }
                break;
            // Kinds 3 and above handle the unplanned activity screen.
            default:
                UnplannedActivityHiltActivity unplannedActivityHiltActivity = (UnplannedActivityHiltActivity) this.target;
                if (!unplannedActivityHiltActivity.injected) {
                    unplannedActivityHiltActivity.injected = true;
                    ((UnplannedActivityActivityInjector) unplannedActivityHiltActivity.get()).inject((UnplannedActivityActivity) unplannedActivityHiltActivity);
                    break;
                }
                break;
        }
    }
}
