/*
 * Bundles a branch id and two captured objects into one Function2 that Compose invokes with a
 * Composer and an int mask, so what factory and second hold depends entirely on id. Cases 0, 2 and
 * the default forward to existing screen or item functions, and case 3 draws a full-width form
 * text field from a field state and a click callback. Case 1 builds its layout inline: an outer
 * node holding a section title and an inner node with up to two texts, one from the Integer in
 * factory and one from the Integer in second.
 */
package pelvic.profile.questions;

import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.bridge.MaterialBridges;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import S0.F1_2;


import app.callbacks2.ProfileFieldItemKt;
import app.home.cards.PainChartKt;
import app.signup.ScreenHelpersKt;
import app.ui.composables.CustomClickableFormTextFieldKt;
import app.ui.composables.CustomClickableFormTextFieldState;
import app.compose.lambda.ErrorMessages;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;
import app.pair.ModifierExtKt;
import app.reschedule2.RescheduleScreen;
import colors.AppColors;
import app.ui.dimens11.Dimens;
import plot.ProfileField;

import androidx.compose.ui.node.LayoutNode$a;
import androidx.compose.ui.node.g_2;

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;
import com.talratix.guarda.domain.member.MemberUnitType;


import kotlin.jvm.functions.Function0;

import t0.X0_2;

import java.util.Arrays;

public final class MultiScreenLambda implements Function2 {
    /**
     * Picks the invoke branch; every value other than 0 to 3 takes the default branch.
     */
    public final int id;
    public final Object factory;
    public final Object second;

    /**
     * The int n becomes id, and the third parameter, though named id, is stored in second.
     */
    public MultiScreenLambda(final int n, final Object factory, final Object id) {
        this.id = n;
        this.factory = factory;
        this.second = id;
    }

