package app.screens4;

import app.care.model.DraraRoProgressUser;
import kotlin.jvm.functions.Function0;
import java.util.List;

/**
 * Calls PhaseLabel again with the captured arguments; flagsArg must be a non-null Integer.
 */
public final class HeaderLambda implements iK.o {
    public final String title;
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 content;
    public final boolean checked;
    public final DraraRoProgressUser model;
    public final List items;
    public final iK.k_2 onClick;
    public final n1.I_2 icon;
    public final int changed;

    public HeaderLambda(h1.k_2 modifier, String title, boolean enabled, boolean selected, n1.I_2 icon, boolean checked, DraraRoProgressUser model, List items, iK.k_2 onClick, Function0 content, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.checked = checked;
        this.model = model;
        this.items = items;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) flagsArg).getClass();
        // The lowest bit of changed is always set: 6 becomes 7, and 7 stays 7. Swapping enabled,
        // selected and checked still compiles.
        MilestoneViewsKt.PhaseLabel(this.modifier, this.title, this.enabled, this.selected, this.icon, this.checked, this.model, this.items, this.onClick, this.content, composer, Bp.h_2.j(this.changed | 1));
        return SJ.F_2.a;
    }
}
