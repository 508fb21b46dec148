/*
 * Provides three composable bodies called with three arguments, picked by variant. Variant 0 emits
 * a full-size node inside the given padding, holding an item sized by
 * AppUpdateDimens.illustrationSize, a spaced title and a spaced description. Variant 1 emits a
 * full-width node of TopBarDimens.height holding one string styled with the title typography,
 * followed by a spacer. Any other variant shows HeaderSection.Content only when the
 * OverviewUiState section has a header. Variants 0 and 1 emit their node by hand with the same
 * step sequence, differing only in modifier, measure policy arguments and children.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package dashboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material.n3_2
import androidx.compose.ui.node.g_2
import appupdatestyle.AppUpdateDimens
import colors.AppColors
import components.Spacers
import composeutil.NodeUpdates
import app.ui.dimens11.Dimens
import h1.j_2
import function.p_2
import n0.d0_2
import overview.OverviewUiState
import overviewui.HeaderSection
import textutil.SpacedText
import app.compose.screen.ThemeLocals
import topbar.TopBarDimens
import app.typography.Typography as AppTypography

/**
 * p1 is the slot argument, p2 the Composer and p3 the changed bits; variant 1 never reads p1, and
 * the default branch never reads p3.
 */
class ScreenContentLambda(@JvmField val variant: Int) : p_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller sets neither bit of mask 6, the padding's state is added here: 4
                // if changedInstance reports a change, else 2. So changed 0 with equal padding
                // becomes 2.
                if ((changed and 6) == 0) changed = changed or if (composer.changedInstance(paddingValues)) 4 else 2
                // The body is skipped only when the masked bits equal 18, meaning marker 2 for the
                // padding, 16 for the next slot and bit 1 clear.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val modifier = Modifier.fillMaxSize().padding(paddingValues)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Center,
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    // The key hash, local map and materialized modifier are read before the node
                    // starts and are written into it right after it is created or reused.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = j_2.c(composer, modifier)
                    val nodeConstructor = g_2.a_2.b_6
                    // Without an applier no node can be emitted; D.a_2.i() is called and a
                    // NullPointerException follows.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // Emits the layout node, then sets its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // one is reused.
                    if (composer.inserting) composer.createNode(nodeConstructor)
                    else composer.useNode()
                    F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = g_2.a_2.g
                    // The key hash is rewritten only when inserting or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash)
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
                    val imageSize = AppUpdateDimens.illustrationSize
                    val modifierCompanion = Modifier
                    val imageModifier = modifierCompanion.size(imageSize)
                    d0_2.a(J1.d_2.a(2131231860, composer, 0), "", imageModifier, null, null, 0.0f, null, composer, 432, 120)
                    // Title and description differ only in string id, spacing (spacingSmall vs
                    // spacingMedium) and style (headline from LocalAppTypography vs body from
                    // LocalSecondaryTypography); both use textPrimary.
                    val title = SpacedText.spacedStringResource(modifierCompanion, Dimens.spacingSmall, composer, 2131964667, composer)
                    val titleStyle = (composer.consume(ThemeLocals.LocalAppTypography) as AppTypography).headline
                    val colorsLocal = ThemeLocals.LocalAppColors
                    n3_2.b(
                        title, null, (composer.consume(colorsLocal) as AppColors).textPrimary, 0L, null, 0L, null, X1.g_2(3), 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 0, 0, 65018
                    )
                    val description = SpacedText.spacedStringResource(modifierCompanion, Dimens.spacingMedium, composer, 2131964665, composer)
                    val descriptionStyle = (composer.consume(ThemeLocals.LocalSecondaryTypography) as AppTypography).body
                    n3_2.b(
                        description, null, (composer.consume(colorsLocal) as AppColors).textPrimary, 0L, null, 0L, null, X1.g_2(3), 0L, 0,
                        false, 0, 0, null, descriptionStyle, composer, 0, 0, 65018
                    )
                    // Closes the node from startReusableNode, so the three children above sit
                    // inside it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // This branch tests mask 0x11 against 16 and never adds its own change bits, so it
                // relies entirely on the bits it is given.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifierCompanion = Modifier
                    // The measure policy below pairs Center arrangement with CenterVertically
                    // alignment for this fixed-height, full-width node.
                    val modifier = modifierCompanion.fillMaxWidth(1.0f).height(TopBarDimens.height)
                    val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                        Arrangement.Center,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = j_2.c(composer, modifier)
                    val nodeConstructor = g_2.a_2.b_6
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor)
                    else composer.useNode()
                    F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = g_2.a_2.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash)
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
                    n3_2.b(
                        J1.g_2.g(composer, 2131967113), null, (composer.consume(ThemeLocals.LocalAppColors) as AppColors).textPrimary,
                        0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        (composer.consume(ThemeLocals.LocalAppTypography) as AppTypography).title, composer, 0, 3120, 55290
                    )
                    // The spacer of spacingLarge height follows the text inside the same node.
                    Spacers.spacer(composer, modifierCompanion.height(Dimens.spacingLarge))
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val uiState = p1 as OverviewUiState
                val composer = p2 as Composer
                val header = uiState.section?.header
                // Header and no header open replace groups with different keys, so switching
                // between them replaces the group's content.
                if (header != null) {
                    composer.startReplaceGroup(644065965)
                    HeaderSection.Content(header, composer, 0)
                } else {
                    composer.startReplaceGroup(643501579)
                }
                // Closes whichever replace group was opened above.
                composer.endReplaceGroup()

                return Unit
            }
        }
    }
}
