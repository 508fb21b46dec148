/*
 * Routes a short or audio deep link to the matching state update on the view model, and clears
 * stored notifications whatever the link type is.
 */
package academy.ui2

import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin

class DeepLinkRouter(val viewModel: AcademyViewModel) :
	(Int?, Int, String?, String?, Boolean, Boolean?, Int, MediaOrigin?) -> Unit {
	override fun invoke(
		shortId: Int?,
		audioId: Int,
		deeplinkType: String?,
		deeplinkArg: String?,
		typeId: Boolean,
		isRedirect: Boolean?,
		pendingActionId: Int,
		mediaOrigin: MediaOrigin?,
	): Unit {
		val appSharedPreferences = viewModel.appSharedPreferences

		// Only deeplinkType picks the branch. In both update branches typeId is stored as
		// isFromDeepLink and deeplinkArg as origin, while any other type only clears
		// notifications.
		when {
			deeplinkType == AcademyContent.SHORT.deepLinkArg -> {
				appSharedPreferences.clearNotifications()
				viewModel.updateState(ShortDeepLinkUpdate(audioId, typeId, pendingActionId, deeplinkArg, mediaOrigin))
			}

			deeplinkType == AcademyContent.AUDIO.deepLinkArg -> {
				appSharedPreferences.clearNotifications()
				viewModel.updateState(
					AudioDeepLinkUpdate(
						audioId,
						typeId,
						pendingActionId,
						deeplinkArg,
						mediaOrigin
					)
				)
			}

			else -> {
				appSharedPreferences.clearNotifications()
			}
		}
	}
}
