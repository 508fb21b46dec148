/*
 * Renders a dialog's button area as a function object called with a Composer. An outer vertical
 * container holds the optional primary, secondary and tertiary button slots, then either a
 * horizontal row or a vertical stack holding the optional extra content and the required content.
 * Every container is emitted by hand: start a reusable node, create or reuse it, set its measure
 * policy, locals, key hash and modifier, then end it. Each optional slot opens a replace group
 * keyed on whether it is null, so slots appearing or disappearing keep the group structure in
 * step. layoutMode 1 selects Dimens.sizeThirtyTwo spacing; any other value uses
 * Dimens.spacingTinyAlias.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.about.ComposableCallbackLambda
import app.reminders2.ComposeContentRenderer
import app.ui.dimens11.Dimens
import app.providers.MutedParticipantListProvider

import S0.F1_2
import S0.G_2
import androidx.compose.material.J_2
import androidx.compose.material.K_2
import androidx.compose.material.O_2
import androidx.compose.material.P_2
import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType

import n0.F0_2

import t0.c0_2
/**
 * Slot lambdas and text styles are fixed at construction; invoke only reads them, and every slot
 * lambda it calls gets the same composer and a changed flag of 0.
 */
class DialogButtonsContent(
    val layoutMode: Int,
    val primaryButton: ((o, Int) -> Unit)?,
    val secondaryButton: ((o, Int) -> Unit)?,
    val tertiaryButton: ((o, Int) -> Unit)?,
    val layoutType: ButtonLayoutType,
    val primaryText: TextStyle,
    val secondaryText: TextStyle,
    val extraContent: ((o, Int) -> Unit)?,
    val content: ComposableLambda
) : (o, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed carry the caller's change state; a value of 2 lets the
        // composer skip the whole body. Otherwise the full tree is emitted in a fixed order that
        // must stay the same across recompositions so groups and nodes line up.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val baseModifier = Modifier
            val fillWidth = baseModifier.fillMaxWidth(1.0f)
            val spacing = Dimens.spacingTinyAlias
            val paddedModifier = fillWidth.padding(horizontal = spacing)
            // Top padding and the vertical gap between children follow the same rule: layoutMode 1
            // gives Dimens.sizeThirtyTwo for both, while for example layoutMode 0 or 2 gives
            // Dimens.spacingTinyAlias for both.
            val columnModifier = F0_2.c(
                paddedModifier.padding(top = if (layoutMode == 1) Dimens.sizeThirtyTwo else spacing),
                F0_2.a(0, composer, 1),
                14
            )
            val columnArrangement = androidx.compose.foundation.layout.a_2.g(
                if (layoutMode == 1) Dimens.sizeThirtyTwo else spacing
            )
            val startAlignment = Alignment.Start
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(columnArrangement, startAlignment, composer, 0)
            // Captured before the node starts and compared at the key-hash step below, so the hash
            // is written only when it differs from the remembered one.
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = h1.j_2.c(composer, columnModifier)
            // One node factory serves every container emitted here: the outer column, the inner
            // row or stack, and each weighted box in the row.
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
            if (composer.applier == null) {
                D.a_2.i()
            }
            // Every startReusableNode must be matched by an endNode; this outer node is closed at
            // the end of the executing branch. On first composition a node is created, on later
            // passes the existing one is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Properties are set in the order measure policy, locals, key hash, modifier, and
            // every nested node below repeats that order.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            F1_2.c(composer, setLocalMap, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written on first insertion or when the remembered value differs from
            // the current hash; unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                MutedParticipantListProvider.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            F1_2.c(composer, setModifier, columnMaterialized)

            // Null and non-null slots use different group keys, and the null branch still opens
            // and closes an empty group, so the slot table stays consistent when a button comes or
            // goes between recompositions.
            if (primaryButton == null) {
                composer.startReplaceGroup(1576083640)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1576083641)
                val contentAlpha = O_2.a_7
                val contentColor = (composer.consume(P_2.a_7) as Color).a
                // High emphasis alpha, chosen from the theme and the content color's luminance
                G_2.a(
                    contentAlpha.b(
                        if (if ((composer.consume(K_2.a_7) as J_2).g()) D6.e_2.m(contentColor) > 0.5 else D6.e_2.m(contentColor) < 0.5) 1.0f else 0.87f
                    ),
                    a1.j_2.c(1713561440, ComposableCallbackLambda(primaryText, primaryButton, 2), composer),
                    composer,
                    56
                )
                composer.endReplaceGroup()
            }

            if (secondaryButton == null) {
                composer.startReplaceGroup(1576295091)
                composer.endReplaceGroup()
            } else {
                // Unlike the primary and tertiary slots, the secondary button is invoked directly,
                // with no alpha wrapper and no text style from this class.
                composer.startReplaceGroup(1436321550)
                secondaryButton.invoke(composer, 0)
                composer.endReplaceGroup()
            }

            if (tertiaryButton == null) {
                composer.startReplaceGroup(1576331609)
                composer.endReplaceGroup()
            } else {
                // Same alpha choice as the primary slot, giving 1.0 or 0.87, but the tertiary
                // button is paired with secondaryText rather than primaryText.
                composer.startReplaceGroup(1576331610)
                val contentAlpha = O_2.a_7
                val contentColor = (composer.consume(P_2.a_7) as Color).a
                G_2.a(
                    contentAlpha.b(
                        if (if ((composer.consume(K_2.a_7) as J_2).g()) D6.e_2.m(contentColor) > 0.5 else D6.e_2.m(contentColor) < 0.5) 1.0f else 0.87f
                    ),
                    a1.j_2.c(-1437878680, ComposeContentRenderer(7, secondaryText, tertiaryButton), composer),
                    composer,
                    56
                )
                composer.endReplaceGroup()
            }

            // Ordinal 0 selects the horizontal row; every other ordinal falls to the stacked
            // branch.
            when (layoutType.ordinal) {
                0 -> {
                    // Side by side: each slot gets an equal weight in a row
                    composer.startReplaceGroup(1576642819)
                    // Bottom padding follows the same layoutMode rule as the outer top padding;
                    // children are spaced by Dimens.sizeSixteen and aligned to the top.
                    val rowModifier = baseModifier.padding(bottom = if (layoutMode == 1) Dimens.sizeThirtyTwo else spacing)
                    val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.g(Dimens.sizeSixteen),
                        Alignment.Top,
                        composer,
                        0
                    )
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = h1.j_2.c(composer, rowModifier)
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, setMeasurePolicy, rowPolicy)
                    F1_2.c(composer, setLocalMap, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        MutedParticipantListProvider.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    F1_2.c(composer, setModifier, rowMaterialized)
                    val topStart = Alignment.TopStart
                    // In the row, extraContent comes first and content second; the stacked branch
                    // reverses this order.
                    if (extraContent == null) {
                        composer.startReplaceGroup(-94037175)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-94037174)
                        // The value checked is the constant 1.0, so the message is never raised
                        // and the clamp to Float.MAX_VALUE leaves it at 1.0; content below gets
                        // the same value, so both boxes are weighted alike.
                        if (!(1.0f > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val extraWeight = c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        // Each weighted box places its child at TopStart, and both boxes pass the
                        // same false flag.
                        val extraPolicy = t0.i_2.d(topStart, false)
                        val extraKeyHash = composer.compositeKeyHashCode.hashCode()
                        val extraLocals = composer.currentCompositionLocalMap
                        val extraMaterialized = h1.j_2.c(composer, extraWeight)
                        if (composer.applier == null) {
                            D.a_2.i()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        F1_2.c(composer, setMeasurePolicy, extraPolicy)
                        F1_2.c(composer, setLocalMap, extraLocals)
                        if (composer.inserting || composer.rememberedValue() != extraKeyHash) {
                            MutedParticipantListProvider.applyCompositeKeyHash(extraKeyHash, composer, extraKeyHash, setKeyHash)
                        }
                        F1_2.c(composer, setModifier, extraMaterialized)
                        extraContent.invoke(composer, 0)
                        // Closes the extraContent box before the content box opens, so the two are
                        // siblings inside the row rather than nested.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    if (!(1.0f > 0.0)) {
                        u0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val contentWeight = c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val contentPolicy = t0.i_2.d(topStart, false)
                    // The content box repeats the extraContent box's node steps exactly, with its
                    // own key hash, locals and materialized modifier.
                    val contentKeyHash = composer.compositeKeyHashCode.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = h1.j_2.c(composer, contentWeight)
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, setMeasurePolicy, contentPolicy)
                    F1_2.c(composer, setLocalMap, contentLocals)
                    if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                        MutedParticipantListProvider.applyCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                    }
                    F1_2.c(composer, setModifier, contentMaterialized)
                    content.invoke(composer, 0)
                    // Two endNode calls close the content box and then the row, matching the two
                    // startReusableNode calls that stay open in this branch.
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                else -> {
                    // Stacked: slots laid out one below the other
                    composer.startReplaceGroup(1577672081)
                    // The stack gets the same bottom padding and Dimens.sizeSixteen gap as the
                    // row, but aligns children to the start instead of the top.
                    val stackModifier = baseModifier.padding(bottom = if (layoutMode == 1) Dimens.sizeThirtyTwo else spacing)
                    val stackPolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.g(Dimens.sizeSixteen),
                        startAlignment,
                        composer,
                        0
                    )
                    val stackKeyHash = composer.compositeKeyHashCode.hashCode()
                    val stackLocals = composer.currentCompositionLocalMap
                    val stackMaterialized = h1.j_2.c(composer, stackModifier)
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, setMeasurePolicy, stackPolicy)
                    F1_2.c(composer, setLocalMap, stackLocals)
                    if (composer.inserting || composer.rememberedValue() != stackKeyHash) {
                        MutedParticipantListProvider.applyCompositeKeyHash(stackKeyHash, composer, stackKeyHash, setKeyHash)
                    }
                    F1_2.c(composer, setModifier, stackMaterialized)
                    // content is emitted before the optional extraContent, so in this layout
                    // extraContent comes after content, below it.
                    content.invoke(composer, 0)
                    if (extraContent == null) {
                        composer.startReplaceGroup(-1681516157)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1439715778)
                        extraContent.invoke(composer, 0)
                        composer.endReplaceGroup()
                    }
                    // Closes the stack node opened in this branch, before its replace group ends.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
            // Closes the outer column opened at the top; whichever layout branch ran, all inner
            // nodes are already closed here.
            composer.endNode()
        } else {
            // Skipped call: the composer moves past this group and keeps its previously emitted
            // nodes unchanged.
            composer.skipToGroupEnd()
        }
    }
}
