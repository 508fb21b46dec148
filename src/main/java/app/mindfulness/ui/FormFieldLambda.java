/*
 * Recomposition callback for SummaryCard.ShowSummaryCard. It stores fifteen constructor arguments,
 * and each time it is invoked with a Composer it passes the twelve content values back in their
 * original order, together with both change masks and the default mask.
 */
package app.mindfulness.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class FormFieldLambda implements Function2 {
    public final long $appBackgroundColor;
    public final boolean $enabled;
    public final String $hint;
    public final String $label;
    public final int $maxHeight;
    public final long $newValue;
    public final String $onBackground;
    public final long $onBackgroundGreenAux;
    public final Function0 $onHeightChange;
    public final Color $previousSteps;
    public final String $value;
    public final boolean $valueColor;
    /**
     * Change flags for the first parameter group; invoke forces bit 0 on before passing them back.
     */
    public final int $$changed;
    /**
     * Default mask, handed to ShowSummaryCard as is, without going through updateChangedFlags.
     */
    public final int $$default;
    /**
     * Second change mask; it passes through updateChangedFlags without bit 0 being set.
     */
    public final int $$changed1;

    /**
     * Arguments arrive in ShowSummaryCard's parameter order, which is the order invoke passes them
     * back in; the field declarations are sorted differently.
     */
    public FormFieldLambda(String label, String hint, long appBackgroundColor, boolean enabled, String value, int maxHeight, String onBackground, long onBackgroundGreenAux, long newValue, Color previousSteps, boolean valueColor, Function0 onHeightChange, int changed, int changed1, int defaults) {
        this.$label = label;
        this.$hint = hint;
        this.$appBackgroundColor = appBackgroundColor;
        this.$enabled = enabled;
        this.$value = value;
        this.$maxHeight = maxHeight;
        this.$onBackground = onBackground;
        this.$onBackgroundGreenAux = onBackgroundGreenAux;
        this.$newValue = newValue;
        this.$previousSteps = previousSteps;
        this.$valueColor = valueColor;
        this.$onHeightChange = onHeightChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: with changed = 6, 1 | 6 gives 7 before updateChangedFlags, while changed1 goes
        // in without the OR.
        SummaryCard.ShowSummaryCard(this.$label, this.$hint, this.$appBackgroundColor, this.$enabled, this.$value, this.$maxHeight, this.$onBackground, this.$onBackgroundGreenAux, this.$newValue, this.$previousSteps, this.$valueColor, this.$onHeightChange, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$$changed), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
