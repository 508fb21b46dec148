/*
 * Carries a profile's editable fields, mapped from JSON keys by Gson, and moves them through a
 * Parcel. writeToParcel and the Parcel constructor must list the fields in the same order: the
 * strings, the Phone as a tagged parcelable, then height and weight written inline by their own
 * methods. Reordering only one side shifts every later read.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import app.model3.Phone
import com.google.gson.annotations.SerializedName

data class ProfileBody(
    @SerializedName("preferred_name") val preferredName: String,
    @SerializedName("phone") val phone: Phone,
    @SerializedName("address") val address: String,
    @SerializedName("address_2") val address2: String,
    @SerializedName("pronoun") val pronoun: String?,
    @SerializedName("race") val race: String?,
    @SerializedName("education_level") val educationLevel: String?,
    @SerializedName("employment_status") val employmentStatus: String?,
    @SerializedName("current_job") val currentJob: String?,
    @SerializedName("height") val height: HeightResponse,
    @SerializedName("weight") val weight: WeightResponse
) : Parcelable {
    /**
     * The required strings and the phone are unwrapped with !!, so a null in either throws
     * NullPointerException. The five optional strings pass null through as read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<Phone>(ProfileBody::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        HeightResponse.CREATOR.createFromParcel(parcel),
        WeightResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preferredName)
        parcel.writeParcelable(phone, flags)
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(pronoun)
        parcel.writeString(race)
        parcel.writeString(educationLevel)
        parcel.writeString(employmentStatus)
        parcel.writeString(currentJob)
        // Height and weight are written without a class tag, so the reader must call their CREATOR
        // directly, as the constructor does, rather than use readParcelable.
        height.writeToParcel(parcel, flags)
        weight.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileBody> {
        override fun createFromParcel(parcel: Parcel): ProfileBody {
            return ProfileBody(parcel)
        }

        override fun newArray(size: Int): Array<ProfileBody?> {
            return arrayOfNulls(size)
        }
    }
}
