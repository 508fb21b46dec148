package app.workout.hilt;

import com.talratix.guarda.workout.ui.NordaLixActivity;
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity;
import com.talratix.guarda.workout.ui.UnplannedWorkoutActivity;
import com.talratix.guarda.workout.ui.WorkoutActivity;

/**
 * Implemented by the activity's generated component; it fills a WorkoutActivity's or a SubmitWorkoutActivity's dependencies.
 */
public interface WorkoutActivityInjector {
    void injectWorkoutActivity(WorkoutActivity workoutActivity);

    void injectSubmitWorkoutActivity(SubmitWorkoutActivity submitWorkoutActivity);

    void injectNordaLixActivity(NordaLixActivity nordaLixActivity);

    void injectUnplannedWorkoutActivity(UnplannedWorkoutActivity unplannedWorkoutActivity);
}
