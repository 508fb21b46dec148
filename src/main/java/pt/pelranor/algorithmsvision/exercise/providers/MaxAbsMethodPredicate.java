/*
 * Accepts any value greater than 1, so 1 gives false and 2 true; null throws.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class MaxAbsMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue > 1);
    }
}
