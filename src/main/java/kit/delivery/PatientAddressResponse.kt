/*
 * Address payload read from JSON. Gson maps each snake_case key to a camelCase property. Every
 * field is nullable and defaults to null, so a key that is absent stays null. The class also
 * extends OrderedErrorResponse and is Parcelable.
 */
package kit.delivery

import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PatientAddressResponse(
	@SerializedName("address_line_1")
    val addressLine1: String? = null,
	@SerializedName("address_line_2")
    val addressLine2: String? = null,
	@SerializedName("city")
    val city: String? = null,
	@SerializedName("country")
    val country: String? = null,
	@SerializedName("state")
    val state: String? = null,
	@SerializedName("zip_code")
    val zipCode: String? = null
): OrderedErrorResponse(), Parcelable
