/*
 * Replays one text composable with the stored string, chosen by kind. Kind 0 uses WorkoutLabel,
 * kind 1 the referral IconLabel, and any other kind BadgeIcon, each with updateChangedFlags(1).
 */
package app.ui.lambdas;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import referral.program.details.ReferralComponentsKt;

import app.badges8.BadgesUiKt;


public final class TextContentLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * Kind comes from the last parameter, and the middle int is ignored.
     */
    public TextContentLambda(String string2, int n, int n2) {
        this.kind = n2;
        this.text = string2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The string and composer are taken before the switch so every branch shares them. The
        // changed int is not used.
        String text = this.text;
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        switch (this.kind) {
            default: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                BadgesUiKt.BadgeIcon(text, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                ReferralComponentsKt.IconLabel(text, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        ClassWorkoutScreenKt.WorkoutLabel(text, composer, n);
        return Unit.INSTANCE;
    }
}
