/*
 * Same shape as BannerContent: it captures one Banner call's arguments and issues that call again
 * with the composer passed to invoke.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class BannerRecomposeContent implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final String title;
    public final String message;
    public final int iconRes;
    public final long color;
    public final Function1 onAction;
    public final Function0 onClose;
    /**
     * Flags of the captured call. invoke ORs in 1 first, so for example 0 becomes 1 and 2 becomes
     * 3.
     */
    public final int changed;
    /**
     * Handed to Banner unchanged as its final argument.
     */
    public final int defaults;

    public BannerRecomposeContent(Modifier modifier, boolean selected, String title, String message, int iconRes, long color, Function1 onAction, Function0 onClose, int changed, int defaults) {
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
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Argument order matches the constructor, with the composer, the updated flags and
        // defaults placed after onClose.
        BannerComponents.Banner(modifier, selected, title, message, iconRes, color, onAction, onClose, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
