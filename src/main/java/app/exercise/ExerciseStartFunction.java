/*
 * Zero-argument function whose result depends on kind. Kind 0 returns a fixed label string, kind 1
 * returns a new mutable state holding false, and any other value returns a StateHolder seeded with
 * the default survey question.
 */
package app.exercise;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.execution.GenericIsometricExecution;

import academy3.AcademySurveyQuestion;

import app.onboarding.util.OnboardingUtils;

import app.state.StateHolder;

public final class ExerciseStartFunction implements Function0 {

    public final int kind;

    public ExerciseStartFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    int i = GenericIsometricExecution.DEFAULT_HOLD_DELAY;
                    return "start movement";
                }
            case 1:
                return OnboardingUtils.createMutableState(Boolean.FALSE);
            // Reached for every kind other than 0 and 1, including negatives.
            default:
                return new StateHolder<>(AcademySurveyQuestion.Default.INSTANCE);
        }
    }
}
