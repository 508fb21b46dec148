/*
 * Describes a trainer that can be picked: an id, the first and last name, an email and two
 * optional nested parts, read from JSON and passed around via Parcel. writeToParcel writes the id
 * and the three strings, then for each nested part a 0 or 1 presence flag followed by that part's
 * own fields. AvailableTrainersCreator reads the same order and uses parcelize's parcelableCreator
 * to rebuild the nested parts. Equality and hashCode use all six fields, with null parts hashing
 * as 0.
 */
package enrollment4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class AvailableTrainersResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("email") private val email: String,
    @SerializedName("move_configuration") val configuration: TrainerConfigurationResponse?,
    @SerializedName("onboarding_information") val onboardingInformation: TrainerOnboardingInformationResponse?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableTrainersResponse> = AvailableTrainersCreator()
    }

    override fun describeContents() = 0
    override fun equals(o: Any?): Boolean {
        if (this === o) { return true }
        if (o !is AvailableTrainersResponse) { return false }
        if (id != o.id) { return false }
        if (firstName != o.firstName) { return false }
        if (lastName != o.lastName) { return false }
        if (email != o.email) { return false }
        if (configuration != o.configuration) { return false }
        if (onboardingInformation != o.onboardingInformation) { return false }
        return true
    }

    override fun hashCode(): Int {
        // baseHash folds the id and the three strings together with multiplier 31 and ends with
        // one more multiply by 31, so the next line adds configuration without multiplying first.
        val baseHash = (((id.hashCode() * 31 + firstName.hashCode()) * 31 + lastName.hashCode()) * 31 + email.hashCode()) * 31
        return (baseHash + (configuration?.hashCode() ?: 0)) * 31 + (onboardingInformation?.hashCode() ?: 0)
    }

    override fun toString() = "AvailableTrainersResponse(id=$id, firstName=$firstName, lastName=$lastName, email=$email, configuration=$configuration, onboardingInformation=$onboardingInformation)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        val configuration1 = configuration
        // A flag of 0 means null and nothing else follows for this field. A flag of 1 is followed
        // by configuration's own data, which its creator must consume exactly so the next flag
        // lines up.
        when (configuration1) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                configuration1.writeToParcel(dest, flags)
            }
        }
        val onboardingInformation1 = onboardingInformation
        when (onboardingInformation1) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                onboardingInformation1.writeToParcel(dest, flags)
            }
        }
    }

    class AvailableTrainersCreator : Parcelable.Creator<AvailableTrainersResponse> {
        override fun createFromParcel(parcel: Parcel): AvailableTrainersResponse {
            // Arguments are evaluated left to right, matching the write order. Each !! throws if a
            // string read back is null, and any nonzero flag counts as present.
            return AvailableTrainersResponse(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() != 0) {
                parcelableCreator<TrainerConfigurationResponse>().createFromParcel(parcel)
            } else {
                null
            }, if (parcel.readInt() != 0) {
                parcelableCreator<TrainerOnboardingInformationResponse>().createFromParcel(parcel)
            } else {
                null
            })
        }

        override fun newArray(size: Int): Array<AvailableTrainersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
