/*
 * Injection entry point that receives a WorkoutKickOffActivity to inject.
 */
package app.route.defaults;

import com.talratix.guarda.move.workout.preview.ui.WorkoutKickOffActivity;

public interface KickOffActivityInjector {
    void inject(WorkoutKickOffActivity paramWorkoutKickOffActivity);
}
