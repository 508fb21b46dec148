/*
 * Accepts exactly the value 2, so 1 and 3 give false; null throws when unboxed.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class SumMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue == 2);
    }
}
