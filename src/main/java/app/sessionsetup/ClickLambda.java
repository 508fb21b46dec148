package app.sessionsetup;

import kotlin.jvm.functions.Function0;

import function.o;

import Bp.h_2;

import SJ.F_2;

import activities.HeartRateSection;

import app.navigation13.SupportScreenKt;

/**
 * The stored object's type must match kind. Kind 0 expects an h1.k_2, kind 1 a Function0, and any
 * other kind an iK.k_2, or the cast in invoke throws.
 */
public final class ClickLambda implements o {
    public final int kind;
    public final Object $$this$RenderStageLabel;
    public final int $$changed;

    public ClickLambda(SJ.e_2 function, int changed, int kind) {
        this.kind = kind;
        this.$$this$RenderStageLabel = function;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ((Number) p2).intValue();
                // Unlike the other branches, changed goes in as a plain argument, and the flag
                // slot gets a fixed 1.
                SessionSetupComposables.RenderStageLabel((h1.k_2) this.$$this$RenderStageLabel, (S0.o) p1, this.$$changed, h_2.j(1));
                return F_2.a;
            case 1:
                ((Number) p2).intValue();
                HeartRateSection.HeartRateHistoryLink((Function0) this.$$this$RenderStageLabel, (S0.o) p1, h_2.j(this.$$changed | 1));
                return F_2.a;
            default:
                ((Number) p2).intValue();
                SupportScreenKt.EmailLink((iK.k_2) this.$$this$RenderStageLabel, (S0.o) p1, h_2.j(this.$$changed | 1));
                return F_2.a;
        }
    }

    /**
     * This constructor always produces kind 0. defaults is not stored.
     */
    public ClickLambda(h1.k_2 modifier, int changed, int defaults) {
        this.kind = 0;
        this.$$changed = changed;
        this.$$this$RenderStageLabel = modifier;
    }
}
