/*
 * Carries the form categories that Gson reads from the main_category and sub_category keys, and
 * lets them pass through an Android Parcel. writeToParcel and the creator must agree on field
 * order, because a Parcel stores bare values without names.
 */
package pending.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PendingActionFormResponse(
    @SerializedName("main_category") val mainCategory: String? = null,
    @SerializedName("sub_category") val subCategory: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActionFormResponse) return false
        if (mainCategory != other.mainCategory) return false
        if (subCategory != other.subCategory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mainCategory?.hashCode() ?: 0
        result = 31 * result + (subCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingActionFormResponse(mainCategory=" + this.mainCategory + ", subCategory=" + this.subCategory + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainCategory)
        dest.writeString(subCategory)
    }

    class PendingActionFormResponseCreator : Parcelable.Creator<PendingActionFormResponse> {
        override fun createFromParcel(source: Parcel): PendingActionFormResponse {
            // Kotlin evaluates arguments left to right, so the first string read fills
            // mainCategory and the second fills subCategory, matching the write order.
            return PendingActionFormResponse(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<PendingActionFormResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingActionFormResponse> = PendingActionFormResponseCreator()
    }
}
