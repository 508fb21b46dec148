package pelvic.profile.questions;

import S0.F1_2;
import S0.I0_2;

import SJ.F_2;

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
import app.theme.AppColors;
import app.ui.dimens11.Dimens;
import plot.ProfileField;

import androidx.compose.material.n3_2;
import androidx.compose.ui.node.LayoutNode$a;
import androidx.compose.ui.node.g_2;

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;
import com.talratix.guarda.domain.member.MemberUnitType;

import function.o;

import kotlin.jvm.functions.Function0;

import t0.E0_2;
import t0.X0_2;

import java.util.Arrays;

/**
 * One class serves five render actions. id picks the branch in invoke, and the types of factory
 * and second change with it, so each construction must pair an id with matching objects.
 */
public final class MultiScreenLambda implements o {
    public final int id;
    public final Object factory;
    public final Object second;

    /**
     * n becomes id. The parameter named id is stored in second, not in id.
     */
    public MultiScreenLambda(final int n, final Object factory, final Object id) {
        this.id = n;
        this.factory = factory;
        this.second = id;
    }

    /**
     * value is never stored. Only id selects the branch.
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
        // Ids 0 to 3 have their own cases. Any other id falls through to RescheduleContent.
        switch (id) {
            case 0: {
                final S0.o composer = (S0.o)o;
                JalnoVanQuestionsScreen.QuestionsScreen((h1.k_2)factory, (JalnoVanSessionQuestionsViewModel)second, composer, Bp.h_2.j(1));
                return F_2.a;
            }
            case 1: {
                final S0.o composer2 = (S0.o)o;
                // o2 must be an Integer here, or the cast fails. (i & 0x3) != 0x2 is false only
                // when the two low bits are exactly 10, as in 2 or 6, and true for 0, 1, 3 or 7.
                final int i = (int)o2;
                if (composer2.r(i & 0x1, (i & 0x3) != 0x2)) {
                    final h1.k_2.a_2 companion = h1.k_2.a_2.a;
                    final androidx.compose.foundation.layout.c_2 columnPolicy = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.a_2.c, h1.e_2.a_2.m, composer2, 0);
                    final int l = Long.hashCode(composer2.m());
                    final I0_2 p2 = composer2.p();
                    final h1.k_2 columnModifier = h1.j_2.c(composer2, companion);
                    g_2.k.getClass();
                    final LayoutNode$a nodeFactory = g_2.a_2.b_6;
                    // A null from l() leads to throw null, which raises a NullPointerException, so
                    // nothing below runs.
                    if (composer2.l() == null) {
                        D.a_2.i();
                        throw null;
                    }
                    composer2.F();
                    if (composer2.h()) {
                        composer2.G(nodeFactory);
                    }
                    else {
                        composer2.q();
                    }
                    F1_2.c(composer2, g_2.a_2.f_4, columnPolicy);
                    F1_2.c(composer2, g_2.a_2.e_4, p2);
                    F1_2.a(composer2, l, g_2.a_2.g);
                    F1_2.b(composer2, g_2.a_2.h);
                    F1_2.c(composer2, g_2.a_2.d_5, columnModifier);
                    PainChartKt.SectionTitle(composer2, 0);
                    // The row repeats the column's setup steps with its own policy, hash, local
                    // map and modifier, and it reuses nodeFactory.
                    final androidx.compose.foundation.layout.k_2 rowPolicy = androidx.compose.foundation.layout.j_2.a(androidx.compose.foundation.layout.a_2.a, h1.e_2.a_2.k, composer2, 48);
                    final int l2 = Long.hashCode(composer2.m());
                    final I0_2 p3 = composer2.p();
                    final h1.k_2 rowModifier = h1.j_2.c(composer2, companion);
                    if (composer2.l() == null) {
                        D.a_2.i();
                        throw null;
                    }
                    composer2.F();
                    if (composer2.h()) {
                        composer2.G(nodeFactory);
                    }
                    else {
                        composer2.q();
                    }
                    F1_2.c(composer2, g_2.a_2.f_4, rowPolicy);
                    F1_2.c(composer2, g_2.a_2.e_4, p3);
                    F1_2.a(composer2, l2, g_2.a_2.g);
                    F1_2.b(composer2, g_2.a_2.h);
                    F1_2.c(composer2, g_2.a_2.d_5, rowModifier);
                    // factory holds the total as a nullable Integer. When it is null, neither the
                    // number nor the spacer after it is shown.
                    if (((Integer)factory) == null) {
                        composer2.P(281026371);
                        composer2.I();
                    }
                    else {
                        composer2.P(281026372);
                        n3_2.b(String.valueOf(((Integer)factory).intValue()), ModifierExtKt.testTagged(companion, "home_card_achieved_stars_total_stars").then(new X0_2(androidx.compose.ui.layout.b_2.a_7)), ((AppColors)composer2.N(ThemeLocals.colors)).primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer2.N(ThemeLocals.typography)).titleStyle, composer2, 0, 0, 65528);
                        // The spacer comes only after a shown total, so a week line shown on its
                        // own has no gap before it.
                        ScreenHelpersKt.emitLayoutNode(composer2, E0_2.r(companion, Dimens.spacing));
                        composer2.I();
                    }
                    // A week count of zero is treated like a missing one and not shown.
                    final Integer value = (((Integer)second) == null || ((Integer)second).intValue() != 0) ? ((Integer)second) : null;
                    if (value == null) {
                        composer2.P(281635087);
                        composer2.I();
                    }
                    else {
                        composer2.P(281635088);
                        // second is passed here rather than value. They are equal at this point
                        // because value is non-null only when second is. The format string
                        // receives exactly one argument.
                        n3_2.b(String.format(J1.g_2.g(composer2, 2131969069), Arrays.copyOf(new Object[] { second }, 1)), ModifierExtKt.testTagged(companion, "home_card_achieved_stars_week_stars").then(new X0_2(androidx.compose.ui.layout.b_2.a_7)), ((AppColors)composer2.N(ThemeLocals.colors)).secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer2.N(ThemeLocals.typography)).captionStyle, composer2, 0, 0, 65528);
                        composer2.I();
                    }
                    composer2.t();
                    composer2.t();
                }
                else {
                    composer2.H();
                }
                return F_2.a;
            }
            case 2: {
                final S0.o composer3 = (S0.o)o;
                ProfileFieldItemKt.ProfileFieldItem((String)factory, (ProfileField)second, composer3, Bp.h_2.j(65));
                return F_2.a;
            }
            case 3: {
                final S0.o composer4 = (S0.o)o;
                // o2 must be an Integer here as well, and the same low-bit test as in case 1
                // applies.
                final int j = (int)o2;
                if (composer4.r(j & 0x1, (j & 0x3) != 0x2)) {
                    // second is passed straight in as the click action, with no remembering step
                    // like the one used for the height field. errorState is read twice, once for
                    // the type and once for the message.
                    CustomClickableFormTextFieldKt.CustomClickableFormTextField(E0_2.e(ModifierExtKt.testTagged(h1.k_2.a_2.a, "onboarding_demographics_screen_gender_field"), 1.0f), J1.g_2.g(composer4, 2131961754), (String)((CustomClickableFormTextFieldState)factory).textState.getValue(), null, null, (CustomClickableFormTextFieldErrorType)((CustomClickableFormTextFieldState)factory).errorState.getValue(), null, 0.0f, 0.0f, ErrorMessages.clickableFieldError((CustomClickableFormTextFieldErrorType)((CustomClickableFormTextFieldState)factory).errorState.getValue(), composer4), (Function0)second, false, composer4, 0, 0, 2520);
                }
                else {
                    composer4.H();
                }
                return F_2.a;
            }
            default: {
                final S0.o composer5 = (S0.o)o;
                RescheduleScreen.RescheduleContent((MemberUnitType)factory, (a1.i_2)second, composer5, Bp.h_2.j(49));
                return F_2.a;
            }
        }
    }
}
