/*
 * Re-runs one of three composables with a stored object each time Compose invokes it with a
 * Composer and an int. The int must be a Number; it is unboxed and its value ignored. kind picks
 * the target: 0 calls SessionSetupComposables.RenderStageLabel, 1 calls
 * HeartRateSection.HeartRateHistoryLink, and any other value calls SupportScreenKt.EmailLink.
 * Every branch returns Unit.INSTANCE.
 */
package app.sessionsetup;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;




import activities.HeartRateSection;

import app.navigation13.SupportScreenKt;

/**
 * The stored object's type must match kind. Kind 0 expects an Modifier, kind 1 a Function0, and any
 * other kind an Function1, or the cast in invoke throws.
 */
public final class ClickLambda implements Function2 {
    public final int kind;
    public final Object $$this$RenderStageLabel;
    public final int $$changed;

    /**
     * Keeps the caller's kind as given, so the stored object must already have the type that kind
     * needs.
     */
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
                // Unlike the other kinds, kind 0 passes $$changed as its own argument and only
                // updateChangedFlags(1) as the last one.
                SessionSetupComposables.RenderStageLabel((Modifier) this.$$this$RenderStageLabel, (Composer) p1, this.$$changed, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) p2).intValue();
                HeartRateSection.HeartRateHistoryLink((Function0) this.$$this$RenderStageLabel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                SupportScreenKt.EmailLink((Function1) this.$$this$RenderStageLabel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 0, so the stored Modifier always reaches RenderStageLabel.
     */
    public ClickLambda(Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.$$changed = changed;
        this.$$this$RenderStageLabel = modifier;
    }
}
