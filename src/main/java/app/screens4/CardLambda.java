/*
 * Restart callback for MilestoneTimelineItem: the constructor captures every argument of that
 * call, and invoke replays the call with the composer it is handed. Fields are declared in a
 * different order, but each is assigned from the parameter of the same name, so invoke passes them
 * in constructor order. The callee takes two changed masks rather than one.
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

public final class CardLambda implements Function2 {
    public final int index;
    public final String text;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final boolean visible;
    public final float spacing;
    public final h1.g_2.a_2 model;
    public final DraraRoProgressUser items;
    public final List list;
    public final Function1 onLeft;
    public final Function1 onRight;
    public final Function0 onClick;
    public final boolean flag;
    public final int changed;

    public CardLambda(int index, Modifier modifier, String title, String subtitle, String text, boolean enabled, h1.g_2.a_2 model, DraraRoProgressUser items, List list, long startTime, long endTime, boolean flag, float spacing, boolean visible, Function1 onLeft, Function1 onRight, Function0 onClick, int ignoredFlags, int changed) {
        this.index = index;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.enabled = enabled;
        this.model = model;
        this.items = items;
        this.list = list;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flag = flag;
        this.spacing = spacing;
        this.visible = visible;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The first mask is the constant 1 through updateChangedFlags; the second is the captured
        // changed through updateChangedFlags without bit 0 or-ed in, so changed 6 goes in as
        // updateChangedFlags(6).
        MilestoneViewsKt.MilestoneTimelineItem(this.index, this.modifier, this.title, this.subtitle, this.text, this.enabled, this.model, this.items, this.list, this.startTime, this.endTime, this.flag, this.spacing, this.visible, this.onLeft, this.onRight, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.changed));
        return Unit.INSTANCE;
    }
}
