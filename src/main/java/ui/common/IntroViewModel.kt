/*
 * Holds the post-conversation intro state and fills it with the therapist's picture URL and first
 * name from member preferences.
 */
package ui.common

import app.loki.events.LokiEvents
import app.preferences2.MemberPreferences
import app.storage.bloom.BloomPreferences
import app.navigation12.BaseStateViewModel

class IntroViewModel(
    private val bloomPreferences: BloomPreferences,
    private val trackingRepository: LokiEvents,
    appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<PostConversationIntroUiState>() {

    override val uiState get() = PostConversationIntroUiState()

    init {
        // Runs once at construction, so later changes to the stored therapist details are not
        // picked up.
        updateState {
            copy(
                therapistPictureUrl = appSharedPreferences.therapistProfilePicture,
                therapistName = appSharedPreferences.therapistFirstName
            )
        }
    }
}
