/*
 * Dispatches a two-argument Compose call, a Composer plus Integer changed flags, to one of seven
 * bodies chosen by caseIndex, each working on the single captured object. Six branches render a
 * composable and return Unit.INSTANCE, passing flags derived by updateChangedFlags instead of the
 * incoming ones. Branch 1 instead reads a menu item's label inside a replace group and returns
 * that String.
 */
package app.program.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.screens.PlanPreviewScreen;


import app.schedule.MoveActivity;

import com.talratix.guarda.badges.ui.BadgesListActivity;
import com.talratix.guarda.streaks.ui.StreaksActivity;

import activitycard.ui.ActivityCardComposables2;

import app.kitreturn.KitReturnComponentsKt;

public final class BadgeStreakLambda implements Function2 {
    /**
     * 0 through 5 pick explicit branches, and any other value renders the streaks screen. captured
     * must match the cast in the chosen branch, or invoke throws ClassCastException.
     */
    public final int caseIndex;
    public final Object captured;

    public BadgeStreakLambda(int i, int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                Object subtitle = this.captured;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ProgramPageComposablesKt.SubtitleText((String) subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // This branch returns the label String rather than Unit.INSTANCE.
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // Start and end must pair, so the label is read into a local inside the group and
                // returned only after endReplaceGroup. Returning between the two calls would leave
                // the group open.
                composer2.startReplaceGroup(666084174);
                Object menuItem = this.captured;
                // The captured object is cast to F0.b_2 and then to F0.e_2, so it must be both
                // types; the label is its b field.
                String label = ((F0.e_2) ((F0.b_2) menuItem)).b;
                composer2.endReplaceGroup();
                return label;
            case 2:
                Object moveActivity = this.captured;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                PlanPreviewScreen.MessageItem((MoveActivity) moveActivity, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Object badgesActivity = this.captured;
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                int i = BadgesListActivity.INITIAL_INDEX;
                ((BadgesListActivity) badgesActivity).Content(composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Object content = this.captured;
                Composer composer5 = (Composer) p1;
                ((Integer) p2).getClass();
                // Unlike the other branches, this one derives its flags from 7 rather than 1.
                KitReturnComponentsKt.DeliveryKitReturnCard((ComposableLambda) content, composer5, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 5:
                Object iconRes = this.captured;
                Composer composer6 = (Composer) p1;
                ((Integer) p2).getClass();
                ActivityCardComposables2.OptionalIcon((Integer) iconRes, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Object streaksActivity = this.captured;
                Composer composer7 = (Composer) p1;
                ((Integer) p2).getClass();
                int key = StreaksActivity.groupKey;
                ((StreaksActivity) streaksActivity).Content(composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The one constructor that fixes caseIndex, always to 1, which ties an F0.e_2 menu item to the
     * label branch.
     */
    public BadgeStreakLambda(F0.e_2 menuItem) {
        this.caseIndex = 1;
        this.captured = menuItem;
    }
}
