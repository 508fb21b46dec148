package app.screens4;

import app.care.model.Milestones;
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase;

/**
 * Calls PhaseList again with the captured arguments; the incoming flags only need to be a non-null
 * Integer.
 */
public final class PhaseContentLambda implements iK.o {
    public final DraraRoPhase phase;
    public final h1.k_2 modifier;
    public final iK.k_2 onAction;
    public final iK.k_2 onSelect;
    public final iK.k_2 onClick;
    public final Integer count;
    public final Milestones model;

    public PhaseContentLambda(h1.k_2 modifier, Milestones model, Integer count, DraraRoPhase phase, iK.k_2 onAction, iK.k_2 onSelect, iK.k_2 onClick, int changed) {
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
        S0.o composer = (S0.o) composerArg;
        ((Integer) flagsArg).getClass();
        // The flags passed are always the fixed value 196609, whatever flagsArg was. A null
        // flagsArg has already thrown NullPointerException.
        MilestoneViewsKt.PhaseList(this.modifier, this.model, this.count, this.phase, this.onAction, this.onSelect, this.onClick, composer, Bp.h_2.j(196609));
        return SJ.F_2.a;
    }
}
