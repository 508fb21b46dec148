/*
 * Recomposition callback that calls IconLabelRow.drawIconLabelRow again with the eight values
 * captured at construction. It also passes the Composer from invoke, the change flags with bit 0
 * set, and the default mask.
 */
package app.mindfulness.ui;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalValueLambda implements Function2 {
    public final Modifier $controller;
    public final String $description;
    public final boolean $enabled;
    public final int $maxValue;
    public final int $minValue;
    /**
     * Boxed Integer, so it can hold null as well as a value; it is passed on without unboxing.
     */
    public final Integer $selected;
    public final Function0 $onSelect;
    public final long $seed;
    public final int $$changed;
    /**
     * Default mask, handed on as is without going through updateChangedFlags.
     */
    public final int $$default;

    public OptionalValueLambda(Modifier controller, boolean enabled, int minValue, int maxValue, Integer selected, String description, long seed, Function0 onSelect, int changed, int defaults) {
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
        // Both arguments are cast, the first to Composer and the second to Integer, so other types
        // throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: changed = 0 becomes 1 before updateChangedFlags, and changed = 3 stays 3.
        IconLabelRow.drawIconLabelRow(this.$controller, this.$enabled, this.$minValue, this.$maxValue, this.$selected, this.$description, this.$seed, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$$changed), this.$$default);
        return Unit.INSTANCE;
    }
}
