package app.training.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The session's goal, as CvSessionResponse carries it: CvSessionResponse parcels it inline after
 * a presence flag, and toCvSession reads its title and description.
 */
data class GoalResponse(
    @field:com.google.gson.annotations.SerializedName("title") val title: String? = null,
    @field:com.google.gson.annotations.SerializedName("description") val description: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    class Creator : Parcelable.Creator<GoalResponse> {
        override fun createFromParcel(parcel: Parcel): GoalResponse {
            return GoalResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GoalResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalResponse> = Creator()
    }
}
