/*
 * Accepts exactly 4, so 3 and 5 both give false; a null argument throws when unboxed.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class DiffOfDiffsMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue == 4);
    }
}
