package pt.pelranor.algorithmsvision.exercise.providers;

public final class AvgMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // True only when the value equals 2; all other integers give false.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.AVG_2.stability;
        return Boolean.valueOf(intValue == 2);
    }
}
