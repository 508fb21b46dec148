/*
 * True only for input 1, with every other Integer rejected; a null argument throws on unboxing.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class StandardMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue == 1);
    }
}
