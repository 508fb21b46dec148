/*
 * Accepts exactly 1 and rejects every other Integer; a null argument throws on unboxing.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class AbsMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue == 1);
    }
}
