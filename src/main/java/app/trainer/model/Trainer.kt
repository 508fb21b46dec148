package app.trainer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

 /** Represents a trainer with profile and configuration details.
  * @property id Trainer identifier
  * @property name Full name
  * @property firstName First name
  * @property lastName Last name
  * @property email Contact email
  * @property phone Phone details
  * @property photo Profile photo
  * @property preferences Trainer preferences
  * @property bio Trainer biography
  * @property interests Areas of interest
  * @property certifications Professional certifications
  * @property moveConfiguration Trainer-specific settings */
data class Trainer constructor(@SerializedName("id") val id: Int, @SerializedName("name") val name: String, @SerializedName("firstname") val firstName: String, @SerializedName("lastname") val lastName: String, @SerializedName("email") val email: String, @SerializedName("phone") val phone: TrainerPhone?, @SerializedName("photo") val photo: String?, @SerializedName("preferences") val preferences: TrainerPreferences?, @SerializedName("bio") val bio: String?, @SerializedName("interests") val interests: List<String>?, @SerializedName("certifications") val certifications: List<String>?, @SerializedName("move_configuration") val moveConfiguration: TrainerConfiguration?) :
    Parcelable {
    /**
     * Write order must match createFromParcel's read order exactly. Each nullable nested object is
     * preceded by an int flag: 0 means null and nothing follows, 1 means its fields follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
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
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null, so null and empty lists stay distinct.
        dest.writeStringList(interests)
        dest.writeStringList(certifications)
        if (moveConfiguration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            moveConfiguration.writeToParcel(dest, flags)
        }
    }

    /**
     * No file descriptors are written, so there are no special contents.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Trainer> {
        /**
         * The !! reads hold for parcels from writeToParcel, since name, firstName, lastName and
         * email are non-null. Any other layout throws NullPointerException or misreads later
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): Trainer {
            return Trainer(
                parcel.readInt(), // id
                parcel.readString()!!, // name
                parcel.readString()!!, // firstName
                parcel.readString()!!, // lastName
                parcel.readString()!!, // email
                if (parcel.readInt() == 0) null else TrainerPhone.CREATOR.createFromParcel(parcel), // phone
                parcel.readString(), // photo (nullable)
                if (parcel.readInt() == 0) null else TrainerPreferences.CREATOR.createFromParcel(parcel), // preferences
                parcel.readString(), // bio (nullable)
                parcel.createStringArrayList(), // interests
                parcel.createStringArrayList(), // certifications
                if (parcel.readInt() == 0) null else TrainerConfiguration.CREATOR.createFromParcel(parcel) // moveConfiguration
            )
        }

        override fun newArray(size: Int): Array<Trainer?> = arrayOfNulls(size)
    }
}
