package app.screens4;

import app.care.model.DraraRoProgressUser;
import java.util.List;

/**
 * Calls MilestoneTrack again with the captured arguments; flagsArg must be a non-null Integer.
 */
public final class FooterLambda implements iK.o {
    public final boolean enabled;
    public final int index;

    public final boolean flag;

    public final h1.k_2 modifier;
    public final DraraRoProgressUser model;

    public final List list;
    public final long startTime;
    public final long endTime;
    public final iK.k_2 onClick;
    public final int changed;
    public final int changedMask;

    public FooterLambda(h1.k_2 modifier, int index, DraraRoProgressUser model, boolean flag, List list, boolean enabled, long startTime, long endTime, iK.k_2 onClick, int changed, int changedMask) {
        this.modifier = modifier;
        this.index = index;
        this.model = model;
        this.flag = flag;
        this.list = list;
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) flagsArg).getClass();
        // The lowest bit of changed is set, for example 2 becomes 3, while changedMask passes
        // through as is. Swapping flag and enabled, or startTime and endTime, still compiles.
        MilestoneViewsKt.MilestoneTrack(this.modifier, this.index, this.model, this.flag, this.list, this.enabled, this.startTime, this.endTime, this.onClick, composer, Bp.h_2.j(this.changed | 1), this.changedMask);
        return SJ.F_2.a;
    }
}
