/*
 * Replays a MetaInformationItem call with the captured modifier, title, icon resource and style
 * each time it is invoked with a Composer. The second argument is never read.
 */
package activitycard.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;






public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    /**
     * Boxed, so it can hold null; it reaches MetaInformationItem as-is, with no check here.
     */
    public final Integer iconRes;
    public final MetaInformationItemStyle style;
    public final int changedFlags;
    /**
     * Kept apart from changedFlags because the callee takes it as its own trailing parameter.
     */
    public final int defaultFlags;

    public ButtonLambda(Modifier modifier, String title, Integer iconRes,
                        MetaInformationItemStyle style, int changedFlags, int defaultFlags) { super(); this.modifier = modifier; this.title = title; this.iconRes = iconRes; this.style = style; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // changedFlags gets its lowest bit set before RecomposeScopeImplKt.updateChangedFlags, while defaultFlags is forwarded
        // unchanged.
        MetaInformationItemKt.MetaInformationItem(modifier, title, iconRes, style, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
