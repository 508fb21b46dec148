/*
 * Captures every argument of one WebViewScreen call so that Compose can run the same call again,
 * as a two-argument function of a Composer and an int. Invoke ignores the int, sets the low bit on
 * the stored flags, converts them with updateChangedFlags and forwards all stored values in call
 * order.
 */
package app.screens2;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import calibration.CalibrationRepository2;



import kotlin.jvm.functions.Function0;


public final class ScreenContentLambda implements Function2 {
    public final CalibrationRepository2 actions;
    public final Function0 content;
    public final int flags;
    public final boolean loading;
    public final Function1 onAction;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Modifier state;
    public final String subtitle;
    public final String title;
    public final boolean visible;

    /**
     * Parameters map to fields by position, not by name. The first string is title and the second
     * is subtitle. The first boolean is visible and the second is loading. The three Function1
     * values become onAction, onDismiss and onConfirm in that order.
     */
    public ScreenContentLambda(String string2, boolean bl, Modifier modifier2, String string3, boolean bl2, CalibrationRepository2 calibrationRepository2, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int n) {
        this.title = string2;
        this.visible = bl;
        this.state = modifier2;
        this.subtitle = string3;
        this.loading = bl2;
        this.actions = calibrationRepository2;
        this.onAction = function1;
        this.onDismiss = function12;
        this.onConfirm = function13;
        this.content = function0;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int n = this.flags;
        // Bit 0 is set before updateChangedFlags, so stored flags of 6 are passed on as 7.
        WebViewScreenKt.WebViewScreen(this.title, this.visible, this.state, this.subtitle, this.loading, this.actions, this.onAction, this.onDismiss, this.onConfirm, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(n | 1));
        return Unit.INSTANCE;
    }
}
