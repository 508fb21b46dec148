package pt.pelranor.algorithmsvision.exercise.providers;

public final class MinAbsMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // Passes only values above 1; the boundary value 1 fails.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.MIN_ABS.stability;
        return Boolean.valueOf(intValue > 1);
    }
}
