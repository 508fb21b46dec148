package app.oncall.feedback;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.dashboard.oncall.ui.feedback.CysaRexActivity;

/**
 * Context-available callback that injects one activity exactly once. Kind 0 is the on-call
 * feedback (CysaRexActivity); the other kinds' activities (download app, streaks detail, kit
 * delivery) are not built through it.
 */
public final class InjectActivityCallback implements OnContextAvailableListener {
    public final int kind;
    public final BaseComposeActivity target;

    public InjectActivityCallback(BaseComposeActivity baseComposeActivity, int n) {
        this.target = baseComposeActivity;
        this.kind = n;
    }

    @Override
    public final void onContextAvailable(Context componentContext) {
        InjectableActivity injectableActivity = (InjectableActivity) this.target;
        if (injectableActivity.injected) {
            return;
        }
        // The flag is set before inject runs, so an inject call that throws is not retried on a
        // later callback.
        injectableActivity.injected = true;
        ((CysaRexInjector) injectableActivity.generatedComponent()).inject((CysaRexActivity) injectableActivity);
    }
}
