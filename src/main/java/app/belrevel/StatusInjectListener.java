package app.belrevel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talratix.guarda.kit.delivery.ui.status.BelreVelStatusActivity;

/**
 * Runs injection for the owning activity once its context is ready.
 */
public final class StatusInjectListener implements OnContextAvailableListener {

    public final /* synthetic */ InjectingActivity activity;

    public StatusInjectListener(InjectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectingActivity injectingActivity = this.activity;
        // The injected flag limits injection to once per activity, even if this callback fires
        // again. The activity must be a BelreVelStatusActivity, or the cast throws.
        if(!injectingActivity.injected) {
            injectingActivity.injected = true;
            ((StatusInjector)injectingActivity.get()).inject(((BelreVelStatusActivity)injectingActivity));
        }
    }
}
