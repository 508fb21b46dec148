/*
 * Holds the six arguments of WeekDayScreensKt.ActivityRow and re-issues that call with the given
 * Composer each time invoke runs, returning Unit.
 */
package activities;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextActionComposable implements Function2 {
    public final String text;
    /**
     * firstValue and secondValue are forwarded to ActivityRow in this order, right after text.
     * Swapping them at construction swaps ActivityRow's second and third arguments.
     */
    public final int firstValue;
    public final int secondValue;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;

    public TextActionComposable(String text, int firstValue, int secondValue, String label, boolean enabled, Function0 onClick, int changed) {
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the check below throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always RecomposeScopeImplKt.updateChangedFlags(1), regardless of the incoming Integer.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        WeekDayScreensKt.ActivityRow(this.text, this.firstValue, this.secondValue, this.label, this.enabled, this.onClick, composer, changedBits);
        return Unit.INSTANCE;
    }
}
