/*
 * Injection entry point that ActivityContextListener casts the generated component to, then calls
 * with the activity.
 */
package app.exercise.history;

import com.talratix.guarda.session.ui.exercisehistory.ExerciseHistoryVideoActivity;

public interface ExerciseVideoInjector {
    void inject(ExerciseHistoryVideoActivity activity);
}
