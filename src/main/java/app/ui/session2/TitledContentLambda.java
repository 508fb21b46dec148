/*
 * Restart block for a session button with a title, an icon resource and three colors. On each
 * invoke it runs SessionComponents.SessionButton with the captured values in constructor order.
 * The captured $changed gets its lowest bit set and goes through updateChangedFlags. The captured
 * $changed1 is passed as the second flags word without change.
 */
package app.ui.session2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;


import app.sections.CbtSession;



public final class TitledContentLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final long backgroundColor;
    public final long contentColor;
    /**
     * An int resource id, passed to SessionButton right after the title.
     */
    public final int iconRes;
    public final long borderColor;
    /**
     * Handed to SessionButton as its Function1 argument, the last value before the composer.
     */
    public final Function1 onSessionClick;
    public final CbtSession item;
    public final Modifier modifier;
    public final String title;

    public TitledContentLambda(Modifier modifier, CbtSession item, String title, int iconRes, long backgroundColor, long contentColor, long borderColor, Function1 onSessionClick, int changed, int changed1) {
        this.modifier = modifier;
        this.item = item;
        this.title = title;
        this.iconRes = iconRes;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.onSessionClick = onSessionClick;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Only the first flags word is adjusted, and $changed1 is passed exactly as captured.
        SessionComponents.SessionButton(this.modifier, this.item, this.title, this.iconRes, this.backgroundColor, this.contentColor, this.borderColor, this.onSessionClick, (Composer) composerArg, i, this.$changed1);
        return Unit.INSTANCE;
    }
}
