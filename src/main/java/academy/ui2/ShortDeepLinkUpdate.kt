/*
 * Turns a short deep link into a copy that asks the screen to scroll to shorts and records the
 * short id, link flags and origin; other fields stay unchanged.
 */
package academy.ui2

import com.talratix.guarda.domain.academy.MediaOrigin

class ShortDeepLinkUpdate(
	val id: Int,
	val isFromDeepLink: Boolean,
	val pendingActionId: Int,
	val origin: String?,
	val mediaOrigin: MediaOrigin?
) : (AcademyUiState) -> AcademyUiState {
	override fun invoke(state: AcademyUiState): AcademyUiState {
		return state.copy(
			shouldScrollToShorts = true,
			shortId = id,
			isFromDeeplink = isFromDeepLink,
			pendingActionId = pendingActionId,
			origin = origin,
			mediaOrigin = mediaOrigin
		)
	}
}
