/*
 * Holds a prescription summary parsed by Gson and flattens it into a Parcel, including its
 * scheduler map and nested week definition. writeToParcel and CREATOR.createFromParcel walk the
 * fields in one shared order, with booleans written as 1/0 ints. Any field that is added or moved
 * must therefore change in both methods. The nested WeekDefinitionResponse comes last in the
 * stream, after the scheduler entries, and is written and read by its own methods.
 */
package activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrescriptionSummaryResponse (
  @SerializedName("uuid") val uuid: String,
  @SerializedName("active") val active: Boolean,
  @SerializedName("start_week") val startWeek: Int,
  @SerializedName("start_year") val startYear: Int,
  @SerializedName("start_date") val startDate: String,
  @SerializedName("end_date") val endDate: String,
  @SerializedName("account_uuid") val accountUuid: String,
  @SerializedName("created_at") val createdAt: String,
  @SerializedName("is_default") val isDefault: Boolean,
  @SerializedName("patient_id") val patientId: Int,
  @SerializedName("protocol_key") val protocolKey: String,
  @SerializedName("step_count_goal") val stepCountGoal: Int,
  @SerializedName("scheduler") val scheduler: Map<String, Boolean>,
  @SerializedName("week_definition") val weekDefinition: WeekDefinitionResponse
):Parcelable{

  companion object CREATOR : Parcelable.Creator<PrescriptionSummaryResponse> {
    override fun createFromParcel(parcel: Parcel): PrescriptionSummaryResponse {
      val uuid =  parcel.readString()!!
      // Any nonzero int reads as true, which matches the 1/0 that writeToParcel writes for active
      // and isDefault.
      val active =  (parcel.readInt() != 0)
      val startWeek =  parcel.readInt()
      val startYear =  parcel.readInt()
      val startDate =  parcel.readString()!!
      val endDate =  parcel.readString()!!
      val accountUuid =  parcel.readString()!!
      val createdAt =  parcel.readString()!!
      val isDefault =  (parcel.readInt() != 0)
      val patientId =  parcel.readInt()
      val protocolKey =  parcel.readString()!!
      val stepCountGoal =  parcel.readInt()
      val schedulerSize = parcel.readInt()
      // The map size comes before the entries, so the loop knows how many key/flag pairs to read.
      // A LinkedHashMap keeps them in the order they were written. Example: {"mon": true, "tue":
      // false} is stored as 2, "mon", 1, "tue", 0.
      val scheduler =  LinkedHashMap<String, Boolean>(schedulerSize)
      for(i in 0 until schedulerSize){
        scheduler[parcel.readString()!!] =  (parcel.readInt() != 0)
      }

      // weekDefinition is non-null, so no presence flag comes before it. This read must follow the
      // scheduler loop to match the order in writeToParcel.
      val weekDefinition =  WeekDefinitionResponse.createFromParcel(parcel)

      return PrescriptionSummaryResponse(
        uuid,
        active,
        startWeek,
        startYear,
        startDate,
        endDate,
        accountUuid,
        createdAt,
        isDefault,
        patientId,
        protocolKey,
        stepCountGoal,
        scheduler,
        weekDefinition
      )
    }

    override fun newArray(size: Int): Array<PrescriptionSummaryResponse?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(uuid)
    dest.writeInt(if(active) 1 else 0)
    dest.writeInt(startWeek)
    dest.writeInt(startYear)
    dest.writeString(startDate)
    dest.writeString(endDate)
    dest.writeString(accountUuid)
    dest.writeString(createdAt)
    dest.writeInt(if(isDefault) 1 else 0)
    dest.writeInt(patientId)
    dest.writeString(protocolKey)
    dest.writeInt(stepCountGoal)
    dest.writeInt(scheduler.size)
    for(scheduleEntry in scheduler){
      dest.writeString(scheduleEntry.key)
      dest.writeInt(if(scheduleEntry.value) 1 else 0)
    }
    weekDefinition.writeToParcel(dest, flags)
  }
}
