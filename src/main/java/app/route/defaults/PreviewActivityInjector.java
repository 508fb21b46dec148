/*
 * Injection entry point the preview host casts its component to.
 */
package app.route.defaults;

import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity;

public interface PreviewActivityInjector {
    void inject(WorkoutPreviewActivity paramWorkoutPreviewActivity);
}
