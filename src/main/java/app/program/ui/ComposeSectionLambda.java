package app.program.ui;

import ui.common.PermissionEffects;

import SJ.F_2;

import androidx.compose.material.k1_2;
import androidx.compose.ui.text.E_2;

import app.ui.components4.TextBlock;

import app.signup.ScreenHelpersKt;

import gardenex.GardeNexComposables;

import app.enrollment.ui.LoadingIndicatorKt;

import app.exercise.history.ExerciseHistoryKt;

import app.ui.auth.MfaSetupScreenKt;

import app.ui.dimens11.Dimens;

import app.compose.screen.ThemeLocals;

import app.theme.AppColors;

import app.streaks.StreaksDimens;

import app.header.HeaderImageDefaults;

import app.ui.state2.p_2;

import h1.k_2;

import t0.E0_2;
import t0.n_2;
import t0.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback with no captures; caseIndex alone picks the branch. Any value above 6 runs the
 * MfaSetupScreenKt.Subtitle branch.
 */
public final class ComposeSectionLambda implements iK.o {
    public final int caseIndex;

    public ComposeSectionLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public ComposeSectionLambda(int i, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                S0.o composer = (S0.o) p1;
                int intValue = ((Integer) p2).intValue();
                // Content is emitted only when r returns true, and H runs otherwise. For p2 = 2,
                // (2 & 3) != 2 is false.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    k_2.a_2 modifierCompanion = k_2.a_2.a;
                    TextBlock.showText(E0_2.f(E0_2.e(modifierCompanion, 1.0f), HeaderImageDefaults.height), ((AppColors) composer.N(ThemeLocals.colors)).iconTint, null, 0.0f, 2131231339, HeaderImageDefaults.style, null, null, composer, 1572870, 412);
                } else {
                    composer.H();
                }
                return F_2.a;
            case 1:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).getClass();
                int spreadBits = PermissionEffects.spreadBits(1);
                LoadingIndicatorKt.GradientSpinner(composer2, spreadBits);
                return F_2.a;
            case 2:
                // Saves every locale of the list with the locale saver
                p_2 saverScope = (p_2) p1;
                // Unlike the other branches, this one returns the saved list rather than F_2.a. p1
                // must be a p_2 and p2 a T1.b_2.
                List<T1.a_2> locales = ((T1.b_2) p2).a;
                // Sized to the input, so the list does not grow in the loop. An empty locale list
                // yields an empty list, and three locales give three saved entries at the same
                // indexes.
                ArrayList list = new ArrayList<>(locales.size());
                int size = locales.size();
                for (int i = 0; i < size; i++) {
                    list.add(E_2.a((T1.a_2) locales.get(i), E_2.A, saverScope));
                }
                return list;
            case 3:
                S0.o composer3 = (S0.o) p1;
                ((Integer) p2).getClass();
                int spreadBits2 = PermissionEffects.spreadBits(1);
                GardeNexComposables.GardeNexSubtitle(composer3, spreadBits2);
                return F_2.a;
            case 4:
                S0.o composer4 = (S0.o) p1;
                int intValue2 = ((Integer) p2).intValue();
                // Same bit check as case 0: p2 = 2 goes to H, p2 = 3 draws the indicator.
                if (composer4.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    k_2.a_2 modifierCompanion2 = k_2.a_2.a;
                    h1.g_2 alignment3 = h1.e_2.a_2.e;
                    k1_2.a(E0_2.n(n_2.a.e(modifierCompanion2, alignment3), Dimens.spacingTinyThree), ((AppColors) composer4.N(ThemeLocals.colors)).progressIndicator, Dimens.sizeFortyEightTwo, 0L, 0, composer4, 0);
                } else {
                    composer4.H();
                }
                return F_2.a;
            case 5:
                S0.o composer5 = (S0.o) p1;
                int intValue3 = ((Integer) p2).intValue();
                if (composer5.r(intValue3 & 1, (intValue3 & 3) != 2)) {
                    k_2.a_2 modifierCompanion3 = k_2.a_2.a;
                    float maxHeight = StreaksDimens.maxHeight;
                    ScreenHelpersKt.emitLayoutNode(composer5, d_2.a(1.6741072f, E0_2.s(E0_2.e(modifierCompanion3, 1.0f), 0.0f, maxHeight, 1), false));
                } else {
                    composer5.H();
                }
                return F_2.a;
            case 6:
                S0.o composer6 = (S0.o) p1;
                ((Integer) p2).getClass();
                int spreadBits3 = PermissionEffects.spreadBits(1);
                ExerciseHistoryKt.actionRow(composer6, spreadBits3);
                return F_2.a;
            default:
                S0.o composer7 = (S0.o) p1;
                ((Integer) p2).getClass();
                int spreadBits4 = PermissionEffects.spreadBits(1);
                MfaSetupScreenKt.Subtitle(composer7, spreadBits4);
                return F_2.a;
        }
    }
}
