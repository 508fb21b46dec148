package app.mindfulness.ui;

import SJ.F_2;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that calls drawIconLabelRow again with the captured values.
 */
public final class OptionalValueLambda implements o {
    public final k_2 $controller;
    public final String $description;
    public final boolean $enabled;
    public final int $maxValue;
    public final int $minValue;
    /**
     * selected is a boxed Integer and may be null.
     */
    public final Integer $selected;
    public final Function0 $onSelect;
    public final long $seed;
    public final int $$changed;
    public final int $$default;

    public OptionalValueLambda(k_2 controller, boolean enabled, int minValue, int maxValue, Integer selected, String description, long seed, Function0 onSelect, int changed, int defaults) {
        this.$controller = controller;
        this.$enabled = enabled;
        this.$minValue = minValue;
        this.$maxValue = maxValue;
        this.$selected = selected;
        this.$description = description;
        this.$seed = seed;
        this.$onSelect = onSelect;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the change flags; the defaults mask is passed unchanged.
        IconLabelRow.drawIconLabelRow(this.$controller, this.$enabled, this.$minValue, this.$maxValue, this.$selected, this.$description, this.$seed, this.$onSelect, composer, Bp.h_2.j(1 | this.$$changed), this.$$default);
        return F_2.a;
    }
}
