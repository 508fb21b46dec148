package personal.goals;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talratix.guarda.personal.goals.ui.PriroVelActivity;

public final class GoalsActivityCallback implements OnContextAvailableListener {
    public final GoalsBaseActivity activity;

    public GoalsActivityCallback(GoalsBaseActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, the first time its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        // injected is set before inject runs, so a throwing inject is not retried. Any subclass
        // other than PriroVelActivity fails the cast.
        GoalsBaseActivity goalsActivity = this.activity;
        if (!goalsActivity.injected) {
            goalsActivity.injected = true;
            GoalsActivityInjector injector = (GoalsActivityInjector) goalsActivity.generatedComponent();
            injector.inject((PriroVelActivity) goalsActivity);
        }
    }
}
