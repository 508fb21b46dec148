/*
 * Context-available listener that runs Hilt injection for one of two activity bases, chosen by
 * kind. Kind 0 treats owner as InjectedActivityBase and injects it as a MediaSessionActivity; any
 * other kind treats it as InjectedWorkoutActivityBase and injects it as a WorkoutActivity. Each
 * path sets the base's injected flag first, so repeated callbacks inject at most once.
 */
package app.ui.hilt;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.base.BaseComposeActivity;
import app.workout.hilt.InjectedWorkoutActivityBase;
import app.workout.hilt.WorkoutActivityInjector;

import com.talratix.guarda.mind.session.ui.MediaSessionActivity;
import com.talratix.guarda.workout.ui.WorkoutActivity;

public final class ContextListener implements OnContextAvailableListener {

    /**
     * Must agree with the runtime type of owner, or the cast in onContextAvailable throws
     * ClassCastException.
     */
    public final int kind;
    public final BaseComposeActivity owner;

    public ContextListener(BaseComposeActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            default:
                InjectedWorkoutActivityBase workoutBase = (InjectedWorkoutActivityBase) this.owner;
                if (!workoutBase.injected) {
                    workoutBase.injected = true;
                    ((WorkoutActivityInjector) workoutBase.generatedComponent()).injectWorkoutActivity((WorkoutActivity) workoutBase);
                }
                return;

            case 0:
                InjectedActivityBase base = (InjectedActivityBase) this.owner;
                if (!base.injected) {
                    base.injected = true;
                    ((MediaSessionInjector) base.generatedComponent()).injectMediaSessionActivity((MediaSessionActivity) base);
                }
                return;
        }

    }
}
