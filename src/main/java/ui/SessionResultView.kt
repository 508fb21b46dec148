/*
 * Draws a full-width card row of height CardDimens.cardSize over a brush built from the theme's
 * gradientStart and gradientEnd colours, with an image box beside a text column. SessionResultRow
 * drives the Compose Composer directly: it opens a restart group, merges parameter change bits,
 * then emits three nested nodes (outer, image box, text column), each through the same start,
 * create-or-reuse and set-properties sequence. The three starts are matched by three c.X(true)
 * calls, innermost first. Last, a SessionResultRowRestart holding the original arguments is stored
 * on the object returned by c.Z().
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import S0.F1_2
import androidx.compose.material.n3_2
import androidx.compose.ui.node.g_2
import cardui.CardDimens
import colors.AppColors
import app.ui.dimens11.Dimens
import helpers.emitLayoutNode
import n0.d0_2
import app.pair.A_2
import app.providers.OpenChannelModerationProvider
import app.theme.shape.RoundedCornerShapes
import t0.c0_2
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.typography.Typography
import kickoff.UnlockKitCardConfig

fun SessionResultRow(
    modifier: Modifier,
    config: UnlockKitCardConfig,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val c: Composer = composer.startRestartGroup(-1329855522)
    // Each parameter adds one of two bits: 4 or 2 for modifier, 32 or 16 for config, and 256 or
    // 128 for onClick, with the higher bit when the composer reports a change; these are OR-ed
    // into the caller's changed bits.
    val mergedFlags = changed or
            (if (c.changedInstance(modifier)) 4 else 2) or
            (if (c.changedInstance(config)) 32 else 16) or
            (if (c.changed(onClick)) 256 else 128)

    // Mask 147 keeps bit 0 and the three unchanged bits. With changed = 0 and nothing new,
    // mergedFlags is 146, so the first argument is false; a new modifier instead gives 148, masked
    // to 144, so the body runs.
    if (c.shouldExecute((mergedFlags and 147) != 146, mergedFlags and 1)) {
        val sized = modifier.height(CardDimens.cardSize).fillMaxWidth(1.0f)
        val borderShape = (c.consume(LocalShapes) as RoundedCornerShapes).radiusL

        val border = DL.i_2.e(sized, borderShape)
        val gradientCompanion = Brush.Companion
        // The brush's two colours are read from LocalColors here, and the call also receives the
        // radiusL shape; its result is the base for the click step.
        val brush = n0.n_2.b(
            border,
            Brush.a_2.d(
                gradientCompanion,
                BK.e_2.q(
                    arrayOf(
                        Color((c.consume(LocalColors) as AppColors).gradientStart),
                        Color((c.consume(LocalColors) as AppColors).gradientEnd)
                    )
                ),
                0L,
                0L,
                14
            ),
            (c.consume(LocalShapes) as RoundedCornerShapes).radiusL,
            4
        )
        // Clickability follows config.isClickable, with onClick as the handler; the outer node's
        // modifier is built from this value.
        val clicked = A_2.g(brush, config.isClickable, false, onClick, 14)

        val columnMod = androidx.compose.foundation.layout.j_2.a(
            Arrangement.Start,
            Alignment.Top,
            c,
            0
        )
        // The c.T hash is captured before the node starts, and applyPair runs only when c.S is
        // true or this hash differs from the remembered value.
        val hash1 = c.T.hashCode()
        val state = c.S()
        val mergedMod = h1.j_2.c(c, clicked)
        c.startReusableNode()
        // When c.S is true a node of kind g_2.a_2.b_6 is created, otherwise the existing one is
        // used; the box and text column repeat this choice.
        if (c.S) {
            c.createNode(g_2.a_2.b_6)
        } else {
            c.useNode()
        }
        // The measure policy, the state from c.S() and the merged modifier are set through F1_2.c
        // under separate g_2.a_2 keys, in the same order for all three nodes.
        F1_2.c(c, g_2.a_2.f_4, columnMod)
        F1_2.c(c, g_2.a_2.e_4, state)
        if (c.S || c.rememberedValue() != hash1) {
            OpenChannelModerationProvider.applyPair(hash1, c, hash1, g_2.a_2.g)
        }
        F1_2.c(c, g_2.a_2.d_5, mergedMod)

        // Image area takes two parts of the row's width
        val boxWeight = 2.0f
        // Weights must be above zero and are capped at Float.MAX_VALUE; the constant 2.0f passes
        // both checks unchanged.
        if (!(2.0f > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        val boxMod = t0.E0_2.c(Modifier, 1.0f).then(
            c0_2(if (2.0f > Float.MAX_VALUE) Float.MAX_VALUE else boxWeight, true)
        )
        // Content inside the box is centred.
        val boxLayoutMod = t0.i_2.d(
            Alignment.Center,
            false
        )
        val hash2 = c.T.hashCode()
        val boxState = c.S()
        val boxMod2 = h1.j_2.c(c, boxMod)
        c.startReusableNode()
        if (c.S) {
            c.createNode(g_2.a_2.b_6)
        } else {
            c.useNode()
        }
        F1_2.c(c, g_2.a_2.f_4, boxLayoutMod)
        F1_2.c(c, g_2.a_2.e_4, boxState)
        if (c.S || c.rememberedValue() != hash2) {
            OpenChannelModerationProvider.applyPair(hash2, c, hash2, g_2.a_2.g)
        }
        F1_2.c(c, g_2.a_2.d_5, boxMod2)

        d0_2.a(
            J1.d_2.a(2131231774, c, 0),
            null,
            t0.n_2.a.i(),
            null,
            null,
            0.0f,
            null,
            c,
            48,
            120
        )
        // Pairs with the box's startReusableNode, so the text column that follows is a sibling of
        // the box.
        c.X(true)

        // Text area takes four parts of the row's width
        val contentWeight = 4.0f
        if (!(4.0f > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 4.0f gives two thirds of the row width; the Dimens.sizeSixteen padding is applied
        // after the weight, inside that share.
        val contentMod = (t0.E0_2.c(
                c0_2(if (4.0f > Float.MAX_VALUE) Float.MAX_VALUE else contentWeight, true),
                1.0f
            )).padding(Dimens.sizeSixteen)
        // Arrangement.Center and Alignment.Start place the title, gap and subtitle.
        val contentLayoutMod = androidx.compose.foundation.layout.b_2.a(
            Arrangement.Center,
            Alignment.Start,
            c,
            6
        )
        val contentHash = c.T.hashCode()
        val contentState = c.S()
        val contentMod2 = h1.j_2.c(c, contentMod)
        c.startReusableNode()
        if (c.S) {
            c.createNode(g_2.a_2.b_6)
        } else {
            c.useNode()
        }
        F1_2.c(c, g_2.a_2.f_4, contentLayoutMod)
        F1_2.c(c, g_2.a_2.e_4, contentState)
        if (c.S || c.rememberedValue() != contentHash) {
            OpenChannelModerationProvider.applyPair(contentHash, c, contentHash, g_2.a_2.g)
        }
        F1_2.c(c, g_2.a_2.d_5, contentMod2)

        val title = J1.g_2.g(c, 2131964776)
        val titleStyle = (c.consume(LocalTitleTypography) as Typography).bodyMedium
        // Title and subtitle share the onGradient colour and identical trailing arguments,
        // differing only in string resource and in the typography local (title or body).
        n3_2.b(
            title,
            null,
            (c.consume(LocalColors) as AppColors).onGradient,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            0,
            0,
            null,
            titleStyle,
            c,
            0,
            48,
            63482
        )
        // A node sized Dimens.sizeSixteen separates the title from the subtitle.
        emitLayoutNode(
            c,
            Modifier.size(Dimens.sizeSixteen)
        )
        val subtitle = J1.g_2.g(c, 2131964775)
        val subtitleStyle = (c.consume(LocalBodyTypography) as Typography).bodyMedium
        n3_2.b(
            subtitle,
            null,
            (c.consume(LocalColors) as AppColors).onGradient,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            0,
            0,
            null,
            subtitleStyle,
            c,
            0,
            48,
            63482
        )
        // These two calls pair with the text column's and the outer node's starts, innermost
        // first.
        c.X(true)
        c.X(true)
    } else {
        // When nothing changed, the whole group is skipped and none of the nodes above are
        // touched.
        c.skipToGroupEnd()
    }

    // c.Z() may return null, in which case no restart is recorded; otherwise its d field receives
    // a SessionResultRowRestart with the original modifier, config, onClick and changed values.
    val composerEnd = c.Z()
    if (composerEnd != null) {
        composerEnd.d = SessionResultRowRestart(modifier, config, onClick, changed, 0)
    }
}
