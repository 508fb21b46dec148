/*
 * Accepts exactly the value 2 and returns false for every other Integer; null throws on unboxing.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class AbsDiffAbsMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue == 2);
    }
}
