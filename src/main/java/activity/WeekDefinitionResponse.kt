/*
 * Describes a week by an optional day plan for each weekday and makes it Parcelable, so it can
 * travel nested inside PrescriptionSummaryResponse. Each day is written as a 1/0 presence flag,
 * followed by the DayPlanResponse's own parcel data only when the flag is 1. createFromParcel
 * reads the seven days back in Monday-to-Sunday order. The write and read orders must match
 * exactly, because the stream carries no labels for the day fields.
 */
package activity

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WeekDefinitionResponse (
  @SerializedName("monday") val monday: DayPlanResponse? = null,
  @SerializedName("tuesday") val tuesday: DayPlanResponse? = null,
  @SerializedName("wednesday") val wednesday: DayPlanResponse? = null,
  @SerializedName("thursday") val thursday: DayPlanResponse? = null,
  @SerializedName("friday") val friday: DayPlanResponse? = null,
  @SerializedName("saturday") val saturday: DayPlanResponse? = null,
  @SerializedName("sunday") val sunday: DayPlanResponse? = null

):ErrorResponse(0), Parcelable{

  companion object CREATOR : Parcelable.Creator<WeekDefinitionResponse> {
    override fun createFromParcel(parcel: Parcel): WeekDefinitionResponse {
      // Kotlin evaluates the arguments left to right, so the seven flag reads line up with Monday
      // through Sunday. A flag of 0 skips the DayPlanResponse read for that day. Example: if only
      // Friday is planned, the stream holds flags 0,0,0,0,1, then Friday's data, then 0,0.
      return WeekDefinitionResponse(
        if(parcel.readInt() != 0) DayPlanResponse.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0) DayPlanResponse.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0) DayPlanResponse.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0) DayPlanResponse.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0) DayPlanResponse.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0) DayPlanResponse.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0) DayPlanResponse.createFromParcel(parcel) else null
      )
    }

    override fun newArray(size: Int): Array<WeekDefinitionResponse?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    monday?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    tuesday?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    wednesday?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    thursday?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    friday?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    saturday?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    sunday?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
  }
}
