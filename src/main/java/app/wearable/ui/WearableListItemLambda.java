/*
 * Stores the fifteen arguments and three flag words of one ContinueScreen call, and replays the
 * call when invoked with a Composer, returning Unit.INSTANCE. The incoming changed Integer is only
 * cast. invoke forwards the fields positionally, so callers must pass the values in the order
 * ContinueScreen expects.
 */
package app.wearable.ui;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.text.b_2;


import styling.ShapedTextStyle;


public final class WearableListItemLambda implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final List items;
    public final float progress;
    public final Integer badge;
    public final int flags;
    public final boolean checked;
    public final ShapedTextStyle colors;
    public final b_2 textStyle;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final ComposableLambda icon;
    public final int changed;
    public final int changedExtra;
    public final int changedLast;

    /**
     * Each parameter is stored in the field of the same name. The last three are the flag words
     * used in invoke, and the rest are forwarded to ContinueScreen in this same order.
     */
    public WearableListItemLambda(Modifier modifier, boolean enabled, String title, String subtitle, boolean selected, List items, float progress, Integer badge, int flags, boolean checked, ShapedTextStyle colors, b_2 textStyle, Function0 onClick, Function0 onLongClick, ComposableLambda icon, int changed, int changedExtra, int changedLast) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.items = items;
        this.progress = progress;
        this.badge = badge;
        this.flags = flags;
        this.checked = checked;
        this.colors = colors;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.icon = icon;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.changedLast = changedLast;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The fields are final, so these locals hold the same values as the fields and serve only
        // the call below.
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        String title = this.title;
        String subtitle = this.subtitle;
        boolean selected = this.selected;
        List items = this.items;
        float progress = this.progress;
        Integer badge = this.badge;
        int flags = this.flags;
        boolean checked = this.checked;
        ShapedTextStyle colors = this.colors;
        b_2 textStyle = this.textStyle;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        ComposableLambda icon = this.icon;

        // The three flag words are handled differently. changed gets | 1 before
        // updateChangedFlags, so 6 becomes updateChangedFlags(7); changedExtra goes through
        // updateChangedFlags without the extra bit; and changedLast is passed as stored.
        ContinueScreenKt.ContinueScreen(modifier, enabled, title, subtitle, selected, items, progress, badge, flags, checked, colors, textStyle, onClick, onLongClick, icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra), this.changedLast);
        return Unit.INSTANCE;
    }
}
