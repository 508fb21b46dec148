/*
 * Gives Compose a stored function that reruns renvoLinOtherText. invoke takes the Composer it is
 * passed and builds the dirty mask from the captured changed value with bit 0 set, so a stored 6
 * becomes updateChangedFlags(7).
 */
package app.renvolin;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import function.k_2;


/**
 * Replays renvoLinOtherText with the label, flag, palette and content captured at
 * construction.
 */
public final class ScreenContentLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    /**
     * Named palette but typed FocusManager; it goes to renvoLinOtherText as the third argument.
     */
    public final FocusManager palette;
    public final k_2 content;
    public final int changed;

    public ScreenContentLambda(String label, boolean enabled, FocusManager palette, k_2 content, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.palette = palette;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        RenvoLinComponents.renvoLinOtherText(this.label, this.enabled, this.palette, this.content, composer, $dirty);
        return Unit.INSTANCE;
    }
}
