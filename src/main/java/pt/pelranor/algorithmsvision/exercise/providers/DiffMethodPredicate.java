/*
 * Accepts exactly the value 2 and rejects all other Integers; null throws on unboxing.
 */
package pt.pelranor.algorithmsvision.exercise.providers;

public final class DiffMethodPredicate implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer value) {
        int intValue = value.intValue();
        return Boolean.valueOf(intValue == 2);
    }
}
