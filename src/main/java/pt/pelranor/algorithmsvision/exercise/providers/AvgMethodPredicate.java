/*
 * True only for input 2, so 0 or 5 give false; null throws when unboxed.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class AvgMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue == 2);
    }
}
