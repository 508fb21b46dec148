package app.dialog3

import a1.i_2

import app.about.ComposableCallbackLambda
import app.reminders2.ComposeContentRenderer
import app.ui.dimens11.Dimens
import app.providers.MutedParticipantListProvider

import S0.F1_2
import S0.G_2
import S0.o

import androidx.compose.material.J_2
import androidx.compose.material.K_2
import androidx.compose.material.O_2
import androidx.compose.material.P_2
import androidx.compose.ui.text.S_2

import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType

import n0.F0_2

import n1.I_2

import t0.E0_2
import t0.c0_2
import t0.q0_2

/**
 * Draws a dialog's button area. Primary, secondary and tertiary buttons come first, in that order.
 * After them, content and the optional extraContent are laid out side by side or stacked. A
 * layoutMode of 1 selects sizeThirtyTwo for the spacing; any other value uses spacingTinyAlias.
 */
class DialogButtonsContent(
    val layoutMode: Int,
    val primaryButton: ((o, Int) -> Unit)?,
    val secondaryButton: ((o, Int) -> Unit)?,
    val tertiaryButton: ((o, Int) -> Unit)?,
    val layoutType: ButtonLayoutType,
    val primaryText: S_2,
    val secondaryText: S_2,
    val extraContent: ((o, Int) -> Unit)?,
    val content: i_2
) : (o, Int) -> Unit {

    override fun invoke(composer: o, changed: Int) {
        if (composer.r(changed and 1, (changed and 3) != 2)) {
            val baseModifier = h1.k_2.a_2.a
            val fillWidth = E0_2.e(baseModifier, 1.0f)
            // The same spacing value is also used for the horizontal padding of the whole column,
            // whatever layoutMode is.
            val spacing = Dimens.spacingTinyAlias
            val paddedModifier = q0_2.h(fillWidth, spacing, 0.0f, 2)
            val columnModifier = F0_2.c(
                q0_2.j(paddedModifier, 0.0f, if (layoutMode == 1) Dimens.sizeThirtyTwo else spacing, 0.0f, 0.0f, 13),
                F0_2.a(0, composer, 1),
                14
            )
            // The gap between the button slots follows layoutMode too. That keeps the vertical
            // rhythm the same as the outer padding.
            val columnArrangement = androidx.compose.foundation.layout.a_2.g(
                if (layoutMode == 1) Dimens.sizeThirtyTwo else spacing
            )
            val startAlignment = h1.e_2.a_2.m
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(columnArrangement, startAlignment, composer, 0)
            val columnKeyHash = composer.m().hashCode()
            val columnLocals = composer.p()
            val columnMaterialized = h1.j_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
            if (composer.l() == null) {
                D.a_2.i()
            }
            composer.F()
            if (composer.h()) {
                composer.G(nodeFactory)
            } else {
                composer.q()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            F1_2.c(composer, setLocalMap, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.h() || composer.z() != columnKeyHash) {
                MutedParticipantListProvider.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            F1_2.c(composer, setModifier, columnMaterialized)

            // A null button leaves its slot empty, and the slots after it move up.
            if (primaryButton == null) {
                composer.P(1576083640)
                composer.I()
            } else {
                composer.P(1576083641)
                // Worked case: a content color with luminance 0.7 gets alpha 1.0 when g() is true
                // and 0.87 when it is false. With luminance 0.3, the outcomes are reversed.
                val contentAlpha = O_2.a_7
                val contentColor = (composer.N(P_2.a_7) as I_2).a
                // High emphasis alpha, chosen from the theme and the content color's luminance
                G_2.a(
                    contentAlpha.b(
                        if (if ((composer.N(K_2.a_7) as J_2).g()) D6.e_2.m(contentColor) > 0.5 else D6.e_2.m(contentColor) < 0.5) 1.0f else 0.87f
                    ),
                    a1.j_2.c(1713561440, ComposableCallbackLambda(primaryText, primaryButton, 2), composer),
                    composer,
                    56
                )
                composer.I()
            }

            if (secondaryButton == null) {
                composer.P(1576295091)
                composer.I()
            } else {
                composer.P(1436321550)
                // The secondary button is invoked as given, with no alpha wrapper. Its emphasis
                // therefore comes from the caller, unlike the primary and tertiary slots.
                secondaryButton.invoke(composer, 0)
                composer.I()
            }

            if (tertiaryButton == null) {
                composer.P(1576331609)
                composer.I()
            } else {
                composer.P(1576331610)
                val contentAlpha = O_2.a_7
                val contentColor = (composer.N(P_2.a_7) as I_2).a
                G_2.a(
                    contentAlpha.b(
                        if (if ((composer.N(K_2.a_7) as J_2).g()) D6.e_2.m(contentColor) > 0.5 else D6.e_2.m(contentColor) < 0.5) 1.0f else 0.87f
                    ),
                    a1.j_2.c(-1437878680, ComposeContentRenderer(7, secondaryText, tertiaryButton), composer),
                    composer,
                    56
                )
                composer.I()
            }

            // Only ordinal 0 gives the side-by-side row. Every other ordinal, including any value
            // added later, falls through to the stacked layout.
            when (layoutType.ordinal) {
                0 -> {
                    // Side by side: each slot gets an equal weight in a row
                    composer.P(1576642819)
                    // This is built from baseModifier, not paddedModifier, so the column's
                    // horizontal padding is not applied a second time.
                    val rowModifier = q0_2.j(baseModifier, 0.0f, 0.0f, 0.0f, if (layoutMode == 1) Dimens.sizeThirtyTwo else spacing, 7)
                    val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.g(Dimens.sizeSixteen),
                        h1.e_2.a_2.j,
                        composer,
                        0
                    )
                    val rowKeyHash = composer.m().hashCode()
                    val rowLocals = composer.p()
                    val rowMaterialized = h1.j_2.c(composer, rowModifier)
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, setMeasurePolicy, rowPolicy)
                    F1_2.c(composer, setLocalMap, rowLocals)
                    if (composer.h() || composer.z() != rowKeyHash) {
                        MutedParticipantListProvider.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    F1_2.c(composer, setModifier, rowMaterialized)
                    val topStart = h1.e_2.a_2.a
                    // In the row, extraContent is placed before content, so it sits on the leading
                    // side. When it is null, content is the row's only child.
                    if (extraContent == null) {
                        composer.P(-94037175)
                        composer.I()
                    } else {
                        composer.P(-94037174)
                        if (!(1.0f > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Both row slots carry weight 1. When both are present, each gets half of
                        // the width left after the sizeSixteen gap. When extraContent is absent,
                        // content takes it all.
                        val extraWeight = c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        val extraPolicy = t0.i_2.d(topStart, false)
                        val extraKeyHash = composer.m().hashCode()
                        val extraLocals = composer.p()
                        val extraMaterialized = h1.j_2.c(composer, extraWeight)
                        if (composer.l() == null) {
                            D.a_2.i()
                        }
                        composer.F()
                        if (composer.h()) {
                            composer.G(nodeFactory)
                        } else {
                            composer.q()
                        }
                        F1_2.c(composer, setMeasurePolicy, extraPolicy)
                        F1_2.c(composer, setLocalMap, extraLocals)
                        if (composer.h() || composer.z() != extraKeyHash) {
                            MutedParticipantListProvider.applyCompositeKeyHash(extraKeyHash, composer, extraKeyHash, setKeyHash)
                        }
                        F1_2.c(composer, setModifier, extraMaterialized)
                        extraContent.invoke(composer, 0)
                        composer.t()
                        composer.I()
                    }
                    if (!(1.0f > 0.0)) {
                        u0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val contentWeight = c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val contentPolicy = t0.i_2.d(topStart, false)
                    val contentKeyHash = composer.m().hashCode()
                    val contentLocals = composer.p()
                    val contentMaterialized = h1.j_2.c(composer, contentWeight)
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, setMeasurePolicy, contentPolicy)
                    F1_2.c(composer, setLocalMap, contentLocals)
                    if (composer.h() || composer.z() != contentKeyHash) {
                        MutedParticipantListProvider.applyCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                    }
                    F1_2.c(composer, setModifier, contentMaterialized)
                    content.invoke(composer, 0)
                    // These two calls close, in order, the content slot and the row. They match
                    // the two F() calls that opened them.
                    composer.t()
                    composer.t()
                    composer.I()
                }
                else -> {
                    // Stacked: slots laid out one below the other
                    composer.P(1577672081)
                    // This mirrors the row's modifier, so switching layoutType keeps the same
                    // spacing below the slots.
                    val stackModifier = q0_2.j(baseModifier, 0.0f, 0.0f, 0.0f, if (layoutMode == 1) Dimens.sizeThirtyTwo else spacing, 7)
                    val stackPolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.g(Dimens.sizeSixteen),
                        startAlignment,
                        composer,
                        0
                    )
                    val stackKeyHash = composer.m().hashCode()
                    val stackLocals = composer.p()
                    val stackMaterialized = h1.j_2.c(composer, stackModifier)
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, setMeasurePolicy, stackPolicy)
                    F1_2.c(composer, setLocalMap, stackLocals)
                    if (composer.h() || composer.z() != stackKeyHash) {
                        MutedParticipantListProvider.applyCompositeKeyHash(stackKeyHash, composer, stackKeyHash, setKeyHash)
                    }
                    F1_2.c(composer, setModifier, stackMaterialized)
                    // When stacked, content comes first and extraContent goes below it. That is
                    // the reverse of the row order, where extraContent leads.
                    content.invoke(composer, 0)
                    if (extraContent == null) {
                        composer.P(-1681516157)
                        composer.I()
                    } else {
                        composer.P(-1439715778)
                        extraContent.invoke(composer, 0)
                        composer.I()
                    }
                    // This closes the stack. The next call closes the outer column, so the two
                    // must stay in this order.
                    composer.t()
                    composer.I()
                }
            }
            composer.t()
        } else {
            composer.H()
        }
    }
}
