/*
 * Describes a country by name, dial code, code and link, shown through the TextSource interface
 * and passed between Android components as a Parcelable. The four strings are written and read
 * back in one fixed order, and equality and hashing cover all four.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.selectorwheel.TextSource
import com.google.gson.annotations.SerializedName

class Country (
    @field:SerializedName("name") private val name:String,
    @field:SerializedName("dialCode") val dialCode:String,
    @field:SerializedName("code") private val code:String,
    @field:SerializedName("link") val link: String
    ) : TextSource, Parcelable {
    /**
     * The label joins name and dial code, so name "Chile" with dialCode "+56" gives "Chile (+56)".
     */
    override val text: String get() {
        return "$name ($dialCode)"
    }

    override val displayName: String get() {
        return link
    }

    override fun toString(): String {
        return "Country(name=$name, dialCode=$dialCode, code=$code, link=$link)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(parcel)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them; a null string read back throws
     * at its !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Keep this order in step with the parcel constructor, or fields come back under the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(dialCode)
        parcel.writeString(code)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (name != other.name) return false
        if (dialCode != other.dialCode) return false
        if (code != other.code) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + dialCode.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

}
