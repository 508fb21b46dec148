package pt.pelranor.algorithmsvision.exercise.providers;

public final class DiffMethodPredicate implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        // Accepts exactly 2; every other value, including negatives, is rejected.
        int intValue = ((Integer) value).intValue();
        return Boolean.valueOf(intValue == 2);
    }
}
