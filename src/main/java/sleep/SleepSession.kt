/*
 * Holds one sleep session (time range, stages and optional source) as mapped from JSON by Gson. It
 * is written to and read from an Android Parcel so it can pass between components.
 */
package sleep

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SleepSession(
  @SerializedName("from_time") private val startDate : String,
  @SerializedName("to_time") private val endDate : String,
  @SerializedName("stages") private val stages : List<SleepStage>,
  @SerializedName("source") private val source : String?
) : Parcelable {

  /**
   * The two time strings must be non-null in the parcel or the !! throws, while source may come
   * back null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      // Stages are stored as a count followed by each stage.
      parcel.readInt().let { size ->
        ArrayList<SleepStage>(size).apply { repeat(size) { add(SleepStage.CREATOR.createFromParcel(parcel)) } }
      },
      parcel.readString()
  ) {
  }

  /**
   * The write order must match the Parcel constructor exactly: start, end, stage count, each
   * stage, then source, or every later field is read wrongly.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(startDate)
    parcel.writeString(endDate)
    parcel.writeInt(stages.size)
    for (stage in stages) {
      stage.writeToParcel(parcel, flags)
    }
    parcel.writeString(source)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "Data(startDate=$startDate, endDate=$endDate, stages=$stages, source=$source)"
  }

  companion object CREATOR : Parcelable.Creator<SleepSession> {
    override fun createFromParcel(parcel: Parcel): SleepSession {
      return SleepSession(parcel)
    }

    override fun newArray(size: Int): Array<SleepSession?> {
      return arrayOfNulls(size)
    }
  }
}
