/*
 * Selects by kind among composable bodies that take no stored arguments. Kind 0 renders nothing
 * and only skips the group when allowed. Kinds 1, 2, 3, 5 and every value above 5 each call a
 * single loading or empty-state composable with updateChangedFlags(1). Kind 4 draws its
 * placeholder only when the Composer says it must execute.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.game.components.GameScreenComponentsKt;

import app.journey.ui.DraraRoComposablesKt;

import app.progress.UnplannedActivityScreenKt;


import app.ui.session2.SessionComposables;

import academy.episodes.SeriesScreenKt;

import personal.goals.PriroVelComposables;



public final /* synthetic */ class ComposableSwitchLambda implements Function2 {
    public final /* synthetic */ int kind;

    /**
     * The one-argument form uses its argument as kind.
     */
    public /* synthetic */ ComposableSwitchLambda(int i) {
        this.kind = i;
    }

    /**
     * The two-argument form ignores the first int and takes kind from the second.
     */
    public /* synthetic */ ComposableSwitchLambda(int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer j = (Composer) obj;
                int bits = (Integer) obj2;
                // The first argument is false only when the low two bits equal 2 (2 & 3 is 2), and
                // true for 3; bit 0 goes in as the second argument. A false result skips to the
                // group end.
                if (!j.shouldExecute((bits & 3) != 2, bits & 1)) {
                    j.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer j2 = (Composer) obj;
                ((Integer) obj2).intValue();
                GameScreenComponentsKt.GameLoadingIndicator(j2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer j3 = (Composer) obj;
                ((Integer) obj2).intValue();
                DraraRoComposablesKt.LoadingPlaceholder(j3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer j4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SessionComposables.SessionInfoText(j4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer j5 = (Composer) obj;
                int bits1 = (Integer) obj2;
                if (j5.shouldExecute((bits1 & 3) != 2, bits1 & 1)) {
                    // The placeholder gets 0 as its flags, not updateChangedFlags(1) as the other
                    // kinds use.
                    PriroVelComposables.PriroVelLoadingPlaceholder(j5, 0);
                } else {
                    j5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer j6 = (Composer) obj;
                ((Integer) obj2).intValue();
                SeriesScreenKt.LoadingIndicator(j6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind above 5, not only 6, lands here and shows EmptyActivityState.
            default:
                Composer j7 = (Composer) obj;
                ((Integer) obj2).intValue();
                UnplannedActivityScreenKt.EmptyActivityState(j7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
