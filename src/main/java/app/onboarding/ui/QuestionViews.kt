package app.onboarding.ui

import S0.F1_2
import S0.o
import androidx.compose.material3.L3_2
import app.compose.nodes.KeyHashUpdates
import app.onboarding7.Question
import app.question.ui.ListItemContent
import app.recompose.RestartScopeLambda
import app.typography.Typography
import app.ui.colors.AppColors
import app.ui.dimens.Dimens
import app.ui.spacing.Spacers
import app.compose.screen.ThemeLocals
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType
import k0.e0_2
import t0.E0_2
import t0.q0_2

object QuestionViews {
    @JvmStatic
    fun BreakHint(question: Question, composer: o, changed: Int) {
        val h = composer.j(-1599384574)
        // question is compared by identity here. 4 means changed, 2 means unchanged.
        val composerChanged = (if (h.C(question)) 4 else 2) or changed
        // Skipped when bit 0 is clear and question reports unchanged.
        if (h.r(composerChanged and 1, (composerChanged and 3) != 2)) {
            k0.G_2.e(
                question.type == QuestionType.BREAK && question.breakInfo != null,
                null,
                e0_2.e(null, 3),
                e0_2.g(null, 3),
                null,
                a1.j_2.c(1805418202, ListItemContent(question, 1), h),
                h,
                200064,
                18
            )
        } else {
            h.H()
        }
        val endRestartGroup = h.Z()
        if (endRestartGroup != null) {
            // The restart keeps the caller's original flags.
            endRestartGroup.d = RestartScopeLambda(changed, 2, question)
        }
    }

    @JvmStatic
    fun QuestionText(question: Question, modifier: h1.k_2?, composer: o, changed: Int) {
        val h = composer.j(883640404)
        // The modifier slot is always set to 0x30, so skipping depends only on the question slot.
        // Mask 0x13 equals 18 when bit 1 (unchanged) is set and bit 0 is clear.
        val composerChanged =
            (if ((changed and 6) == 0) changed or (if (h.C(question)) 4 else 2) else changed) or 0x30
        val resultModifier: h1.k_2?
        if (h.r(composerChanged and 1, (composerChanged and 0x13) != 18)) {
            val companion = h1.k_2.a_2.a
            val fillModifier = E0_2.e(companion, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                h1.e_2.a_2.n, h, 54
            )
            val keyHash = h.T.hashCode()
            val localMap = h.S()
            val materialized = h1.j_2.c(h, fillModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
            h.F()
            if (h.S) {
                h.G(nodeFactory)
            } else {
                h.q()
            }
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (h.S || h.z() != keyHash) {
                KeyHashUpdates.apply(keyHash, h, keyHash, setKeyHash)
            }
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
            val titleModifier = q0_2.h(companion, Dimens.sizeFourThree, 0.0f, 2)
            val title = question.title
            val titleStyle = (h.N(ThemeLocals.titleTypography) as Typography).title
            val colorsLocal = ThemeLocals.colors
            val titleColor = (h.N(colorsLocal) as AppColors).primary
            val textAlign = X1.g_2(3)
            resultModifier = companion
            L3_2.b(
                title, titleModifier, titleColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                titleStyle, h, 0, 0, 65016
            )
            val fMsg = question.description
            // The description and its spacer appear only for a non-null, non-empty description.
            if (fMsg != null && fMsg.length != 0) {
                // The two branches use distinct group keys so switching between them keeps the
                // slot structure consistent.
                h.P(-2002682848)
                val spacing = Dimens.sizeTwelve
                Spacers.space(h, E0_2.f(companion, spacing))
                val descriptionModifier = q0_2.h(companion, spacing, 0.0f, 2)
                val bodyStyle = (h.N(ThemeLocals.bodyTypography) as Typography).body
                L3_2.b(
                    fMsg, descriptionModifier, (h.N(colorsLocal) as AppColors).primary, 0L, null, 0L, null,
                    X1.g_2(3), 0L, 0, false, 0, 0, null, bodyStyle, h, 0, 0, 65016
                )
            } else {
                h.P(-2003430754)
            }
            h.X(false)
            // Closes the column node opened above.
            h.X(true)
        } else {
            h.H()
            resultModifier = modifier
        }
        val endRestartGroup = h.Z()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableDelegateLambda(question, changed, 0, resultModifier)
        }
    }
}
