package sleep

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SleepStage(
  @SerializedName("from_time") private val startDate : String,
  @SerializedName("to_time") private val endDate : String,
  @SerializedName("stage") private val type : String
) : Parcelable {

  /**
   * Reads the three strings in the same order writeToParcel writes them, and any null string
   * throws on !!.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
  ) {
  }

  /**
   * Writes start, end and type, so one stage takes three strings in the enclosing session's
   * parcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(startDate)
    parcel.writeString(endDate)
    parcel.writeString(type)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "StagesData(startDate=$startDate, endDate=$endDate, type=$type)"
  }

  companion object CREATOR : Parcelable.Creator<SleepStage> {
    override fun createFromParcel(parcel: Parcel): SleepStage {
      return SleepStage(parcel)
    }

    override fun newArray(size: Int): Array<SleepStage?> {
      return arrayOfNulls(size)
    }
  }
}
