/*
 * Wraps an optional MoodChangeResponse under the mood_change key and makes it Parcelable. The
 * layout is a 0/1 presence flag. When the flag is 1, the nested object follows, written by its own
 * writeToParcel and read back through MoodChangeResponse.CREATOR, so the two layouts stay coupled.
 */
package app.mood

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoodPulseResponse(@SerializedName("mood_change") val moodChange: MoodChangeResponse?) :
    Parcelable {
    class MoodPulseResponseCreator : Parcelable.Creator<MoodPulseResponse> {
        override fun createFromParcel(parcel: Parcel): MoodPulseResponse {
            return MoodPulseResponse(
                if (parcel.readInt() == 0) null else MoodChangeResponse.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<MoodPulseResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks a missing moodChange, and the creator then skips the nested read.
        if (moodChange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            moodChange.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MoodPulseResponseCreator()
    }
}
