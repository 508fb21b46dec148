/*
 * Carries the reason key and optional free text that make up the feedback submission body,
 * serialized by Gson under `key` and `free_text`. Both fields are private, so they are read only
 * through serialization, equals, hashCode, toString and the parcel round trip.
 */
package motivation2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SubmitReasonRequestBody(
    @SerializedName("key")
    private val key: String,
    @SerializedName("free_text")
    private val freeText: String?,
) : Parcelable {

    /**
     * Returns 0 because only strings are written, no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubmitReasonRequestBody) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (freeText != other.freeText) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null free text adds 0, so two bodies with the same key and no text are equal and hash
        // alike.
        return (key.hashCode() * 31) + (freeText?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SubmitReasonRequestBody(key=" + key + ", freeText=" + freeText + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(freeText)
    }

    class SubmitReasonRequestBodyCreator : Parcelable.Creator<SubmitReasonRequestBody> {
        override fun createFromParcel(parcel: Parcel): SubmitReasonRequestBody {
            // Reads the key first, then the free text, matching writeToParcel; the !! throws if
            // the parcel holds a null where the key should be.
            return SubmitReasonRequestBody(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SubmitReasonRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitReasonRequestBody> = SubmitReasonRequestBodyCreator()
    }
}
