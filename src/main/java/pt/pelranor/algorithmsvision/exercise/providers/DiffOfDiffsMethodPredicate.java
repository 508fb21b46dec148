package pt.pelranor.algorithmsvision.exercise.providers;

public final class DiffOfDiffsMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // True only for exactly 4; 2, 3 and 5 all give false.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.DIFF_OF_DIFFS.stability;
        return Boolean.valueOf(intValue == 4);
    }
}
