package pt.pelranor.algorithmsvision.exercise.providers;

public final class DiffMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // Accepts exactly 2; every other value, including negatives, is rejected.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.DIFF.stability;
        return Boolean.valueOf(intValue == 2);
    }
}
