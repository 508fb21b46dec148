package ui

import S0.F1_2
import S0.o
import S0.s_2
import androidx.compose.material.n3_2
import androidx.compose.ui.node.g_2
import cardui.CardDimens
import colors.AppColors
import app.ui.dimens11.Dimens
import h1.k_2
import helpers.emitLayoutNode
import n0.d0_2
import n1.B_2
import n1.I_2
import app.pair.A_2
import app.providers.OpenChannelModerationProvider
import app.theme.shape.RoundedCornerShapes
import t0.E0_2
import t0.c0_2
import t0.q0_2
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.typography.Typography
import kickoff.UnlockKitCardConfig

fun SessionResultRow(
    modifier: k_2,
    config: UnlockKitCardConfig,
    onClick: () -> Unit,
    composer: o,
    changed: Int
) {
    val c: s_2 = composer.j(-1329855522)
    // Each parameter adds one of two values: modifier 4 or 2, config 32 or 16, onClick 256 or 128.
    // If all three checks are false, the added bits are 2|16|128 = 146.
    val mergedFlags = changed or
            (if (c.O(modifier)) 4 else 2) or
            (if (c.O(config)) 32 else 16) or
            (if (c.C(onClick)) 256 else 128)

    // 147 keeps bit 0 plus the 2, 16 and 128 bits. The masked value equals 146 only when bit 0 is
    // clear and those three bits are all set; any other combination takes the first branch.
    if (c.r(mergedFlags and 1, (mergedFlags and 147) != 146)) {
        val sized = E0_2.e(E0_2.f(modifier, CardDimens.cardSize), 1.0f)
        val borderShape = (c.N(LocalShapes) as RoundedCornerShapes).radiusL

        val border = DL.i_2.e(sized, borderShape)
        val gradientCompanion = B_2.Companion
        val brush = n0.n_2.b(
            border,
            B_2.a_2.d(
                gradientCompanion,
                BK.e_2.q(
                    arrayOf(
                        I_2((c.N(LocalColors) as AppColors).gradientStart),
                        I_2((c.N(LocalColors) as AppColors).gradientEnd)
                    )
                ),
                0L,
                0L,
                14
            ),
            (c.N(LocalShapes) as RoundedCornerShapes).radiusL,
            4
        )
        val clicked = A_2.g(brush, config.isClickable, false, onClick, 14)

        val columnMod = androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.layout.a_2.a,
            h1.e_2.a_2.j,
            c,
            0
        )
        // The hash is read before the node sequence, so the comparison below checks against the
        // value from this point.
        val hash1 = c.T.hashCode()
        val state = c.S()
        val mergedMod = h1.j_2.c(c, clicked)
        c.F()
        if (c.S) {
            c.G(g_2.a_2.b_6)
        } else {
            c.q()
        }
        F1_2.c(c, g_2.a_2.f_4, columnMod)
        F1_2.c(c, g_2.a_2.e_4, state)
        if (c.S || c.z() != hash1) {
            OpenChannelModerationProvider.applyPair(hash1, c, hash1, g_2.a_2.g)
        }
        F1_2.c(c, g_2.a_2.d_5, mergedMod)

        // Image area takes two parts of the row's width
        val boxWeight = 2.0f
        // With a constant positive weight this check is always false; a zero or negative weight
        // here would reach the error call.
        if (!(2.0f > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        // The weight is capped at Float.MAX_VALUE. Weights 2 and 4 split the row 1:2, e.g. 100 and
        // 200 of 300 units.
        val boxMod = E0_2.c(k_2.a_2.a, 1.0f).then(
            c0_2(if (2.0f > Float.MAX_VALUE) Float.MAX_VALUE else boxWeight, true)
        )
        val boxLayoutMod = t0.i_2.d(
            h1.e_2.a_2.e,
            false
        )
        // Same sequence as the column above, with hash and state captured separately for the box.
        val hash2 = c.T.hashCode()
        val boxState = c.S()
        val boxMod2 = h1.j_2.c(c, boxMod)
        c.F()
        if (c.S) {
            c.G(g_2.a_2.b_6)
        } else {
            c.q()
        }
        F1_2.c(c, g_2.a_2.f_4, boxLayoutMod)
        F1_2.c(c, g_2.a_2.e_4, boxState)
        if (c.S || c.z() != hash2) {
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
        c.X(true)

        // Text area takes four parts of the row's width
        val contentWeight = 4.0f
        // Same guard as the box weight; it only fires if the constant is changed to a non-positive
        // value.
        if (!(4.0f > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        val contentMod = q0_2.f(
            E0_2.c(
                c0_2(if (4.0f > Float.MAX_VALUE) Float.MAX_VALUE else contentWeight, true),
                1.0f
            ),
            Dimens.sizeSixteen
        )
        val contentLayoutMod = androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.a_2.e,
            h1.e_2.a_2.m,
            c,
            6
        )
        val contentHash = c.T.hashCode()
        val contentState = c.S()
        val contentMod2 = h1.j_2.c(c, contentMod)
        c.F()
        if (c.S) {
            c.G(g_2.a_2.b_6)
        } else {
            c.q()
        }
        F1_2.c(c, g_2.a_2.f_4, contentLayoutMod)
        F1_2.c(c, g_2.a_2.e_4, contentState)
        if (c.S || c.z() != contentHash) {
            OpenChannelModerationProvider.applyPair(contentHash, c, contentHash, g_2.a_2.g)
        }
        F1_2.c(c, g_2.a_2.d_5, contentMod2)

        // Title and subtitle share the onGradient colour and the same text arguments; only the
        // typography source differs.
        val title = J1.g_2.g(c, 2131964776)
        val titleStyle = (c.N(LocalTitleTypography) as Typography).bodyMedium
        n3_2.b(
            title,
            null,
            (c.N(LocalColors) as AppColors).onGradient,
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
        emitLayoutNode(
            c,
            E0_2.n(
                k_2.a_2.a,
                Dimens.sizeSixteen
            )
        )
        val subtitle = J1.g_2.g(c, 2131964775)
        val subtitleStyle = (c.N(LocalBodyTypography) as Typography).bodyMedium
        n3_2.b(
            subtitle,
            null,
            (c.N(LocalColors) as AppColors).onGradient,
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
        // Three F() sequences open in this function and X(true) runs three times in total, once
        // after the image and twice here, keeping the calls balanced.
        c.X(true)
        c.X(true)
    } else {
        c.H()
    }

    // The restart is stored only when composerEnd is non-null, and it reuses the same three
    // arguments and the original changed value.
    val composerEnd = c.Z()
    if (composerEnd != null) {
        composerEnd.d = SessionResultRowRestart(modifier, config, onClick, changed, 0)
    }
}
