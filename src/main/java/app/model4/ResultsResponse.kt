/*
 * Groups the optional fatigue, pain and stars results from JSON and parcels them as one object.
 * Each child is preceded by a 0 or 1 int marking its presence, and the child's own fields follow
 * right after. Both directions walk the children in the same fixed order: fatigue, pain, stars.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultsResponse(

    @SerializedName("fatigue")
    val fatigue: FatigueResponse?,

    @SerializedName("pain")
    val pain: PainResponse?,

    @SerializedName("stars")
    val stars: StartsResponse?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: a fatigue with a null value is written as 1 (present), then its own 0 for the
        // null value, then its key string.
        when(fatigue){
            null -> dest!!.writeInt(0)
            else -> {
                dest!!.writeInt(1)
                fatigue.writeToParcel(dest,flags)
            }
        }
        when(pain){
            null -> dest!!.writeInt(0)
            else -> {
                dest!!.writeInt(1)
                pain.writeToParcel(dest,flags)
            }
        }
        when(stars){
            null -> dest!!.writeInt(0)
            else -> {
                dest!!.writeInt(1)
                stars.writeToParcel(dest,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResultsResponse> {
        override fun createFromParcel(parcel: Parcel): ResultsResponse {
            return ResultsResponse(
                when(parcel.readInt()){
                    0 -> null
                    else -> FatigueResponse.createFromParcel(parcel)
                },
                when(parcel.readInt()){
                    0 -> null
                    else -> PainResponse.createFromParcel(parcel)
                },
                when(parcel.readInt()){
                    0 -> null
                    else -> StartsResponse.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ResultsResponse?> {
            return arrayOfNulls(size)
        }
    }


}
