/*
 * Restart callback for MilestoneTrack: it captures the call's modifier, index, progress model,
 * flags, list, time range, click handler and two integer masks, and invoke replays MilestoneTrack
 * with the given composer.
 */
package app.screens4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.care.model.DraraRoProgressUser;
import java.util.List;

public final class FooterLambda implements Function2 {
    public final boolean enabled;
    public final int index;

    public final boolean flag;

    public final Modifier modifier;
    public final DraraRoProgressUser model;

    public final List list;
    public final long startTime;
    public final long endTime;
    public final Function1 onClick;
    public final int changed;
    public final int changedMask;

    public FooterLambda(Modifier modifier, int index, DraraRoProgressUser model, boolean flag, List list, boolean enabled, long startTime, long endTime, Function1 onClick, int changed, int changedMask) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The two masks are handled differently: changed gets bit 0 set and goes through
        // updateChangedFlags, while changedMask is passed as stored, e.g. changed 4 and
        // changedMask 2 arrive as updateChangedFlags(5) and 2.
        MilestoneViewsKt.MilestoneTrack(this.modifier, this.index, this.model, this.flag, this.list, this.enabled, this.startTime, this.endTime, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedMask);
        return Unit.INSTANCE;
    }
}
