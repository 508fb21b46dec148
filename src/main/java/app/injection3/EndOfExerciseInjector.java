/*
 * Injection entry that case 0 of ActivityInjectorCallback calls on an activity's component.
 */
package app.injection3;

import com.talratix.guarda.cv.ui.EndOfExerciseActivity;

public interface EndOfExerciseInjector {
    void injectEndOfExercise(EndOfExerciseActivity activity);
}
