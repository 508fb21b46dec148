package app.mindfulness.ui;

import SJ.F_2;

import h1.k_2;

import function.o;

import n1.I_2;

/**
 * Recomposition callback that calls IconWithLabel again with the values captured at construction.
 */
public final class LabeledValueLambda implements o {
    public final I_2 $shouldAnimate;
    public final k_2 $startTime;
    public final int $value;
    public final long $weightedVolume;
    public final String $weightedVolumeLabel;
    public final long $weightedVolumeUnit;
    public final int $$changed;

    public LabeledValueLambda(int value, String weightedVolumeLabel, long weightedVolume, long weightedVolumeUnit, I_2 shouldAnimate, k_2 startTime, int changed) {
        this.$value = value;
        this.$weightedVolumeLabel = weightedVolumeLabel;
        this.$weightedVolume = weightedVolume;
        this.$weightedVolumeUnit = weightedVolumeUnit;
        this.$shouldAnimate = shouldAnimate;
        this.$startTime = startTime;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured change flags before they pass through Bp.h_2.j.
        SummaryCard.IconWithLabel(this.$value, this.$weightedVolumeLabel, this.$weightedVolume, this.$weightedVolumeUnit, this.$shouldAnimate, this.$startTime, composer, Bp.h_2.j(1 | this.$$changed));
        return F_2.a;
    }
}
