/*
 * Holds the body of an enrollment request, with a Gson name for each JSON field, and packs it into
 * an Android Parcel. The nested Guardian, Payer and Subscriber objects write and read their own
 * fields inline in the same Parcel. The read order in createFromParcel must therefore match the
 * write order exactly, since a mismatch shifts every later field.
 */
package app.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentRequestBody(
    @SerializedName("birthdate") val birthdate: String,
    @SerializedName("coverage_type") val coverageType: String,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("geographical_state") val geographicalState: String,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("guardian") val guardian: Guardian,
    @SerializedName("identification") val identification: String,
    @SerializedName("language") val language: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("legal") val legal: Map<String, Any?>,
    @SerializedName("payer") val payer: Payer,
    @SerializedName("subscriber") val subscriber: Subscriber
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(birthdate)
        dest.writeString(coverageType)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(geographicalState)
        // zipCode is the only nullable string here; writeString accepts null, and the reader keeps
        // it without a non-null assertion.
        dest.writeString(zipCode)
        guardian.writeToParcel(dest, flags)
        dest.writeString(identification)
        dest.writeString(language)
        dest.writeString(lastName)
        // Entry count, then each key as a string followed by its value
        dest.writeInt(legal.size)
        for ((key, value) in legal) {
            dest.writeString(key)
            // writeValue tags each value with its type, and Parcel throws at write time for a
            // value type it cannot write.
            dest.writeValue(value)
        }
        payer.writeToParcel(dest, flags)
        subscriber.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnrollmentRequestBody> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(p: Parcel): EnrollmentRequestBody = EnrollmentRequestBody(
            p.readString()!!,
            p.readString()!!,
            p.readString()!!,
            p.readString()!!,
            p.readString()!!,
            p.readString(),
            Guardian.CREATOR.createFromParcel(p),
            p.readString()!!,
            p.readString()!!,
            p.readString()!!,
            run {
                // The count written before the entries says how many key and value pairs follow; a
                // count of 0 gives an empty map.
                val size = p.readInt()
                val legal = LinkedHashMap<String?, Any?>(size)
                for (index in 0 until size) {
                    // Values resolve through this class's loader, and the LinkedHashMap keeps
                    // entries in the order they were written.
                    legal[p.readString()] = p.readValue(EnrollmentRequestBody::class.java.classLoader)
                }
                legal as Map<String, Any?>
            },
            Payer.CREATOR.createFromParcel(p),
            Subscriber.CREATOR.createFromParcel(p)
        )
        override fun newArray(size: Int): Array<EnrollmentRequestBody?> = arrayOfNulls(size)
    }
}
