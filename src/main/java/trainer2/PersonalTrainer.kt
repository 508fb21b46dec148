/*
 * Describes one personal trainer: names, biographies, three string lists, three optional image
 * strings and three required video strings. It is parcelled field by field, and createFromParcel
 * rebuilds it from positional constructor arguments in the same order that writeToParcel wrote
 * them. equals and hashCode cover all fourteen fields, null-aware for the optional ones.
 */
package trainer2

import android.os.Parcel
import android.os.Parcelable

class PersonalTrainer(
    internal val id: Int,
    internal val firstName: String?,
    internal val lastName: String?,
    internal val shortBiography: String?,
    internal val biography: String?,
    internal val strengths: List<String>,
    internal val interests: List<String>,
    internal val certifications: List<String>,
    internal val image: String?,
    internal val selectionImage: String?,
    internal val thumbnailImage: String?,
    internal val videoHype: String,
    internal val videoSelected: String,
    internal val videoIntroduction: String,
) : Parcelable {
    /**
     * Missing name parts become empty strings, so firstName "Ann" with a null lastName gives "Ann
     * " and two nulls give a single space.
     */
    val name: String
        get() = (firstName ?: "") + " " + (lastName ?: "")

    /**
     * This write order must match the read order in createFromParcel; adding a field means
     * inserting it at the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(firstName)
            writeString(lastName)
            writeString(shortBiography)
            writeString(biography)
            // writeStringList stores a count followed by the entries, and createStringArrayList
            // reads them back as an ArrayList.
            writeStringList(strengths)
            writeStringList(interests)
            writeStringList(certifications)
            writeString(image)
            writeString(selectionImage)
            writeString(thumbnailImage)
            // The three video strings are non-null properties, and the reader asserts them
            // non-null.
            writeString(videoHype)
            writeString(videoSelected)
            writeString(videoIntroduction)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PersonalTrainer> {
        override fun createFromParcel(parcel: Parcel): PersonalTrainer {
            // The arguments are positional, so each read lands on the parameter at the same index;
            // swapping two reads of the same type would still compile but would put values in the
            // wrong fields.
            return PersonalTrainer(parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PersonalTrainer?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("SpellCheckingInspection")
    override fun toString(): String =
        "PersonalTrainer(id=$id, firstName=$firstName, lastName=$lastName, shortBiography=$shortBiography, biography=$biography, strengths=$strengths, interests=$interests, certifications=$certifications, image=$image, selectionImage=$selectionImage, thumbnailImage=$thumbnailImage, videoHype=$videoHype, videoSelected=$videoSelected, videoIntroduction=$videoIntroduction)"

    /**
     * Lists are compared by content and in order, so the same strengths in a different order make
     * two trainers unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalTrainer) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (shortBiography != other.shortBiography) return false
        if (biography != other.biography) return false
        if (strengths != other.strengths) return false
        if (interests != other.interests) return false
        if (certifications != other.certifications) return false
        if (image != other.image) return false
        if (selectionImage != other.selectionImage) return false
        if (thumbnailImage != other.thumbnailImage) return false
        if (videoHype != other.videoHype) return false
        if (videoSelected != other.videoSelected) return false
        if (videoIntroduction != other.videoIntroduction) return false

        return true
    }

    @Suppress("SpellCheckingInspection")
    override fun hashCode(): Int {
        // Nullable strings add 0 when null, while the lists and video strings are hashed directly
        // because they cannot be null.
        var result = id
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (shortBiography?.hashCode() ?: 0)
        result = 31 * result + (biography?.hashCode() ?: 0)
        result = 31 * result + strengths.hashCode()
        result = 31 * result + interests.hashCode()
        result = 31 * result + certifications.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (selectionImage?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
        result = 31 * result + videoHype.hashCode()
        result = 31 * result + videoSelected.hashCode()
        result = 31 * result + videoIntroduction.hashCode()
        return result
    }
}
