package sleep

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

/**
 * Fields are written as start, end, type, and the Parcel constructor reads them back in that
 * order.
 */
data class SleepStage(
  @b_2("from_time") private val startDate : String,
  @b_2("to_time") private val endDate : String,
  @b_2("stage") private val type : String
) : Parcelable {

  /**
   * All three are read with !!, so a null string in the parcel throws here.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
  ) {
  }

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
