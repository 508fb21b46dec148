/*
 * True for values above 1, so 1 is rejected and 2 accepted; null throws on unboxing.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class MaxMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue > 1);
    }
}