    /**
     * Here the third parameter is the id and the fourth becomes second; value is not kept.
     */
    public MultiScreenLambda(final Object factory, final int value, final int id, final Object second) {
        this.id = id;
        this.factory = factory;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int id = this.id;
        final Object factory = this.factory;
        final Object second = this.second;
        switch (id) {
            case 0: {
                final Composer composer = (Composer)o;
                // Case 0 reads factory as the Modifier and second as the view model.
                JalnoVanQuestionsScreen.QuestionsScreen((Modifier)factory, (JalnoVanSessionQuestionsViewModel)second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int i = (int)o2;
                // When (mask & 3) is 2 and the composer may skip, skipToGroupEnd moves past the
                // whole group; a mask of 3 gives 3 != 2, so the layout is drawn.
                if (composer2.shouldExecute((i & 0x3) != 0x2, i & 0x1)) {
                    final Modifier.a_2 companion = Modifier.Companion;
                    final androidx.compose.foundation.layout.c_2 columnPolicy = androidx.compose.foundation.layout.b_2.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    // The composite key hash, the current composition locals and the modifier are
                    // gathered before the node opens, then passed with the policy once it exists.
                    final int l = Long.hashCode(composer2.getCompositeKeyHashCode());
                    final CompositionLocalMap p2 = composer2.getCurrentCompositionLocalMap();
                    final Modifier columnModifier = h1.j_2.c(composer2, companion);
                    g_2.k.getClass();
                    final LayoutNode$a nodeFactory = g_2.a_2.b_6;
                    // With no applier, D.a_2.i() runs and throw null follows, so the node code
                    // below never runs without one.
                    if (composer2.getApplier() == null) {
                        D.a_2.i();
                        throw null;
                    }
                    // While inserting, the node is created from nodeFactory; on recomposition the
                    // existing node is reused through useNode, keeping its place in the tree.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    // Policy, locals, key hash and modifier are passed to F1_2 right after the
                    // node opens and before any child is emitted.
                    F1_2.c(composer2, g_2.a_2.f_4, columnPolicy);
                    F1_2.c(composer2, g_2.a_2.e_4, p2);
                    F1_2.a(composer2, l, g_2.a_2.g);
                    F1_2.b(composer2, g_2.a_2.h);
                    F1_2.c(composer2, g_2.a_2.d_5, columnModifier);
                    // The section title is the first child of the outer node, and the inner node
                    // built next is the second.
                    PainChartKt.SectionTitle(composer2, 0);
                    final androidx.compose.foundation.layout.k_2 rowPolicy = androidx.compose.foundation.layout.j_2.a(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
                    final int l2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    final CompositionLocalMap p3 = composer2.getCurrentCompositionLocalMap();
                    final Modifier rowModifier = h1.j_2.c(composer2, companion);
                    if (composer2.getApplier() == null) {
                        D.a_2.i();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    F1_2.c(composer2, g_2.a_2.f_4, rowPolicy);
                    F1_2.c(composer2, g_2.a_2.e_4, p3);
                    F1_2.a(composer2, l2, g_2.a_2.g);
                    F1_2.b(composer2, g_2.a_2.h);
                    F1_2.c(composer2, g_2.a_2.d_5, rowModifier);
                    // Each branch of the null check opens its own replace group with a distinct
                    // key, so the slot table keeps the empty and filled cases apart when factory
                    // becomes null or stops being null.
                    if (((Integer)factory) == null) {
                        composer2.startReplaceGroup(281026371);
                        composer2.endReplaceGroup();
                    }
                    else {
                        composer2.startReplaceGroup(281026372);
                        // The factory value is drawn as its decimal string, so 12 becomes "12", in
                        // the primary text colour and title style read from ThemeLocals.
                        MaterialBridges.Text(String.valueOf(((Integer)factory).intValue()), ModifierExtKt.testTagged(companion, "home_card_achieved_stars_total_stars").then(new X0_2(androidx.compose.ui.layout.b_2.a_7)), ((AppColors)composer2.consume(ThemeLocals.colors)).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer2.consume(ThemeLocals.typography)).titleStyle, composer2, 0, 0, 65528);
                        ScreenHelpersKt.emitLayoutNode(composer2, t0.E0_2.r(companion, Dimens.spacing));
                        composer2.endReplaceGroup();
                    }
                    // A week count of zero is treated like a missing one and not shown.
                    final Integer value = (((Integer)second) == null || ((Integer)second).intValue() != 0) ? ((Integer)second) : null;
                    if (value == null) {
                        composer2.startReplaceGroup(281635087);
                        composer2.endReplaceGroup();
                    }
                    else {
                        composer2.startReplaceGroup(281635088);
                        // The string resource is used as a format pattern with second as its only
                        // argument; second equals value here, because value is non-null only when
                        // it is second.
                        MaterialBridges.Text(String.format(StringResources_androidKt.stringResource(2131969069, composer2, 0), Arrays.copyOf(new Object[] { second }, 1)), ModifierExtKt.testTagged(companion, "home_card_achieved_stars_week_stars").then(new X0_2(androidx.compose.ui.layout.b_2.a_7)), ((AppColors)composer2.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer2.consume(ThemeLocals.typography)).captionStyle, composer2, 0, 0, 65528);
                        composer2.endReplaceGroup();
                    }
                    // The first endNode closes the inner node and the second the outer one,
                    // matching the two startReusableNode calls; dropping either leaves the
                    // composer unbalanced.
                    composer2.endNode();
                    composer2.endNode();
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer3 = (Composer)o;
                // Case 2 casts factory to String and second to ProfileField and passes 65 to
                // updateChangedFlags.
                ProfileFieldItemKt.ProfileFieldItem((String)factory, (ProfileField)second, composer3, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer4 = (Composer)o;
                final int j = (int)o2;
                // Case 3 uses the same skip rule as case 1 and takes second as the click
                // Function0, reading the error state once for the type and once for the message.
                if (composer4.shouldExecute((j & 0x3) != 0x2, j & 0x1)) {
                    CustomClickableFormTextFieldKt.CustomClickableFormTextField(SizeKt.fillMaxWidth(ModifierExtKt.testTagged(Modifier.Companion, "onboarding_demographics_screen_gender_field"), 1.0f), StringResources_androidKt.stringResource(2131961754, composer4, 0), (String)((CustomClickableFormTextFieldState)factory).textState.getValue(), null, null, (CustomClickableFormTextFieldErrorType)((CustomClickableFormTextFieldState)factory).errorState.getValue(), null, 0.0f, 0.0f, ErrorMessages.clickableFieldError((CustomClickableFormTextFieldErrorType)((CustomClickableFormTextFieldState)factory).errorState.getValue(), composer4), (Function0)second, false, composer4, 0, 0, 2520);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer5 = (Composer)o;
                // Any other id reads factory as the unit type and second as a ComposableLambda,
                // with 49 passed to updateChangedFlags.
                RescheduleScreen.RescheduleContent((MemberUnitType)factory, (ComposableLambda)second, composer5, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }
}
