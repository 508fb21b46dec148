package app.program.ui;

import ui.common.PermissionEffects;

import app.screens.PlanPreviewScreen;

import SJ.F_2;

import app.schedule.MoveActivity;

import com.talratix.guarda.badges.ui.BadgesListActivity;
import com.talratix.guarda.streaks.ui.StreaksActivity;

import activitycard.ui.ActivityCardComposables2;

import app.kitreturn.KitReturnComponentsKt;

/**
 * Callback with a single capture. captured is cast per branch, so it must match the type that
 * caseIndex selects. Values above 5 run the StreaksActivity branch.
 */
public final class BadgeStreakLambda implements iK.o {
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
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                ProgramPageComposablesKt.SubtitleText((String) subtitle, composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            // This branch returns the label String rather than F_2.a.
            case 1:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).getClass();
                composer2.P(666084174);
                Object menuItem = this.captured;
                // captured must be an F0.e_2. The label is read between P and I, so keep those two
                // calls paired.
                String label = ((F0.e_2) ((F0.b_2) menuItem)).b;
                composer2.I();
                return label;
            case 2:
                Object moveActivity = this.captured;
                S0.o composer3 = (S0.o) p1;
                ((Integer) p2).getClass();
                PlanPreviewScreen.MessageItem((MoveActivity) moveActivity, composer3, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 3:
                Object badgesActivity = this.captured;
                S0.o composer4 = (S0.o) p1;
                ((Integer) p2).getClass();
                int i = BadgesListActivity.INITIAL_INDEX;
                ((BadgesListActivity) badgesActivity).Content(composer4, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 4:
                Object content = this.captured;
                S0.o composer5 = (S0.o) p1;
                ((Integer) p2).getClass();
                // Passes spreadBits(7) where every other branch passes 1.
                KitReturnComponentsKt.DeliveryKitReturnCard((a1.i_2) content, composer5, PermissionEffects.spreadBits(7));
                return F_2.a;
            case 5:
                Object iconRes = this.captured;
                S0.o composer6 = (S0.o) p1;
                ((Integer) p2).getClass();
                ActivityCardComposables2.OptionalIcon((Integer) iconRes, composer6, PermissionEffects.spreadBits(1));
                return F_2.a;
            default:
                Object streaksActivity = this.captured;
                S0.o composer7 = (S0.o) p1;
                ((Integer) p2).getClass();
                int key = StreaksActivity.groupKey;
                ((StreaksActivity) streaksActivity).Content(composer7, PermissionEffects.spreadBits(1));
                return F_2.a;
        }
    }

    /**
     * Fixes caseIndex to 1, the only branch that reads an F0.e_2.
     */
    public BadgeStreakLambda(F0.e_2 menuItem) {
        this.caseIndex = 1;
        this.captured = menuItem;
    }
}
