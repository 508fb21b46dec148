/*
 * Parcelable request body carrying address fields, company and wifi answers, a finished flag and a
 * map of legal values, which Gson sends under the snake_case keys. writeToParcel writes every
 * field in declaration order and createFromParcel reads them back in that same order, so adding or
 * reordering a field means changing both. Strings go through writeString, which carries null
 * itself, while the nullable booleans and the map need an extra presence int.
 */
package enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentAddressDataRequestBody(
    @SerializedName("address1")
    val address1: String?,

    @SerializedName("address2")
    val address2: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("zip_code")
    val zipCode: String?,

    @SerializedName("is_company")
    val isCompany: Boolean?,

    @SerializedName("has_wifi_access")
    val hasWifiAccess: Boolean?,

    @SerializedName("company_name")
    val companyName: String?,

    @SerializedName("is_finished")
    val isFinished: Boolean?,

    @SerializedName("legal")
    val legal: Map<String, Any?>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(zipCode)
        // Nullable Boolean as ints: null writes only 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (isCompany == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompany) 1 else 0)
        }
        if (hasWifiAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasWifiAccess) 1 else 0)
        }
        parcel.writeString(companyName)
        if (isFinished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFinished) 1 else 0)
        }
        // Map layout is a presence int, the entry count, then each key string followed by its
        // value via writeValue, which accepts only value types Parcel knows how to write.
        if (legal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(legal.size)
            legal.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnrollmentAddressDataRequestBody> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EnrollmentAddressDataRequestBody {
            val address1 = parcel.readString()
            val address2 = parcel.readString()
            val city = parcel.readString()
            val country = parcel.readString()
            val zipCode = parcel.readString()
            // The value int is read only when the presence int is nonzero, mirroring the writer;
            // for example, ints 1 then 0 give false and a lone 0 gives null.
            val isCompany = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val hasWifiAccess = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val companyName = parcel.readString()
            val isFinished = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val legal = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were read, so the rebuilt map
                // iterates in the same order the writer walked the original.
                val map = LinkedHashMap<String?, Any?>(size)
                repeat(size) {
                    map.put(
                        parcel.readString(),
                        parcel.readValue(EnrollmentAddressDataRequestBody::class.java.classLoader)
                    )
                }
                map as Map<String, Any?>
            }
            return EnrollmentAddressDataRequestBody(
                address1,
                address2,
                city,
                country,
                zipCode,
                isCompany,
                hasWifiAccess,
                companyName,
                isFinished,
                legal
            )
        }

        override fun newArray(size: Int): Array<EnrollmentAddressDataRequestBody?> =
            arrayOfNulls(size)
    }
}
