/*
 * Performs one-time member injection for an InjectableComponentActivity once its context becomes
 * available, casting the generated component to ExerciseVideoInjector and passing the activity
 * cast to ExerciseHistoryVideoActivity.
 */
package app.exercise.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talratix.guarda.session.ui.exercisehistory.ExerciseHistoryVideoActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableComponentActivity act;

    public ActivityContextListener(InjectableComponentActivity injectableComponentActivity) {
        this.act = injectableComponentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableComponentActivity act = this.act;
        // Inject only once, through the generated component.
        if (!act.injected) {
            // The flag is set before inject runs, so a repeat callback skips injection; a
            // non-ExerciseHistoryVideoActivity activity makes the cast throw ClassCastException.
            act.injected = true;
            ((ExerciseVideoInjector) act.generatedComponent()).inject((ExerciseHistoryVideoActivity) act);
        }
    }
}
