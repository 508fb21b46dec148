/*
 * Supplies footer or screen content chosen by kind, casting three captured values differently for
 * each kind. Kind 0 builds the disclaimer action button with a remembered checkbox handler and a
 * remembered confirm handler. Kind 1 shows the feedback screen. Any other kind fills a session
 * detail screen from move discovery state and three remembered handlers. Every kind first calls
 * shouldExecute with the masked change bits and skips to the group end when it returns false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.member.ui

import android.content.Context
import androidx.compose.runtime.Composer
import app.actions.ViewModelAction
import app.callbacks.ViewModelCallback
import app.commands.ViewModelCommand
import app.health.MoveDiscoveryUiState
import app.health.MoveDiscoveryViewModel
import app.oncall.feedback.FeedbackScreen
import app.oncall.feedback.CysaRexUiState
import app.session.ui.SessionContextAction
import app.session.ui.SessionDetailScreen
import app.ui.answer.CustomQuestionAnswerState
import app.ui.button.ActionButton
import app.ui.text.StringResources

class StickyFooterLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val viewModel = captured0 as DisclaimerViewModel
                val uiState = captured1 as DisclaimerUiState
                val onAction = captured2 as Function1<Boolean, Unit>
                // The masked bits must equal 16 for the first argument to be false. For example,
                // changed = 0x10 gives 16 and lets the composer skip.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val buttonText = StringResources.getStringResource(composer, 2131961426)
                    val lastChanged = composer.changedInstance(viewModel)
                    var onClickCheckbox: Any? = composer.rememberedValue()
                    if (lastChanged || onClickCheckbox === Composer.Empty) {
                        // The checkbox handler depends only on viewModel, so it is rebuilt only
                        // when that instance changes.
                        onClickCheckbox = ViewModelCallback(viewModel, 1)
                        composer.updateRememberedValue(onClickCheckbox)
                    }
                    // The button is enabled only while the captured uiState has the checkbox
                    // checked.
                    val isEnabled = uiState.isDisclaimerCheckBoxChecked
                    // The confirm handler captures viewModel, onAction and uiState, so a change in
                    // any one of them rebuilds it. The non-short-circuit or evaluates all three
                    // changed calls, and each call reads and updates its own slot, so the slot
                    // sequence stays the same on every pass.
                    val memberEmail = composer.changedInstance(viewModel) or composer.changed(onAction) or composer.changedInstance(uiState)
                    var onConfirmButtonClick: Any? = composer.rememberedValue()
                    if (memberEmail || onConfirmButtonClick === Composer.Empty) {
                        // Pressing the button later runs DisclaimerActionLambda kind 0 with these
                        // three captured values.
                        onConfirmButtonClick = DisclaimerActionLambda(viewModel, onAction, uiState, 0)
                        composer.updateRememberedValue(onConfirmButtonClick)
                    }
                    ActionButton(
                        null, false, false, buttonText, "sword_go_disclaimer_button", null, 0.0f, isEnabled, 0, 0L,
                        "sword_go_disclaimer_checkmark", "sword_go_disclaimer_checkmark_text",
                        onClickCheckbox as (Boolean) -> Unit, onConfirmButtonClick as () -> Unit, null,
                        composer, 24576, 54, 17255,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val data = captured0 as CysaRexUiState
                val state = captured1 as CustomQuestionAnswerState
                val handleEvent = captured2 as (Any?) -> Unit
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Only cysaRexData is taken from the captured state; the answer state and the
                    // event handler pass through unchanged.
                    FeedbackScreen(data.cysaRexData, state, handleEvent, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val uiState = captured0 as MoveDiscoveryUiState
                val viewModel = captured1 as MoveDiscoveryViewModel
                val context = captured2 as Context
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val memberName = uiState.memberName
                    val trainerName = uiState.trainerName
                    val belreVel = uiState.belreVel
                    val trainerThumbnailUrl = uiState.trainerThumbnailUrl
                    val trainerHypeVideoUrl = uiState.trainerHypeVideoUrl
                    val didCleanupAllJobsNonBlocking = uiState.isVideoModalVisible
                    val isCreated = uiState.hasHighlightedItem
                    val migrationSkippedTooManyRanges = uiState.whatsNextSectionItems
                    val isFreePlanWithService = uiState.highlightedItem
                    // onItemClick and onDismiss depend only on viewModel, while onNavigate also
                    // captures context, so a new Context rebuilds only that handler.
                    val readiness = composer.changedInstance(viewModel)
                    var onItemClick: Any? = composer.rememberedValue()
                    if (readiness || onItemClick === Composer.Empty) {
                        onItemClick = ViewModelAction(viewModel, 1)
                        composer.updateRememberedValue(onItemClick)
                    }
                    // The non-short-circuit or runs both changed checks on every pass, keeping the
                    // remembered-slot sequence stable.
                    val expiryTimeInMillis = composer.changedInstance(context) or composer.changedInstance(viewModel)
                    var onNavigate: Any? = composer.rememberedValue()
                    if (expiryTimeInMillis || onNavigate === Composer.Empty) {
                        onNavigate = SessionContextAction(0, context, viewModel)
                        composer.updateRememberedValue(onNavigate)
                    }
                    val dismissChanged = composer.changedInstance(viewModel)
                    var onDismiss: Any? = composer.rememberedValue()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = ViewModelCommand(viewModel, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The nine state fields are passed positionally, followed by the three
                    // remembered handlers cast to their function types.
                    SessionDetailScreen(
                        memberName, trainerName, belreVel, trainerThumbnailUrl, trainerHypeVideoUrl,
                        didCleanupAllJobsNonBlocking, isCreated, migrationSkippedTooManyRanges, isFreePlanWithService,
                        onItemClick as () -> Unit, onNavigate as (Any?) -> Unit, onDismiss as () -> Unit,
                        composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
