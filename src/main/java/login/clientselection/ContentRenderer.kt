/*
 * A two-argument callable used as a composable lambda: kind picks what to render, first and second
 * hold its two inputs, and each call receives the Composer and the change flags. Kinds 0 and 2 to
 * 6 cast their inputs and forward them to a screen composable, while kind 1 builds a layout node
 * inline that holds an AsyncImage and a text label. The file-wide opt-in permits the internal
 * Compose APIs that kind 1 calls.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package login.clientselection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import academy.ui2.AcademyViewModel
import academy2.AcademyScreen
import cards.showRefreshModal
import colors.AppColors
import app.ui.dimens11.Dimens
import app.home.viewmodel.HomeViewModel
import home.ModalContent
import dashboard.home.datafactory.HomeDataUiState
import app.ui.image.AsyncImage
import layoutnode.CompositeKeyHash
import ui.injection.LearnMoreScreen
import ui.injection.LearnMoreViewModel
import modal.ModalComponentState
import app.pincode.insertpin.InsertPinCodeViewModel
import pincodescreen.PinCodeContent
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography

/**
 * The changed parameter is accepted but not stored, and first and second must have the types that
 * the chosen kind casts them to.
 */
class ContentRenderer(val first: Any?, changed: Int, val kind: Int, val second: Any?) : (Any?, Any?) -> Any {

    /**
     * Shortcut for the kind 1 image-and-label renderer, passing 0 for changed.
     */
    constructor(imageUrl: String, label: String) : this(imageUrl, 0, 1, label)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> { val viewModel = first as ClientSelectionViewModel; val onBack = second as () -> Unit; val composer = composerArg as Composer
                ClientSelectionContent(viewModel, onBack, composer, updateChangedFlags(1)) }
            1 -> { val imageUrl = first as String; val label = second as String; val composer = composerArg as Composer
                val changedFlags = changedArg as Int
                // When this check fails, nothing is emitted and composer.skipToGroupEnd() runs instead.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val spacing = Dimens.contentSpacing
                    val modifier = Modifier
                    // The horizontal padding applies to the container node only, because the image
                    // below starts again from the bare Modifier.
                    val paddedModifier = modifier.padding(horizontal = spacing)
                    val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.g(spacing), Alignment.CenterVertically, composer, 48,
                    )
                    // The key hash, the composition local map and the materialized modifier are
                    // all read before the node opens and are written onto it afterwards.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, paddedModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // If composer.applier is null, D.a_2.i() runs and a NullPointerException is
                    // thrown, so nothing is emitted.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // A new node is created from nodeConstructor only while inserting; during
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Each F1_2.c call passes the composer, a node property key and its value:
                    // first the measure policy, then the local map, and later the modifier.
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The key hash is written only when composer.inserting is true or the stored value
                    // differs, which avoids redundant writes.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHash.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    // The image receives imageUrl and a modifier sized to Dimens.imageSize.
                    AsyncImage(
                        modifier.size(Dimens.imageSize), imageUrl, null, null, null, Qa.c_2.a, null, null, null, null, null,
                        composer, 196608, 0, 2012,
                    )
                    // The label text takes the theme's contentColor and its labelLarge style, both
                    // read from ThemeLocals through the composer.
                    androidx.compose.material3.L3_2.b(
                        label, null, (composer.consume(ThemeLocals.colors) as AppColors).contentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.consume(ThemeLocals.typography) as AppTypography).labelLarge, composer, 0, 0, 65530,
                    )
                    // Closes the node opened by startReusableNode, so the image and label emitted
                    // above become its children.
                    composer.endNode()
                } else composer.skipToGroupEnd() }
            // Like kind 0, kinds 2 to 5 cast first and second and pass them to their screen
            // composable along with updateChangedFlags(1).
            2 -> { val homeData = first as HomeDataUiState; val homeViewModel = second as HomeViewModel; val composer = composerArg as Composer
                ModalContent(homeData, homeViewModel, composer, updateChangedFlags(1)) }
            3 -> { val modalState = first as ModalComponentState; val onRefresh = second as () -> Unit; val composer = composerArg as Composer
                showRefreshModal(modalState, onRefresh, composer, updateChangedFlags(1)) }
            4 -> { val viewModel = first as LearnMoreViewModel; val onBack = second as () -> Unit; val composer = composerArg as Composer
                LearnMoreScreen(viewModel, onBack, composer, updateChangedFlags(1)) }
            5 -> { val viewModel = first as InsertPinCodeViewModel; val onBack = second as () -> Unit; val composer = composerArg as Composer
                PinCodeContent(viewModel, onBack, composer, updateChangedFlags(1)) }
            else -> { val lifecycleOwner = first as androidx.lifecycle.B_2; val viewModel = second as AcademyViewModel; val composer = composerArg as Composer
                // Any kind outside 0 to 5 falls through to AcademyScreen, with first cast to B_2.
                AcademyScreen(lifecycleOwner, viewModel, composer, updateChangedFlags(1)) }
        }
        // Every kind returns Unit, so the result carries no rendered value.
        return Unit
    }
}
