package pt.pelranor.algorithmsvision.exercise.providers;

public final class SumMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        // True only for exactly 2; 1 and 3 both give false.
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.SUM.stability;
        return Boolean.valueOf(intValue == 2);
    }
}
