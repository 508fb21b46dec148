/*
 * Holds the reps count from JSON and parcels it as a single int, which CREATOR reads back from the
 * same position.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class LevelResponse(

    @SerializedName("reps")
    val reps: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       // reps is non-nullable, so no presence flag is written and the parcel holds exactly one
       // int.
       dest.writeInt(reps)
    }

    companion object CREATOR : Creator<LevelResponse> {
        override fun createFromParcel(parcel: Parcel): LevelResponse {
            return LevelResponse(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LevelResponse?> {
            return arrayOfNulls(size)
        }
    }


}
