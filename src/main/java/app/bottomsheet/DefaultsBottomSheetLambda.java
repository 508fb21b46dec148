/*
 * Captures the arguments of a defaults bottom sheet and replays them: invoke takes a Composer and
 * an Integer and calls DefaultsBottomSheet.showSheetWithDefaults with the stored values, that
 * composer and freshly computed changed flags.
 */
package app.bottomsheet;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DefaultsBottomSheetLambda implements Function2 {
    public final boolean visible;
    public final int style;
    public final int titleRes;
    public final Function0 onDismiss;
    public final int iconRes;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    /**
     * Set from the constructor's wasHandled argument and passed unchanged as the last argument of
     * showSheetWithDefaults; the count argument is not stored.
     */
    public final int flags;

    public DefaultsBottomSheetLambda(boolean visible, int style, int titleRes, Function0 onDismiss, int iconRes, Function0 onPrimary, Function0 onSecondary, int count, int wasHandled) {
        this.visible = visible;
        this.style = style;
        this.titleRes = titleRes;
        this.onDismiss = onDismiss;
        this.iconRes = iconRes;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = wasHandled;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        Composer composer = (Composer) component;
        ((Integer) other).getClass();
        // The input to updateChangedFlags is always the literal 1, never a stored value.
        int l = RecomposeScopeImplKt.updateChangedFlags(1);
        DefaultsBottomSheet.showSheetWithDefaults(this.visible, this.style, this.titleRes, this.onDismiss, this.iconRes, this.onPrimary, this.onSecondary, composer, l, this.flags);
        return Unit.INSTANCE;
    }
}
