/*
 * Carries a trainer record that Gson fills from the JSON keys named in @SerializedName, and that
 * Android can pass between components as a Parcel. writeToParcel and CREATOR.createFromParcel are
 * a pair that must stay in step: every field is written and read back in the same order, and each
 * nullable nested parcelable is preceded by a 0/1 presence int. equals, hashCode and toString are
 * written out by hand over all twelve properties. A new property therefore has to be added to the
 * constructor, to both parcel methods and to these three members together.
 */
package app.trainer.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

class TrainerResponse(
    @SerializedName("id")
    val trainerId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: TrainerPhoneResponse?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("preferences")
    val preferences: TrainerPreferencesResponse?,
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("interests")
    val interests: List<String>?,
    @SerializedName("certifications")
    val certifications: List<String>?,
    @SerializedName("move_configuration")
    val moveConfiguration: TrainerConfigurationResponse?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order here is the wire format: trainerId, the four required strings, phone, photo,
     * preferences, bio, the two lists, then moveConfiguration. writeString and writeStringList
     * accept null themselves, so only the three nested objects need an explicit flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trainerId)
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        // Nullable parcelables are prefixed with a presence flag
        if (phone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            phone.writeToParcel(dest, flags)
        }
        dest.writeString(photo)
        if (preferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preferences.writeToParcel(dest, flags)
        }
        dest.writeString(bio)
        // A null list is written as a -1 length, which createStringArrayList turns back into null.
        // An empty list comes back as an empty list, not null.
        dest.writeStringList(interests)
        dest.writeStringList(certifications)
        // moveConfiguration is last in the stream, so the null case can return right after writing
        // its 0 flag.
        if (moveConfiguration == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        moveConfiguration.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainerResponse> = object : Parcelable.Creator<TrainerResponse> {
            override fun createFromParcel(source: Parcel): TrainerResponse {
                // Reads in the same order writeToParcel wrote. The !! calls throw
                // NullPointerException if any of the four required strings reads as null.
                // parcelableCreator looks up each nested type's CREATOR, so those types must be
                // Parcelable.
                return TrainerResponse(
                    trainerId =  source.readInt(),
                    name = source.readString()!!,
                    firstName = source.readString()!!,
                    lastName = source.readString()!!,
                    email = source.readString()!!,
                    phone = if (source.readInt() == 0) null else parcelableCreator<TrainerPhoneResponse>().createFromParcel(source),
                    photo = source.readString(),
                    preferences = if (source.readInt() == 0) null else parcelableCreator<TrainerPreferencesResponse>().createFromParcel(source),
                    bio = source.readString(),
                    interests = source.createStringArrayList(),
                    certifications = source.createStringArrayList(),
                    moveConfiguration = if (source.readInt() != 0) parcelableCreator<TrainerConfigurationResponse>().createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<TrainerResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Structural equality over all properties. The lists compare element by element in order, so
     * the same interests in a different order make two trainers unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainerResponse) return false
        return trainerId == other.trainerId &&
                name == other.name &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                email == other.email &&
                phone == other.phone &&
                photo == other.photo &&
                preferences == other.preferences &&
                bio == other.bio &&
                interests == other.interests &&
                certifications == other.certifications &&
                moveConfiguration == other.moveConfiguration
    }

    /**
     * Folds each property into the result with the usual multiply-by-31 step, using 0 for null, so
     * objects that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = trainerId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (preferences?.hashCode() ?: 0)
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (interests?.hashCode() ?: 0)
        result = 31 * result + (certifications?.hashCode() ?: 0)
        result = 31 * result + (moveConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels differ from the property names: trainerId prints as id and moveConfiguration as
     * configuration.
     */
    override fun toString(): String {
        return "TrainerResponse(" +
                "id=$trainerId, " +
                "name=$name, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "email=$email, " +
                "phone=$phone, " +
                "photo=$photo, " +
                "preferences=$preferences, " +
                "bio=$bio, " +
                "interests=$interests, " +
                "certifications=$certifications, " +
                "configuration=$moveConfiguration)"
    }
}
