package pt.pelranor.algorithmsvision.exercise.providers;

public final class StandardMethodPredicate implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        // Matches the value 1 and nothing else; 0 and 2 fail.
        int intValue = ((Integer) value).intValue();
        return Boolean.valueOf(intValue == 1);
    }
}
