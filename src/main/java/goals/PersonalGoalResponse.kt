/*
 * Carries one goal as received from the API, with Gson field names, and can cross a Parcel so it
 * can be passed between Android components.
 */
package goals

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse as ApiBaseResponse
import com.google.gson.annotations.SerializedName

data class PersonalGoalResponse(

    @field:SerializedName("goal_id")
    val id: String,

    @field:SerializedName("goal_icon")
    val icon: String,

    @field:SerializedName("goal_description_key")
    val descriptionKey: String,

    @field:SerializedName("goal_description_text")
    val descriptionText: String?,

    @field:SerializedName("is_achieved")
    val isAchieved: Boolean

) : ApiBaseResponse(null), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalGoalResponse> = object : Parcelable.Creator<PersonalGoalResponse> {
            // Reads fields in exactly the order writeToParcel writes them (id, icon,
            // descriptionKey, descriptionText, flag); reordering either side corrupts every field
            // after the change. The three !! reads throw if a null string was written for id, icon
            // or descriptionKey.
            override fun createFromParcel(`in`: Parcel): PersonalGoalResponse? {
                return PersonalGoalResponse(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString(), `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PersonalGoalResponse?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(icon)
        dest.writeString(descriptionKey)
        dest.writeString(descriptionText)
        // The Boolean travels as an Int: true becomes 1 and false becomes 0, and any non-zero
        // value reads back as true.
        dest.writeInt(if (isAchieved) 1 else 0)
    }
}
