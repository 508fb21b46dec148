/*
 * Supplies the body of a content slot with three variants chosen by kind, using the receiver, the
 * captured value and p1 as inputs. Kind 0 draws the disclaimer content with a scroll position.
 * Kind 1 wraps home content in ContentLayout through a ScreenLambda. Any other kind lays out a
 * padded, centered column that holds a firmware device card. Kind 0 and the firmware kind read the
 * Compose change bits and either compose or skip to the group end; kind 1 composes on every call.
 */
package app.member.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.care.model.DraraRo
import dashboard.home.datafactory.HomeDataUiState
import firmware.ui.FirmwareScreenSingletons
import firmware.ui.FirmwareUpgradeInfoUiState
import firmware.ui.FirmwareUpgradeInfoViewModel
import app.home.viewmodel.ContentLayout
import app.home.viewmodel.HomeScreenModel
import app.question.ui.ScreenLambda
import app.ui.dimens11.Dimens
import app.ui.errors.ComposeErrors
import uistate.UiState
import app.ui.node.NodeUpdates
import app.ui.scroll.ScrollPosition
import app.ui.state.ComposableLambdaFactory
import app.ui.strings.LocalAppStrings
import app.ui.text.StringResources
import app.wearable.ui.DeviceInfoCard

/**
 * Receiver and captured are cast per kind. Kind 1 also casts p1 to DraraRo, and other non-zero
 * kinds cast it to PaddingValues.
 */
class ScaffoldContentLambda(
    val receiver: UiState,
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val state = receiver as DisclaimerUiState
                val scrollState = captured as ScrollPosition
                // shouldExecute gets false as its first argument only when the masked bits equal
                // 16. For example, changed = 0x10 gives 0x10 and 0x11 = 16, so the composer may
                // skip, and skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed and 0x11) != 16, 1 and changed)) {
                    DisclaimerContent(state, scrollState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val viewModel = receiver as HomeDataUiState
                val homeScreen = captured as HomeScreenModel
                val paddingValues = p1 as DraraRo
                // ScreenLambda with kind 3 receives the home data, the DraraRo from p1 and the
                // home screen model.
                ContentLayout(
                    0.0f,
                    0.0f,
                    ComposableLambdaFactory.create(-889655394, ScreenLambda(viewModel, paddingValues, homeScreen, 3), composer),
                    composer,
                    384,
                    3,
                )
            }
            else -> {
                val state = receiver as FirmwareUpgradeInfoUiState
                val viewModel = captured as FirmwareUpgradeInfoViewModel
                val paddingValues = p1 as PaddingValues
                var bits = changed
                // If neither bit 1 nor bit 2 is set in changed, they are filled in from
                // composer.changed(paddingValues): 4 when the padding differs from the last
                // composition, 2 when it is equal. Example: changed = 0 with new padding gives
                // bits = 4.
                if ((changed and 6) == 0) {
                    bits = bits or if (composer.changed(paddingValues)) 4 else 2
                }
                // The mask 0x13 includes those padding bits, so only a masked value of 18 (padding
                // reported equal, plus bit 16) passes false. A bits value carrying 4 always passes
                // true.
                if (composer.shouldExecute((bits and 0x13) != 18, 1 and bits)) {
                    val modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenHorizontalPadding).padding(paddingValues)
                    // Column layout expanded inline: measure policy, node creation and node property updates.
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(Dimens.contentSpacing),
                        Alignment.CenterHorizontally,
                        composer,
                        48,
                    )
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node is started, then written into it below.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Node creation needs an applier, so a null applier is reported through
                    // ComposeErrors before any node is started.
                    if (composer.applier == null) {
                        ComposeErrors.invalidApplier()
                    }
                    // startReusableNode must be paired with the endNode at the end of this branch.
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on first insertion or when the
                    // remembered value differs from the current hash, so unchanged recompositions
                    // skip this update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                    val deviceInfo = state.device
                    // With no device, an empty replace group is still started and ended, each
                    // branch using its own key. This keeps the group structure consistent whether
                    // or not the device is present.
                    if (deviceInfo == null) {
                        composer.startReplaceGroup(-258976545)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-258976544)
                        // The firmware version only decides which string triple is used. Each
                        // branch reads its three strings from LocalAppStrings inside its own
                        // replace group.
                        val contentTuple = if (state.firmwareVersion != null) {
                            composer.startReplaceGroup(-907642011)
                            val texts = Triple(
                                StringResources.getStringResource(composer, composer.consume(LocalAppStrings).titleWithVersion),
                                StringResources.getStringResource(composer, composer.consume(LocalAppStrings).descriptionWithVersion),
                                StringResources.getStringResource(composer, composer.consume(LocalAppStrings).buttonWithVersion),
                            )
                            composer.endReplaceGroup()
                            texts
                        } else {
                            composer.startReplaceGroup(-907629054)
                            val texts = Triple(
                                StringResources.getStringResource(composer, composer.consume(LocalAppStrings).titleWithoutVersion),
                                StringResources.getStringResource(composer, composer.consume(LocalAppStrings).descriptionWithoutVersion),
                                StringResources.getStringResource(composer, composer.consume(LocalAppStrings).buttonWithoutVersion),
                            )
                            composer.endReplaceGroup()
                            texts
                        }
                        val titleValue = contentTuple.first
                        val descriptionValue = contentTuple.second
                        val buttonText = contentTuple.third
                        // The confirm handler is remembered and replaced with a fresh onConfirm
                        // reference only when the viewModel instance changes or nothing is
                        // remembered yet. Otherwise DeviceInfoCard gets the same function object
                        // on every recomposition.
                        val lastChanged = composer.changedInstance(viewModel)
                        var onConfirmClick: Any? = composer.rememberedValue()
                        if (lastChanged || onConfirmClick === Composer.Empty) {
                            onConfirmClick = viewModel::onConfirm
                            composer.updateRememberedValue(onConfirmClick)
                        }
                        DeviceInfoCard(
                            deviceInfo, titleValue, descriptionValue, buttonText,
                            FirmwareScreenSingletons.firmwareLambda1, null, onConfirmClick as () -> Unit, null, null,
                            composer, 196614, 416,
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the node opened by startReusableNode. It comes after the device
                    // group, so the card is composed as a child of the column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
