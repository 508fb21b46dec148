/*
 * Restart callback for PhaseList: it captures a modifier, a Milestones model, a boxed Integer
 * count, a phase and three one-argument handlers, and invoke replays PhaseList with the composer
 * it is given.
 */
package app.screens4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.care.model.Milestones;
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase;

public final class PhaseContentLambda implements Function2 {
    public final DraraRoPhase phase;
    public final Modifier modifier;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final Function1 onClick;
    public final Integer count;
    public final Milestones model;

    public PhaseContentLambda(Modifier modifier, Milestones model, Integer count, DraraRoPhase phase, Function1 onAction, Function1 onSelect, Function1 onClick, int changed) {
        this.modifier = modifier;
        this.model = model;
        this.count = count;
        this.phase = phase;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The mask is a fixed literal run through updateChangedFlags, so every replay passes the
        // same value.
        MilestoneViewsKt.PhaseList(this.modifier, this.model, this.count, this.phase, this.onAction, this.onSelect, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
