/*
 * Turns an audio deep link into a copy that asks the screen to scroll to audios and records the
 * audio id, link flags and origin; other fields stay unchanged.
 */
package academy.ui2

import com.talratix.guarda.domain.academy.MediaOrigin

class AudioDeepLinkUpdate(
	val id: Int,
	val isFromDeepLink: Boolean,
	val pendingActionId: Int,
	val origin: String?,
	val mediaOrigin: MediaOrigin?
) : (AcademyUiState) -> AcademyUiState {
	override fun invoke(state: AcademyUiState): AcademyUiState {
		return state.copy(
			shouldScrollToAudios = true,
			audioId = id,
			isFromDeeplink = isFromDeepLink,
			pendingActionId = pendingActionId,
			origin = origin,
			mediaOrigin = mediaOrigin
		)
	}
}
