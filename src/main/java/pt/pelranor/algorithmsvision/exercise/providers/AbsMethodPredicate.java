package pt.pelranor.algorithmsvision.exercise.providers;

public final class AbsMethodPredicate implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        int intValue = ((Integer) value).intValue();
        return Boolean.valueOf(intValue == 1);
    }
}
