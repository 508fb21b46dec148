package pt.pelranor.algorithmsvision.exercise.providers;

public final class StandardMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // Matches the value 1 and nothing else; 0 and 2 fail.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.STANDARD.stability;
        return Boolean.valueOf(intValue == 1);
    }
}
