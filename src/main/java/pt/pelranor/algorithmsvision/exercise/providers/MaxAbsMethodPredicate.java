package pt.pelranor.algorithmsvision.exercise.providers;

public final class MaxAbsMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // Strictly greater than 1 passes; a value of exactly 1 fails.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.MAX_ABS.stability;
        return Boolean.valueOf(intValue > 1);
    }
}
