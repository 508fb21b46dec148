/*
 * Holds one key/value answer that Gson maps to and from the "key" and "value" JSON fields, and
 * that Android can pass between components as a Parcelable. The parcel holds the key string
 * followed by the value, and CREATOR reads them back in that same order.
 */
package assessment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AssessmentAnswer(
    @SerializedName("key")
    private val key: String,
    @SerializedName("value")
    private val value: Any
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssessmentAnswer) return false
        if (key != other.key) return false
        // Value equality uses the value's own runtime equals, so two answers match only if their
        // values compare equal under that type's rules.
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssessmentAnswer(key=$key, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // writeValue handles only types Parcel knows how to write, such as strings, boxed numbers,
        // lists and maps; any other value type makes it throw.
        dest.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentAnswer> = object : Parcelable.Creator<AssessmentAnswer> {
            override fun createFromParcel(parcel: Parcel): AssessmentAnswer {
                return AssessmentAnswer(parcel.readString()!!, parcel.readValue(AssessmentAnswer::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<AssessmentAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
