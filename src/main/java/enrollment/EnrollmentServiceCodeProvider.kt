/*
 * Serves as a request whose reported service code is picked by serviceIndex, with an untyped
 * endpoints object that the extension functions cast as needed.
 */
package enrollment

import app.favorites.SessionFavoritesApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

// serviceIndex selects which service code this request reports.
class EnrollmentServiceCodeProvider(val endpoints: Any, val serviceIndex: Int) : BaseRequest<Any>() {

    constructor(favoriteEndpoints: SessionFavoritesApi) : this(favoriteEndpoints, 2)

    override val serviceCode: ServiceCode get() {
        // Only 0 and 1 have their own codes; any other value, including the 2 from the secondary
        // constructor or a negative number, falls to the else branch.
        return when(serviceIndex) {
            0 -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
            1 -> ServiceCode.TESTIMONIAL
            else -> ServiceCode.DELETE_MOVE_SESSION_FAVORITES_BY_KEY
        }
    }

}
