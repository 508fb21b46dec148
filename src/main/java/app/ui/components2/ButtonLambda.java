/*
 * Wraps SearchHint as a composable lambda that can skip. It uses the incoming changed flags to
 * decide whether to draw the hint with the stored label, colour and click handler.
 */
package app.ui.components2;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ButtonLambda implements Function2 {
    public final String label;
    public final long labelColor;
    public final Function0 onClick;

    public ButtonLambda(String label, long labelColor, Function0 onClick) {
        this.label = label;
        this.labelColor = labelColor;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits set the first shouldExecute argument. For 6, 6 & 3 = 2, so it passes
        // false; for 3, it passes true. Bit 0 goes as the second argument.
        int intValue = (Integer) obj2;
        // Passes a plain 0 as the last SearchHint argument, unlike DefaultButtonLambda, which
        // passes RecomposeScopeImplKt.updateChangedFlags(1). Draws only when composer.r returns true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SearchBarKt.SearchHint(this.label, this.labelColor, this.onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
