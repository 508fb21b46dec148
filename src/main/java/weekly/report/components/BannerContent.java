/*
 * Holds the arguments of one BannerComponents.Banner call and repeats that call with the invoking
 * composer each time the lambda runs, passing the same modifier, texts, icon, color and callbacks.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class BannerContent implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final String title;
    public final String message;
    public final int iconRes;
    public final long color;
    public final Function1 onAction;
    public final Function0 onClose;
    /**
     * Flags of the original call. Bit 0 is set before updateChangedFlags, so 6 becomes 7 and 1
     * stays 1.
     */
    public final int changed;
    /**
     * Passed to Banner as its last argument, after the flags.
     */
    public final int defaults;

    public BannerContent(Modifier modifier, boolean selected, String title, String message, int iconRes, long color, Function1 onAction, Function0 onClose, int changed, int defaults) {
        this.modifier = modifier;
        this.selected = selected;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.color = color;
        this.onAction = onAction;
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Computed on each invoke and never stored, so every run starts from the same captured
        // flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        BannerComponents.Banner(modifier, selected, title, message, iconRes, color, onAction, onClose, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
