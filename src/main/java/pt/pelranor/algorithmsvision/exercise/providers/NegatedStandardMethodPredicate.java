package pt.pelranor.algorithmsvision.exercise.providers;

public final class NegatedStandardMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // True only for exactly 1; 0 and 2 both give false.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.NEGATED_STANDARD.stability;
        return Boolean.valueOf(intValue == 1);
    }
}
