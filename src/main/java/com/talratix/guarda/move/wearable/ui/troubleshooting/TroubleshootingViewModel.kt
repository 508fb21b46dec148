/*
 * Reads a "type" argument from saved state and resolves it to a TroubleshootingType, using
 * MOVE_WEARABLE_NOT_FOUND when it is missing or unmatched. When that type carries an OS, it logs
 * an analytics event. It then picks the fixed set of string resources for the screen. All of this
 * runs once in init, so the state already holds the type and content before anything reads it. The
 * chosen TroubleshootingContent is merged into the existing TroubleshootingState with copy.
 */
package com.talratix.guarda.move.wearable.ui.troubleshooting

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.move.wearable.ui.TroubleshootingType
import content.TroubleshootingContent
import events.WearableEvents
import troubleshooting.TroubleshootingState
import uistate.UiState

class TroubleshootingViewModel(
    savedStateHandle: SavedStateHandle,
    wearableEvents: WearableEvents,
) : BaseViewModel<UiState>() {

    init {
        // The lookup compares against enum constant names, so the argument must match a name
        // exactly, e.g. "WEAROS_APP_NOT_FOUND"; null or any other string, including a different
        // letter case, falls through to the default.
        val typeName = savedStateHandle.get<String>("type")
        val type = TroubleshootingType.entries
            .find { it.name == typeName }
            ?: TroubleshootingType.MOVE_WEARABLE_NOT_FOUND

        // Types whose os is null log nothing; the inner when covers both OS values with no else,
        // so adding an OS constant requires a key here before it compiles.
        type.os?.let { os ->
            wearableEvents.analytics.logEvent(
                key = when (os) {
                    OS.WEAR_OS -> "MA_pair_wearOS_no_devices_found"
                    OS.MOVE_WEAR -> "MA_pair_move_wear_no_devices_found"
                },
                screen = "Pair device - Move wearable",
            )
        }

        // The cast relies on getEmptyState returning a TroubleshootingState as the initial state;
        // any other state type would throw ClassCastException.
        val currentState = state.value as TroubleshootingState

        // The when on the enum has no else branch, so a new TroubleshootingType will not compile
        // until it gets its own content here.
        val content = when (type) {
            TroubleshootingType.MOVE_WEARABLE_NOT_FOUND -> TroubleshootingContent(
                titleRes = R.string.move_move_wearable_pairing_no_devices_found_title,
                makeSureHeadingRes = R.string.move_move_wearable_pairing_no_devices_found_make_sure_title,
                makeSureBodyRes = listOf(
                    R.string.move_move_wearable_pairing_no_devices_found_make_sure_1,
                    R.string.move_move_wearable_pairing_no_devices_found_make_sure_2,
                    R.string.move_move_wearable_pairing_no_devices_found_make_sure_3,
                ),
                nextHeadingRes = R.string.move_move_wearable_pairing_no_devices_found_still_unresolved_title,
                nextBodyRes = listOf(
                    R.string.move_move_wearable_pairing_no_devices_found_still_unresolved_1,
                    R.string.move_move_wearable_pairing_no_devices_found_still_unresolved_2,
                    R.string.move_move_wearable_pairing_no_devices_found_still_unresolved_3,
                ),
                tryAgainButtonRes = R.string.move_move_wearable_pairing_try_again_button,
            )

            // Shares the title and make-sure heading with the Move wearable case but has only two
            // make-sure items, so list sizes differ by type and the UI must not assume three.
            TroubleshootingType.WEAROS_WEARABLE_NOT_FOUND -> TroubleshootingContent(
                titleRes = R.string.move_move_wearable_pairing_no_devices_found_title,
                makeSureHeadingRes = R.string.move_move_wearable_pairing_no_devices_found_make_sure_title,
                makeSureBodyRes = listOf(
                    R.string.move_move_wearos_pairing_no_devices_found_make_sure_1,
                    R.string.move_move_wearos_pairing_no_devices_found_make_sure_2,
                ),
                nextHeadingRes = R.string.move_move_wearos_pairing_no_devices_found_still_unresolved_title,
                nextBodyRes = listOf(
                    R.string.move_move_wearos_pairing_no_devices_found_still_unresolved_1,
                    R.string.move_move_wearos_pairing_no_devices_found_still_unresolved_2,
                    R.string.move_move_wearos_pairing_no_devices_found_still_unresolved_3,
                ),
                tryAgainButtonRes = R.string.move_move_wearable_pairing_try_again_button,
            )

            // Uses its own help-screen strings throughout, including a different try-again button
            // from the two not-found cases.
            TroubleshootingType.WEAROS_APP_NOT_FOUND -> TroubleshootingContent(
                titleRes = R.string.move_wearos_help_screen_title,
                makeSureHeadingRes = R.string.move_wearos_help_screen_make_sure_title,
                makeSureBodyRes = listOf(
                    R.string.move_wearos_help_screen_make_sure_1,
                    R.string.move_wearos_help_screen_make_sure_2,
                    R.string.move_wearos_help_screen_make_sure_3,
                ),
                nextHeadingRes = R.string.move_wearos_help_screen_next_title,
                nextBodyRes = listOf(
                    R.string.move_wearos_help_screen_next_1,
                    R.string.move_wearos_help_screen_next_2,
                    R.string.move_wearos_help_screen_next_3,
                ),
                tryAgainButtonRes = R.string.move_wearos_help_screen_tryagain_btn,
            )
        }

        // Only type and content are replaced; every other field of the current state is carried
        // over by copy.
        setState(
            currentState.copy(
                type = type,
                content = content,
            )
        )
    }

    /**
     * This is the initial state that the cast before the content selection depends on.
     */
    override fun getEmptyState(): UiState = TroubleshootingState()
}
