package pt.pelranor.algorithmsvision.exercise.providers;

public final class AbsDiffMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // True only for exactly 2; both 1 and 3 give false.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.ABS_DIFF.stability;
        return Boolean.valueOf(intValue == 2);
    }
}
