package kit.delivery

import android.os.Parcelable
import api.OrderedErrorResponse
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a response missing any address key still constructs.
 */
@Parcelize
data class PatientAddressResponse(
	@b_2("address_line_1")
    val addressLine1: String? = null,
	@b_2("address_line_2")
    val addressLine2: String? = null,
	@b_2("city")
    val city: String? = null,
	@b_2("country")
    val country: String? = null,
	@b_2("state")
    val state: String? = null,
	@b_2("zip_code")
    val zipCode: String? = null
): OrderedErrorResponse(), Parcelable
