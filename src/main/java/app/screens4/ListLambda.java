package app.screens4;

import app.care.model.DraraRoProgressUser;
import kotlin.jvm.functions.Function0;
import java.util.List;

/**
 * Calls MilestoneTimelineRow again with the captured arguments; flagsArg must be a non-null
 * Integer.
 */
public final class ListLambda implements iK.o {
    public final int index;
    public final String text;
    public final long startTime;
    public final long endTime;
    public final h1.k_2 modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final h1.g_2.a_2 style;
    public final DraraRoProgressUser model;
    public final List entries;
    public final boolean expanded;
    public final iK.k_2 onExpand;
    public final iK.k_2 onCollapse;
    public final Function0 onClick;
    public final int changed;

    /**
     * The parameter order matches the call below, not the order of the field declarations.
     */
    public ListLambda(int index, h1.k_2 modifier, String title, String subtitle, String text, boolean enabled, h1.g_2.a_2 style, DraraRoProgressUser model, List entries, long startTime, long endTime, boolean expanded, iK.k_2 onExpand, iK.k_2 onCollapse, Function0 onClick, int ignoredFlags, int changed) {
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
        S0.o composer = (S0.o) composerArg;
        ((Integer) flagsArg).getClass();
        // The first flag is fixed at 1 and the stored changed is the second. Swapping the three
        // Strings, the two longs or onExpand and onCollapse still compiles.
        MilestoneViewsKt.MilestoneTimelineRow(this.index, this.modifier, this.title, this.subtitle, this.text, this.enabled, this.style, this.model, this.entries, this.startTime, this.endTime, this.expanded, this.onExpand, this.onCollapse, this.onClick, composer, Bp.h_2.j(1), Bp.h_2.j(this.changed));
        return SJ.F_2.a;
    }
}
