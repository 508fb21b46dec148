/*
 * Wraps either a date row or an action effect as a Compose content lambda. Each constructor fixes
 * kind, so the overload used decides which branch invoke runs.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import effects.ActionEffectsKt;



import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class ScreenDateLambda implements Function2 {
    public final int kind;
    /**
     * For kind 0 this is passed to DateRow as data. For kind 1 it is the caller's bits, ORed with
     * 1 before updateChangedFlags.
     */
    public final int changed;
    public final Object target;

    public ScreenDateLambda(int changed, Function0 action) {
        this.kind = 1;
        this.target = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The stored changed value is an argument of DateRow here, while the flags are
                // always updateChangedFlags(1).
                PlanPreviewScreen.DateRow(this.changed, (Date) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                ActionEffectsKt.ActionEffect((Function0) this.target, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 0, so invoke calls DateRow with this date and the given changed value.
     */
    public ScreenDateLambda(int changed, int ignored, Date date) {
        this.kind = 0;
        this.changed = changed;
        this.target = date;
    }
}
