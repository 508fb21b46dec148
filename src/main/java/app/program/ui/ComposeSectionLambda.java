/*
 * Holds no captured state, so caseIndex alone picks which of eight bodies runs when invoked with
 * two arguments. Most branches treat those arguments as a Composer and Integer changed flags and
 * draw a fixed composable. They either let shouldExecute decide whether to skip, or pass flags
 * made by updateChangedFlags(1). Branch 2 is different: its arguments are a saver scope and a
 * T1.b_2, and it returns a list built from that object's entries.
 */
package app.program.ui;



import app.compose.bridge.FoundationLayoutBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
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

import colors.AppColors;

import app.streaks.StreaksDimens;

import app.header.HeaderImageDefaults;

import app.ui.state2.p_2;


import t0.n_2;
import t0.d_2;

import java.util.ArrayList;
import java.util.List;

public final class ComposeSectionLambda implements Function2 {
    /**
     * Values 0 to 6 are explicit, and any other value shows the MFA subtitle.
     */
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
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The low two bits decide skipping. With intValue 2, 2 & 3 is 2, so the first
                // argument is false and the composer may skip; with intValue 3 it is true and the
                // header is drawn. Bit 0 goes in as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier.a_2 modifierCompanion = Modifier.Companion;
                    // The header spans the full width at HeaderImageDefaults.height, takes the
                    // theme's iconTint color and uses HeaderImageDefaults.style.
                    TextBlock.showText(t0.E0_2.f(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), HeaderImageDefaults.height), ((AppColors) composer.consume(ThemeLocals.colors)).iconTint, null, 0.0f, 2131231339, HeaderImageDefaults.style, null, null, composer, 1572870, 412);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                LoadingIndicatorKt.GradientSpinner(composer2, spreadBits);
                return Unit.INSTANCE;
            case 2:
                // Saves every locale of the list with the locale saver
                p_2 saverScope = (p_2) p1;
                // Unlike the other branches, this one returns the saved list rather than Unit.INSTANCE. p1
                // must be a p_2 and p2 a T1.b_2.
                List<T1.a_2> locales = ((T1.b_2) p2).a;
                // Sizing the list to locales.size() up front means it never has to grow. An empty
                // input returns an empty list.
                ArrayList list = new ArrayList<>(locales.size());
                int size = locales.size();
                for (int i = 0; i < size; i++) {
                    // Each entry is saved with E_2.A and the same saverScope, so the result
                    // matches the input index for index and keeps its order.
                    list.add(E_2.a((T1.a_2) locales.get(i), E_2.A, saverScope));
                }
                return list;
            case 3:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(1);
                GardeNexComposables.GardeNexSubtitle(composer3, spreadBits2);
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (composer4.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Modifier.a_2 modifierCompanion2 = Modifier.Companion;
                    h1.g_2 alignment3 = Alignment.Companion.getCenter();
                    // The modifier centres the content in the available space and sizes it to
                    // Dimens.spacingTinyThree. The theme's progressIndicator color and
                    // Dimens.sizeFortyEightTwo are passed along to k1_2.a.
                    k1_2.a(FoundationLayoutBridges.size(n_2.a.e(modifierCompanion2, alignment3), Dimens.spacingTinyThree), ((AppColors) composer4.consume(ThemeLocals.colors)).progressIndicator, Dimens.sizeFortyEightTwo, 0L, 0, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                if (composer5.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    Modifier.a_2 modifierCompanion3 = Modifier.Companion;
                    float maxHeight = StreaksDimens.maxHeight;
                    // The modifier first fills the width with its height capped at
                    // StreaksDimens.maxHeight. d_2.a then applies 1.6741072f to it before the node
                    // is emitted.
                    ScreenHelpersKt.emitLayoutNode(composer5, d_2.a(1.6741072f, t0.E0_2.s(SizeKt.fillMaxWidth(modifierCompanion3, 1.0f), 0.0f, maxHeight, 1), false));
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).getClass();
                int spreadBits3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ExerciseHistoryKt.actionRow(composer6, spreadBits3);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).getClass();
                int spreadBits4 = RecomposeScopeImplKt.updateChangedFlags(1);
                MfaSetupScreenKt.Subtitle(composer7, spreadBits4);
                return Unit.INSTANCE;
        }
    }
}
