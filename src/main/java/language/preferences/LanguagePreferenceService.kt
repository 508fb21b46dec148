/*
 * Request wrapper with a Unit result that holds an untyped api object and picks its reported
 * service code from serviceType. The language-preference extension casts api to
 * LanguagePreferenceApi before calling it.
 */
package language.preferences

import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest

class LanguagePreferenceService(
    val api: Any,
    private val serviceType: Int,
) : BaseRequest<Unit>() {

    // Any other service type reports the logout service code.
    override val serviceCode: ServiceCode get() {
        return when (serviceType) {
            LANGUAGE_PREFERENCE_TYPE -> ServiceCode.LANGUAGE_PREFERENCES
            else -> ServiceCode.MEMBER_ACCOUNT_LOGOUT
        }
    }

    companion object {
        const val LANGUAGE_PREFERENCE_TYPE = 0
    }
}
