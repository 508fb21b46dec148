/*
 * Accepts exactly the value 1, so 0 and 2 both give false; a null argument throws when unboxed.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class NegatedStandardMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue == 1);
    }
}
