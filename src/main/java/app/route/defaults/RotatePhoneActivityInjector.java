/*
 * Injection entry point that the rotate-phone host casts its component to.
 */
package app.route.defaults;

import com.talratix.guarda.move.workout.preview.ui.WorkoutRotatePhoneActivity;

public interface RotatePhoneActivityInjector {
    void inject(WorkoutRotatePhoneActivity paramWorkoutRotatePhoneActivity);
}
