/*
 * Builds the state for the pod slipping tips screen once, at construction. It reads the stored
 * user profile and picks two tips when the profile's flag is true, or three otherwise, and stores
 * that choice next to the list in TipsUiState. The saved-state argument only decides
 * showEngagementScreen. deeplinkRequest describes a dashboard deeplink for leaving the screen.
 */
package com.talratix.guarda.game.ui.podslippingtips

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import audio.GameAudioPlayer
import com.talratix.guarda.R
import extensions.isTrue
import navigation.AcademyNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import sessionlog.SessionDataLogger
import tips.TipItem
import tips.TipsUiState
import uistate.UiState
import base.BaseViewModel

class PodSlippingTipsViewModel(
    savedStateHandle: SavedStateHandle,
    val appSharedPreferences: AppSharedPreferences,
    val sessionDataLogger: SessionDataLogger,
    val gameAudioPlayer: GameAudioPlayer
) : BaseViewModel<UiState>() {

    /**
     * Defaults to false when the argument is absent.
     */
    val showEngagementScreen: Boolean = savedStateHandle["showEngagementScreen"] ?: false

    val deeplinkRequest = AcademyNavigation.DeeplinkConfig(
        deepLinkResId = R.string.deeplink_scheme,
        deepLinkHostResId = R.string.deeplink_host_dashboard,
        finishCurrent = true,
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )

    init {
        val userProfile = appSharedPreferences.getUserProfile()
        val isOtherUserProfile = userProfile?.flag.isTrue()
        // The flagged list drops the optional cover tip and uses different illustrations for the
        // lubricant and pillow tips, while keeping the same two text string ids.
        val tips = if (isOtherUserProfile) listOf(
            TipItem(
                R.drawable.il_apply_lubricant_in_pod,
                R.string.bloom_pod_slipping_lubricant_text
            ),
            TipItem(
                R.drawable.il_place_pillow_uncut,
                R.string.bloom_pod_slipping_fingers_at_base_text
            )
        ) else listOf(
            TipItem(
                R.drawable.il_elvie_pod_cover,
                R.string.bloom_pod_slipping_optional_cover_text
            ),
            TipItem(
                R.drawable.il_apply_lubricant,
                R.string.bloom_pod_slipping_lubricant_text
            ),
            TipItem(
                R.drawable.il_place_pillow,
                R.string.bloom_pod_slipping_fingers_at_base_text
            )
        )
        setState(TipsUiState(tips = tips, isOtherUserProfile = isOtherUserProfile))
    }

    /**
     * Default-constructed state; init replaces it with the chosen tips.
     */
    override fun initialState(): UiState = TipsUiState()
}
