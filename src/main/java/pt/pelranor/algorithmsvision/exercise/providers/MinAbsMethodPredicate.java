package pt.pelranor.algorithmsvision.exercise.providers;

public final class MinAbsMethodPredicate implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        // Passes only values above 1; the boundary value 1 fails.
        int intValue = ((Integer) value).intValue();
        return Boolean.valueOf(intValue > 1);
    }
}
