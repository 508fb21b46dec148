/*
 * Holds the user profile returned by the API, which Gson fills through the SerializedName keys,
 * and lets it be passed in a Parcel. writeToParcel writes the eighteen strings first. It then
 * writes each nested object behind a 0/1 presence int and each list through writeList.
 * CREATOR.createFromParcel reads the same sequence back in the same order, so adding, removing or
 * moving a field means changing both methods together.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import app.model3.Country
import app.model3.Option
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("preferred_name")
    val preferredName: String?,
    @SerializedName("signup_date")
    val signupDate: String?,
    @SerializedName("picture")
    val picture: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("address_2")
    val address2: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zip_code")
    val zipCode: String?,
    @SerializedName("pronoun")
    val pronoun: String?,
    @SerializedName("race")
    val race: String?,
    @SerializedName("education_level")
    val educationLevel: String?,
    @SerializedName("employment_status")
    val employmentStatus: String?,
    @SerializedName("current_job")
    val currentJob: String?,
    @SerializedName("height")
    val height: HeightResponse?,
    @SerializedName("weight")
    val weight: WeightResponse?,
    @SerializedName("countries")
    val countries: ArrayList<Country>?,
    @SerializedName("program_summary")
    val programSummary: ProgramSummaryResponse?,
    @SerializedName("referral_program")
    val referralProgram: ReferralProgramResponse?,
    @SerializedName("pronoun_options")
    val pronounOptions: ArrayList<Option>?,
    @SerializedName("race_options")
    val raceOptions: ArrayList<Option>?,
    @SerializedName("education_level_options")
    val educationLevelOptions: ArrayList<Option>?,
    @SerializedName("employment_status_options")
    val employmentStatusOptions: ArrayList<Option>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(preferredName)
        parcel.writeString(signupDate)
        parcel.writeString(picture)
        // email is the only non-null string, and createFromParcel reads it with !!, so a parcel
        // whose sixth string is null throws NullPointerException on read.
        parcel.writeString(email)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(pronoun)
        parcel.writeString(race)
        parcel.writeString(educationLevel)
        parcel.writeString(employmentStatus)
        parcel.writeString(currentJob)
        // Each nullable nested object is preceded by 1 when present or 0 when null. The reader
        // checks this int before calling the matching CREATOR, so the flag and the object must
        // stay paired.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            height.writeToParcel(parcel, flags)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weight.writeToParcel(parcel, flags)
        }
        // countries sits between weight and programSummary in the stream, and readList<Country> is
        // called at the same position when reading.
        writeList(parcel, countries, flags)
        if (programSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            programSummary.writeToParcel(parcel, flags)
        }
        if (referralProgram == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referralProgram.writeToParcel(parcel, flags)
        }
        writeList(parcel, pronounOptions, flags)
        writeList(parcel, raceOptions, flags)
        writeList(parcel, educationLevelOptions, flags)
        writeList(parcel, employmentStatusOptions, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserResponse> {
        /**
         * Positional arguments follow the constructor order, which is also the write order. Each
         * readString or readInt consumes the next value, so reordering any argument shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel) = UserResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else HeightResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else WeightResponse.CREATOR.createFromParcel(parcel),
            readList<Country>(parcel),
            if (parcel.readInt() == 0) null else ProgramSummaryResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ReferralProgramResponse.CREATOR.createFromParcel(parcel),
            readList<Option>(parcel),
            readList<Option>(parcel),
            readList<Option>(parcel),
            readList<Option>(parcel)
        )

        override fun newArray(size: Int): Array<UserResponse?> = arrayOfNulls(size)

        // Writes a presence flag, then the size and each item of the list.
        private fun writeList(parcel: Parcel, list: List<Parcelable?>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
                return
            }
            // For a list [a, b] the stream is 1, 2, a, b. An empty list writes 1, 0 and so reads
            // back as an empty list, not as null.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // writeParcelable stores each item's class name before its data, so readParcelable
                // can rebuild the right type, and a null item reads back as null.
                parcel.writeParcelable(item, flags)
            }
        }

        // Reads a list written by writeList.
        private fun <T : Parcelable> readList(parcel: Parcel): ArrayList<T>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // The capacity is taken from the stored size, and the elements are nullable because
            // readParcelable can return null.
            val list = ArrayList<T?>(size)
            for (i in 0 until size) {
                // UserResponse's class loader is passed so the Country or Option class named in
                // the parcel can be loaded.
                list.add(parcel.readParcelable<T>(UserResponse::class.java.classLoader))
            }
            // The cast only changes the static element type; no element is checked or converted.
            @Suppress("UNCHECKED_CAST")
            return list as ArrayList<T>
        }
    }
}
