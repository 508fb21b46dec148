package app.oncall.feedback;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.common.ui.downloadapp.DownloadAppActivity;
import com.talratix.guarda.dashboard.oncall.ui.feedback.CysaRexActivity;
import com.talratix.guarda.kit.delivery.ui.details.BelreVelDetailsActivity;
import com.talratix.guarda.move.progress.ui.MoveStreaksDetailActivity;

import downloadapp.DownloadAppActivityInjector;
import downloadapp.DownloadAppHiltActivity;

import kit.delivery.details.BelreVelBaseActivity;
import kit.delivery.details.BelreVelDetailsInjector;

import app.move.progress.MoveStreaksDetailActivityInjector;
import app.move.progress.MoveStreaksHiltActivity;

/**
 * Context-available callback that injects one activity exactly once. The kind value selects which
 * activity type the target is cast to and which injector is used.
 */
public final class InjectActivityCallback implements j.b_2 {
    public final int kind;
    public final BaseComposeActivity target;

    /**
     * The target must be the activity type that matches kind, or the casts in a throw
     * ClassCastException.
     */
    public InjectActivityCallback(BaseComposeActivity baseComposeActivity, int n) {
        this.target = baseComposeActivity;
        this.kind = n;
    }

    @Override
    public final void a(h.i_2 componentContext) {
        switch (this.kind) {
            // Any kind other than 0, 1 or 2 lands here and treats the target as a kit delivery
            // activity.
            default: {
                BelreVelBaseActivity activity = (BelreVelBaseActivity) this.target;
                if (activity.injected) {
                    return;
                }
                // The flag is set before inject runs, so an inject call that throws is not retried
                // on a later callback.
                activity.injected = true;
                ((BelreVelDetailsInjector) activity.b()).inject((BelreVelDetailsActivity) activity);
                return;
            }
            case 2: {
                DownloadAppHiltActivity activity = (DownloadAppHiltActivity) this.target;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ((DownloadAppActivityInjector) activity.b()).inject((DownloadAppActivity) activity);
                return;
            }
            case 1: {
                MoveStreaksHiltActivity activity = (MoveStreaksHiltActivity) this.target;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ((MoveStreaksDetailActivityInjector) activity.b()).inject((MoveStreaksDetailActivity) activity);
                return;
            }
            case 0: {
                InjectableActivity injectableActivity = (InjectableActivity) this.target;
                if (injectableActivity.injected) {
                    return;
                }
                injectableActivity.injected = true;
                ((CysaRexInjector) injectableActivity.b()).inject((CysaRexActivity) injectableActivity);
            }
        }
    }
}
