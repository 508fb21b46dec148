/*
 * Holds demographics values as nullable strings, booleans and ints keyed by their JSON names, and
 * passes them between Android components as a Parcelable. Strings go through writeString and
 * readString, which keep null on their own. Each nullable Boolean or Int is written as 0 when
 * null, and is otherwise handed to writeBooleanParcel or writeIntegerParcel with a 1 marker.
 * createFromParcel reads the same nineteen fields in the same order, so any change to the field
 * list has to be mirrored in both methods.
 */
package enrollment.demographics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.chat.modules.writeIntegerParcel
import app.chat.modules.writeBooleanParcel

data class EnrollmentDemographicsDataResponse(
    @SerializedName("gender") val gender: String?,
    @SerializedName("vaginal_anatomy") val zalmeZa: Boolean?,
    @SerializedName("race") val race: String?,
    @SerializedName("education") val education: String?,
    @SerializedName("employment_status") val employmentStatus: String?,
    @SerializedName("current_job") val currentJob: String?,
    @SerializedName("pronoun") val pronoun: String?,
    @SerializedName("work_injury") val workInjury: Boolean?,
    @SerializedName("workers_compensation") val workersCompensation: Boolean?,
    @SerializedName("pregnancy_status") val pregnancyStatus: String?,
    @SerializedName("weeks_pregnant") val weeksPregnant: Int?,
    @SerializedName("exercise_restriction") val exerciseRestriction: Boolean?,
    @SerializedName("restriction_details") val restrictionDetails: String?,
    @SerializedName("potential_complication") val potentialComplication: Boolean?,
    @SerializedName("complication_details") val complicationDetails: String?,
    @SerializedName("height") val height: Int?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("irb_consent") val irbConsent: Boolean?,
    @SerializedName("wheel_consent") val wheelConsent: Boolean?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnrollmentDemographicsDataResponse> {
            override fun createFromParcel(parcel: Parcel): EnrollmentDemographicsDataResponse {
                // For each nullable Boolean or Int the reader takes a presence int first: 0 yields
                // null without reading further, and otherwise a second int follows, taken as true
                // when nonzero for booleans or used directly for ints. So the helpers in
                // writeToParcel must leave exactly the marker and one value int, or every later
                // field shifts. Example: weeksPregnant null followed by exerciseRestriction false
                // reads 0, then 1 and 0, giving null and false.
                return EnrollmentDemographicsDataResponse(
                    gender = parcel.readString(),
                    zalmeZa = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    race = parcel.readString(),
                    education = parcel.readString(),
                    employmentStatus = parcel.readString(),
                    currentJob = parcel.readString(),
                    pronoun = parcel.readString(),
                    workInjury = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    workersCompensation = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    pregnancyStatus = parcel.readString(),
                    weeksPregnant = if (parcel.readInt() == 0) null else parcel.readInt(),
                    exerciseRestriction = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    restrictionDetails = parcel.readString(),
                    potentialComplication = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    complicationDetails = parcel.readString(),
                    height = if (parcel.readInt() == 0) null else parcel.readInt(),
                    weight = if (parcel.readInt() == 0) null else parcel.readInt(),
                    irbConsent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    wheelConsent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }
            // Returns an all-null array of the requested size, as the Creator contract needs for
            // typed arrays.
            override fun newArray(size: Int): Array<EnrollmentDemographicsDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gender)
        // The literal 1 is the presence marker that createFromParcel tests before reading the
        // value; 0 alone stands for null.
        if (zalmeZa == null) dest.writeInt(0) else writeBooleanParcel(dest, 1, zalmeZa)
        dest.writeString(race)
        dest.writeString(education)
        dest.writeString(employmentStatus)
        dest.writeString(currentJob)
        dest.writeString(pronoun)
        if (workInjury == null) dest.writeInt(0) else writeBooleanParcel(dest, 1, workInjury)
        if (workersCompensation == null) dest.writeInt(0) else writeBooleanParcel(dest, 1, workersCompensation)
        dest.writeString(pregnancyStatus)
        // Ints use the same marker scheme as booleans, so a null weeksPregnant and a stored 0 stay
        // distinct. Null writes only 0, while 0 goes through writeIntegerParcel with marker 1,
        // which the reader treats as present.
        if (weeksPregnant == null) dest.writeInt(0) else writeIntegerParcel(dest, 1, weeksPregnant)
        if (exerciseRestriction == null) dest.writeInt(0) else writeBooleanParcel(dest, 1, exerciseRestriction)
        dest.writeString(restrictionDetails)
        if (potentialComplication == null) dest.writeInt(0) else writeBooleanParcel(dest, 1, potentialComplication)
        dest.writeString(complicationDetails)
        if (height == null) dest.writeInt(0) else writeIntegerParcel(dest, 1, height)
        if (weight == null) dest.writeInt(0) else writeIntegerParcel(dest, 1, weight)
        if (irbConsent == null) dest.writeInt(0) else writeBooleanParcel(dest, 1, irbConsent)
        if (wheelConsent == null) dest.writeInt(0) else writeBooleanParcel(dest, 1, wheelConsent)
    }
}
