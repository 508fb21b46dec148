/*
 * Runs one of three activity injections, picked by tokenId at construction, when its callback a is
 * called; the context argument is not read. Each case casts token to its base activity type and
 * checks that base's injected flag, so a repeated callback does not inject the same activity
 * twice.
 */
package app.fitbit;

import com.talratix.guarda.dashboard.ui.DashboardActivity;
import com.talratix.guarda.fitbit.ActivityRedirect;
import com.talratix.guarda.topnavigationbar.podserialnumber.PodSerialNumberActivity;

import app.dashboard.ui.DashboardActivityInjector;
import app.dashboard.ui.InjectableActivity;
import app.podserialnumber.PodSerialNumberActivityInjector;
import app.podserialnumber.PodSerialNumberBaseActivity;

/**
 * Injects the activity it was created for once its context becomes available.
 */
// The Fitbit redirect's, dashboard's and pod serial number's cases that R8 merged into
// ActivityInjectListener, moved here unchanged: their bases and injectors stand in other forms.
public final class ActivityInjectListenerOtherJobs implements j.b_2 {
    /**
     * 0, 1 or 2 picks the case in a; with no default branch, any other value makes a do nothing.
     */
    public final int tokenId;

    /**
     * Must be of the base type that tokenId's case casts to, or a throws ClassCastException.
     */
    public final n.d_2 token;

    public ActivityInjectListenerOtherJobs(n.d_2 activity, int i) {
        this.tokenId = i;
        this.token = activity;
    }

    @Override
    public final void a(h.i_2 context) {
        switch (this.tokenId) {
            case 0:
                HiltBaseActivity hiltBaseActivity = (HiltBaseActivity) this.token;
                if (!hiltBaseActivity.injected) {
                    // The flag is set before the injector runs, so an injector that throws still
                    // leaves the activity marked injected.
                    hiltBaseActivity.injected = true;
                    ((RedirectCallback) hiltBaseActivity.b()).onRedirect((ActivityRedirect) hiltBaseActivity);
                }
                break;
            case 1:
                InjectableActivity injectableActivity = (InjectableActivity) this.token;
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((DashboardActivityInjector) injectableActivity.b()).injectDashboardActivity((DashboardActivity) injectableActivity);
                }
                break;
            case 2:
                PodSerialNumberBaseActivity podSerialNumberBaseActivity = (PodSerialNumberBaseActivity) this.token;
                if (!podSerialNumberBaseActivity.injected) {
                    podSerialNumberBaseActivity.injected = true;
                    ((PodSerialNumberActivityInjector) podSerialNumberBaseActivity.b()).injectPodSerialNumberActivity((PodSerialNumberActivity) podSerialNumberBaseActivity);
                }
                break;
        }
    }
}
