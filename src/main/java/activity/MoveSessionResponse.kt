/*
 * Carries one session record parsed by Gson from JSON and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Each nullable integer travels as a 1/0 presence flag, followed by its value only when
 * it is present.
 */
package activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * When Gson reads JSON, endedAt and calories also accept the alternate keys endedAt and calories;
 * when it writes, it uses only the primary names.
 */
data class MoveSessionResponse (
  @SerializedName("uuid") val uuid: String,
  @SerializedName("session_key") val internalName: String,
  @SerializedName("prescription_uuid") val prescriptionId: String,
  @SerializedName("begin_at") val startedAt: String,
  @SerializedName("protocol_day") val protocolDay: Int,
  @SerializedName("max_stars") val maxStars: Int?,
  @SerializedName("achieved_stars") val achievedStars: Int?,
  @SerializedName("duration") val duration: Int?,
  @SerializedName("ended_at", alternate = ["endedAt"]) val endedAt: String?,
  @SerializedName("total_calories", alternate = ["calories"]) val calories: Int?
):Parcelable{
  companion object CREATOR : Parcelable.Creator<MoveSessionResponse> {
    override fun createFromParcel(parcel: Parcel): MoveSessionResponse {
      // The four leading strings are read with !!, so a parcel holding null in any of them throws
      // NullPointerException here. endedAt is read without !! because writeString can store null.
      return MoveSessionResponse(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<MoveSessionResponse?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(uuid)
    dest.writeString(internalName)
    dest.writeString(prescriptionId)
    dest.writeString(startedAt)
    dest.writeInt(protocolDay)
    // Example: maxStars = 3 writes 1 then 3. A null writes only 0, and the reader maps that to
    // null without reading a second int.
    maxStars?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    achievedStars?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    duration?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    dest.writeString(endedAt)
    calories?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
  }
}
