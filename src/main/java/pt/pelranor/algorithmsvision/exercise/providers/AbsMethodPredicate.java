package pt.pelranor.algorithmsvision.exercise.providers;

public final class AbsMethodPredicate implements iK.k_2 {
    @Override
    public final Object invoke(Object value) {
        int intValue = ((Integer) value).intValue();
        int stability = RomAggregation.Method.ABS.stability;
        return Boolean.valueOf(intValue == 1);
    }
}
