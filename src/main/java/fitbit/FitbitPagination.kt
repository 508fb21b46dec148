/*
 * Holds the optional "next" value of a paginated response, read from JSON by Gson and passed
 * between components through a hand-written Parcelable. The parcel carries one nullable string,
 * and PaginationCreator reads it back the same way. Equality and hashing depend only on next.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitPagination(

    @SerializedName("next")
    val next: String?,

): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitbitPagination> = PaginationCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Parcel.writeString accepts null, and readString in the creator returns it as null, so a
        // missing next survives the round trip.
        writeString(next)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FitbitPagination

        if (next != other.next) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null next hashes to 0 through Kotlin's nullable hashCode.
        return next.hashCode()
    }

    class PaginationCreator : Parcelable.Creator<FitbitPagination> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitPagination(
                next = readString(),
            )
        }

        override fun newArray(size: Int): Array<FitbitPagination?> = arrayOfNulls(size)
    }
}
