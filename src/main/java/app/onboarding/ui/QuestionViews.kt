/*
 * Provides two question composables, each folding the question's change state into a bitmask to
 * decide whether to skip and each storing a restart lambda with the same arguments. BreakHint
 * passes content built from ListItemContent to a helper, together with a flag that is true only
 * for break questions carrying break info. QuestionText lays out a full-width column with the
 * title and, when present, the description, both in the primary color and centered under the
 * column's horizontal alignment.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material3.L3_2
import app.compose.nodes.KeyHashUpdates
import app.onboarding7.Question
import app.question.ui.ListItemContent
import app.recompose.RestartScopeLambda
import app.typography.Typography
import colors.AppColors
import app.ui.dimens.Dimens
import app.ui.spacing.Spacers
import app.compose.screen.ThemeLocals
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType
import k0.e0_2
object QuestionViews {
    @JvmStatic
    fun BreakHint(question: Question, composer: Composer, changed: Int) {
        val h = composer.startRestartGroup(-1599384574)
        // Unlike QuestionText, the composer is always asked here: 4 marks the question as
        // different and 2 as same, or-ed over the caller's bits.
        val composerChanged = (if (h.changed(question)) 4 else 2) or changed
        // Skipped only when the low two bits equal 2, meaning the question is unchanged and force
        // bit 0 is clear.
        if (h.shouldExecute((composerChanged and 3) != 2, composerChanged and 1)) {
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
            h.skipToGroupEnd()
        }
        val endRestartGroup = h.Z()
        if (endRestartGroup != null) {
            endRestartGroup.d = RestartScopeLambda(changed, 2, question)
        }
    }

    @JvmStatic
    fun QuestionText(question: Question, modifier: Modifier?, composer: Composer, changed: Int) {
        val h = composer.startRestartGroup(883640404)
        // The question's slot is resolved only when the caller left it at zero; or-ing 0x30 marks
        // the modifier's slot as static.
        val composerChanged =
            (if ((changed and 6) == 0) changed or (if (h.changed(question)) 4 else 2) else changed) or 0x30
        val resultModifier: Modifier?
        if (h.shouldExecute((composerChanged and 0x13) != 18, composerChanged and 1)) {
            val companion = Modifier
            val fillModifier = companion.fillMaxWidth(1.0f)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.CenterHorizontally, h, 54
            )
            val keyHash = h.T.hashCode()
            val localMap = h.S()
            val materialized = h1.j_2.c(h, fillModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
            h.startReusableNode()
            // The first branch creates a new column node and the second reuses the existing one;
            // the measure policy, locals and modifier are then set on it.
            if (h.S) {
                h.createNode(nodeFactory)
            } else {
                h.useNode()
            }
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (h.S || h.rememberedValue() != keyHash) {
                KeyHashUpdates.apply(keyHash, h, keyHash, setKeyHash)
            }
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
            val titleModifier = companion.padding(horizontal = Dimens.sizeFourThree)
            val title = question.title
            val titleStyle = (h.consume(ThemeLocals.titleTypography) as Typography).title
            val colorsLocal = ThemeLocals.colors
            val titleColor = (h.consume(colorsLocal) as AppColors).primary
            val textAlign = X1.g_2(3)
            resultModifier = companion
            L3_2.b(
                title, titleModifier, titleColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                titleStyle, h, 0, 0, 65016
            )
            val fMsg = question.description
            // A null or empty description adds nothing but an empty group, so the title stands
            // alone.
            if (fMsg != null && fMsg.length != 0) {
                h.startReplaceGroup(-2002682848)
                val spacing = Dimens.sizeTwelve
                // The spacer height and the description's horizontal padding share the same
                // sizeTwelve value.
                Spacers.space(h, companion.height(spacing))
                val descriptionModifier = companion.padding(horizontal = spacing)
                val bodyStyle = (h.consume(ThemeLocals.bodyTypography) as Typography).body
                L3_2.b(
                    fMsg, descriptionModifier, (h.consume(colorsLocal) as AppColors).primary, 0L, null, 0L, null,
                    X1.g_2(3), 0L, 0, false, 0, 0, null, bodyStyle, h, 0, 0, 65016
                )
            } else {
                h.startReplaceGroup(-2003430754)
            }
            h.X(false)
            h.X(true)
        } else {
            h.skipToGroupEnd()
            // When skipped, the caller's modifier is kept for the restart lambda; when composed,
            // the plain Modifier companion is captured instead.
            resultModifier = modifier
        }
        val endRestartGroup = h.Z()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableDelegateLambda(question, changed, 0, resultModifier)
        }
    }
}
