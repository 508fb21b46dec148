/*
 * Declares the single inject call that InjectionListener kind 0 expects the generated component to
 * implement; casting a component that lacks it throws ClassCastException.
 */
package ui.compose;

import com.talratix.guarda.workout.result.ui.WorkoutResultActivity;

public interface WorkoutResultInjector {
  void inject(WorkoutResultActivity activity);
}
