package pt.pelranor.algorithmsvision.exercise.providers;

public final class AbsDiffAbsMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // Matches the value 2 and nothing else; 0, 1 and 3 fail.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.ABS_DIFF_ABS.stability;
        return Boolean.valueOf(intValue == 2);
    }
}
