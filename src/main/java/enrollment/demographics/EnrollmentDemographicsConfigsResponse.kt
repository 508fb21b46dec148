/*
 * Holds nullable nested config responses, one per JSON key such as gender, race or height, plus
 * two Consent values, filled by Gson through the SerializedName keys and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the thirteen
 * fields in the same order. Each of the eleven nested responses is written as a presence int
 * followed by that object's own fields. The two Consent values go through writeParcelable and
 * readParcelable, which record null themselves. Adding, removing or reordering a field means
 * changing both methods together, or every later field is read from the wrong bytes.
 */
package enrollment.demographics

import android.os.Parcel
import android.os.Parcelable
import app.consent.model.Consent
import enrollment.response.EnrollmentConfigResponse
import com.google.gson.annotations.SerializedName

data class EnrollmentDemographicsConfigsResponse(
    @SerializedName("properties") val properties: EnrollmentDemographicsPropertiesResponse?,
    @SerializedName("gender") val gender: EnrollmentConfigResponse?,
    @SerializedName("race") val race: EnrollmentConfigResponse?,
    @SerializedName("education") val education: EnrollmentConfigResponse?,
    @SerializedName("employment_status") val employmentStatus: EnrollmentConfigResponse?,
    @SerializedName("pronoun") val pronoun: EnrollmentConfigResponse?,
    @SerializedName("work_injury") val workInjury: EnrollmentConfigResponse?,
    @SerializedName("workers_compensation") val workersCompensation: EnrollmentConfigResponse?,
    @SerializedName("pregnancy_status") val pregnancyStatus: EnrollmentConfigResponse?,
    @SerializedName("height") val height: EnrollmentConfigResponse?,
    @SerializedName("weight") val weight: EnrollmentConfigResponse?,
    @SerializedName("irb_consent") val irbConsent: Consent?,
    @SerializedName("wheel_consent") val wheelConsent: Consent?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnrollmentDemographicsConfigsResponse> {
            override fun createFromParcel(parcel: Parcel): EnrollmentDemographicsConfigsResponse {
                // Each nested value is guarded by the int its writer emitted: 0 means null and
                // nothing more is read, and any other value hands the following bytes to that
                // type's CREATOR. For example, with gender null and race set, the parcel holds 0,
                // then 1 and race's fields, so gender becomes null and race's CREATOR consumes
                // exactly race's data.
                return EnrollmentDemographicsConfigsResponse(
                    properties = if (parcel.readInt() == 0) null else EnrollmentDemographicsPropertiesResponse.CREATOR.createFromParcel(parcel),
                    gender = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    race = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    education = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    employmentStatus = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    pronoun = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    workInjury = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    workersCompensation = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    pregnancyStatus = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    height = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    weight = if (parcel.readInt() == 0) null else EnrollmentConfigResponse.CREATOR.createFromParcel(parcel),
                    irbConsent = parcel.readParcelable(EnrollmentDemographicsConfigsResponse::class.java.classLoader),
                    wheelConsent = parcel.readParcelable(EnrollmentDemographicsConfigsResponse::class.java.classLoader)
                )
            }
            // Returns an all-null array of the requested size, as the Creator contract needs for
            // typed arrays.
            override fun newArray(size: Int): Array<EnrollmentDemographicsConfigsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (properties == null) dest.writeInt(0) else { dest.writeInt(1); properties.writeToParcel(dest, flags) }
        if (gender == null) dest.writeInt(0) else { dest.writeInt(1); gender.writeToParcel(dest, flags) }
        if (race == null) dest.writeInt(0) else { dest.writeInt(1); race.writeToParcel(dest, flags) }
        if (education == null) dest.writeInt(0) else { dest.writeInt(1); education.writeToParcel(dest, flags) }
        if (employmentStatus == null) dest.writeInt(0) else { dest.writeInt(1); employmentStatus.writeToParcel(dest, flags) }
        if (pronoun == null) dest.writeInt(0) else { dest.writeInt(1); pronoun.writeToParcel(dest, flags) }
        if (workInjury == null) dest.writeInt(0) else { dest.writeInt(1); workInjury.writeToParcel(dest, flags) }
        if (workersCompensation == null) dest.writeInt(0) else { dest.writeInt(1); workersCompensation.writeToParcel(dest, flags) }
        if (pregnancyStatus == null) dest.writeInt(0) else { dest.writeInt(1); pregnancyStatus.writeToParcel(dest, flags) }
        if (height == null) dest.writeInt(0) else { dest.writeInt(1); height.writeToParcel(dest, flags) }
        if (weight == null) dest.writeInt(0) else { dest.writeInt(1); weight.writeToParcel(dest, flags) }
        // writeParcelable stores the Consent's class name before its data, or a null marker, so
        // readParcelable can rebuild it or return null without a separate presence int. The class
        // loader passed on read is used to resolve that name.
        dest.writeParcelable(irbConsent, flags)
        dest.writeParcelable(wheelConsent, flags)
    }
}
