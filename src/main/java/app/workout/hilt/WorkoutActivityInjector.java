package app.workout.hilt;

import com.talratix.guarda.workout.ui.WorkoutActivity;

/**
 * Implemented by the activity's generated component; it fills a WorkoutActivity's dependencies.
 */
public interface WorkoutActivityInjector {
    void injectWorkoutActivity(WorkoutActivity workoutActivity);
}
