/*
 * Restart callback for MilestoneTimelineRow: the constructor stores each argument of that call,
 * including a style, a progress model, an entry list, a time range, an expanded flag and expand,
 * collapse and click handlers. Invoke replays the call with the composer it receives. Fields are
 * declared in a different order from the parameters, but each is assigned from its namesake, so
 * the callee gets them in constructor order.
 */
package app.screens4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.care.model.DraraRoProgressUser;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class ListLambda implements Function2 {
    public final int index;
    public final String text;
    public final long startTime;
    public final long endTime;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final h1.g_2.a_2 style;
    public final DraraRoProgressUser model;
    public final List entries;
    public final boolean expanded;
    public final Function1 onExpand;
    public final Function1 onCollapse;
    public final Function0 onClick;
    public final int changed;

    public ListLambda(int index, Modifier modifier, String title, String subtitle, String text, boolean enabled, h1.g_2.a_2 style, DraraRoProgressUser model, List entries, long startTime, long endTime, boolean expanded, Function1 onExpand, Function1 onCollapse, Function0 onClick, int ignoredFlags, int changed) {
        this.index = index;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.enabled = enabled;
        this.style = style;
        this.model = model;
        this.entries = entries;
        this.startTime = startTime;
        this.endTime = endTime;
        this.expanded = expanded;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Two masks go to the callee: the constant 1 and the captured changed, each through
        // updateChangedFlags; bit 0 is not or-ed into changed, so 6 arrives as
        // updateChangedFlags(6).
        MilestoneViewsKt.MilestoneTimelineRow(this.index, this.modifier, this.title, this.subtitle, this.text, this.enabled, this.style, this.model, this.entries, this.startTime, this.endTime, this.expanded, this.onExpand, this.onCollapse, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.changed));
        return Unit.INSTANCE;
    }
}
