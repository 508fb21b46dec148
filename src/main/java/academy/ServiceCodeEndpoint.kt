/*
 * Wraps an arbitrary endpoint object as a BaseRequest whose service code is picked from the
 * integer kind on each read.
 */
package academy

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * The endpoint is typed Any, so callers such as invokeLikedEpisodes must cast it themselves.
 */
class ServiceCodeEndpoint(
	val endpoint: Any,
	private val kind: Int,
) : BaseRequest<Any>() {

	// 0: liked episodes, 1: notification settings, anything else: program information
	override val serviceCode: ServiceCode
		get() = when (kind) {
			0 -> ServiceCode.ACADEMY_LIKED
			1 -> ServiceCode.UPDATE_NOTIFICATION_SETTINGS
			else -> ServiceCode.LOKI_PROGRAM_INFORMATION
		}
}
