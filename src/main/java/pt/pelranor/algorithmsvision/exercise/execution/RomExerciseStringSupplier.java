/*
 * Produces the string form of the first target percentage for the execution's first task and
 * current side. The value is read each time invoke runs, not when the supplier is built.
 */
package pt.pelranor.algorithmsvision.exercise.execution;

import kotlin.jvm.functions.Function0;

public final class RomExerciseStringSupplier implements Function0 {
    public final GenericIsometricExecution execution;

    public RomExerciseStringSupplier(GenericIsometricExecution rom) {
        this.execution = rom;
    }

    @Override
    public final Object invoke() {
        int i = GenericIsometricExecution.DEFAULT_HOLD_DELAY;
        RomExecution execution = this.execution;
        // Throws NullPointerException here if the supplier was built with null.
        execution.getClass();
        return String.valueOf(execution.getFirstTargetPercentage(execution.getFirstTask(), execution.getSideSequence().current()));
    }
}
