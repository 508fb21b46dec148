/*
 * Maps one activity session to and from JSON through Gson field names, and also lets it pass
 * between Android components as a Parcelable. The parcel constructor must read values in exactly
 * the order writeToParcel writes them: four required strings, then four nullable strings, then
 * four nullable ints each led by a presence flag, then two nullable strings. equals, hashCode and
 * toString each cover all fourteen properties, so two instances match only when every field
 * matches.
 */
package activity2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ActivityData(
  @SerializedName(value = "from_time")
  val startDate: String,
  @SerializedName(value = "to_time")
  val endDate: String,
  @SerializedName(value = "type")
  val type: String,
  @SerializedName(value = "utc_offset")
  val utcOffset: String,
  @SerializedName(value = "activity_id")
  val id: String?,
  @SerializedName(value = "started_by")
  val startedBy: String?,
  @SerializedName(value = "session_key")
  val sessionKey: String?,
  @SerializedName(value = "focus")
  val focus: String?,
  @SerializedName(value = "duration")
  val duration: Int?,
  @SerializedName(value = "calories")
  val calories: Int?,
  @SerializedName(value = "achieved_stars")
  val achievedStars: Int?,
  @SerializedName(value = "exercise_count")
  val exercisesCount: Int?,
  @SerializedName(value = "source")
  val source: String?,
  @SerializedName(value = "origin")
  val activityOrigin: String?
) : Parcelable {
  /**
   * Rebuilds an instance from a parcel written by writeToParcel. The `!!` on the first four reads
   * throws if a null was written there. For each nullable Int, a flag of 0 gives null and any
   * other flag makes it read one more int. For example, a duration of 45 was written as 1 then 45,
   * so it reads 1 and then 45, while a null duration was written as a single 0.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().let { if (it == 0) null else parcel.readInt() },
      parcel.readInt().let { if (it == 0) null else parcel.readInt() },
      parcel.readInt().let { if (it == 0) null else parcel.readInt() },
      parcel.readInt().let { if (it == 0) null else parcel.readInt() },
      parcel.readString(),
      parcel.readString()
  ) {
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(startDate)
    parcel.writeString(endDate)
    parcel.writeString(type)
    parcel.writeString(utcOffset)
    parcel.writeString(id)
    parcel.writeString(startedBy)
    parcel.writeString(sessionKey)
    parcel.writeString(focus)
    // Parcel has no null int, so each nullable Int is written as a flag (0 absent, 1 present)
    // followed by the value only when present. Changing this order or pattern without changing the
    // parcel constructor shifts every later read.
    if (duration == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(duration)
    }
    if (calories == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(calories)
    }
    if (achievedStars == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(achievedStars)
    }
    if (exercisesCount == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(exercisesCount)
    }
    parcel.writeString(source)
    parcel.writeString(activityOrigin)
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivityData) return false

    val that = other as ActivityData

    if (startDate != that.startDate) return false
    if (endDate != that.endDate) return false
    if (type != that.type) return false
    if (utcOffset != that.utcOffset) return false
    if (id != that.id) return false
    if (startedBy != that.startedBy) return false
    if (sessionKey != that.sessionKey) return false
    if (focus != that.focus) return false
    if (duration != that.duration) return false
    if (calories != that.calories) return false
    if (achievedStars != that.achievedStars) return false
    if (exercisesCount != that.exercisesCount) return false
    if (source != that.source) return false
    if (activityOrigin != that.activityOrigin) return false

    return true
  }

  /**
   * Combines the fields with the usual multiplier of 31, in the same order as equals. A null field
   * adds 0, so equal instances always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = startDate.hashCode()
    result = 31 * result + endDate.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + utcOffset.hashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (startedBy?.hashCode() ?: 0)
    result = 31 * result + (sessionKey?.hashCode() ?: 0)
    result = 31 * result + (focus?.hashCode() ?: 0)
    result = 31 * result + (duration?.hashCode() ?: 0)
    result = 31 * result + (calories?.hashCode() ?: 0)
    result = 31 * result + (achievedStars?.hashCode() ?: 0)
    result = 31 * result + (exercisesCount?.hashCode() ?: 0)
    result = 31 * result + (source?.hashCode() ?: 0)
    result = 31 * result + (activityOrigin?.hashCode() ?: 0)
    return result
  }

  /**
   * Null fields print as "null" because `append` on a nullable value writes that text.
   */
  override fun toString(): String {
    return buildString {
      append("Data(startDate=").append(startDate)
      append(", endDate=").append(endDate)
      append(", type=").append(type)
      append(", utcOffset=").append(utcOffset)
      append(", id=").append(id)
      append(", startedBy=").append(startedBy)
      append(", sessionKey=").append(sessionKey)
      append(", focus=").append(focus)
      append(", duration=").append(duration)
      append(", calories=").append(calories)
      append(", achievedStars=").append(achievedStars)
      append(", exercisesCount=").append(exercisesCount)
      append(", source=").append(source)
      append(", activityOrigin=").append(activityOrigin)
      append(")")
    }
  }

  /**
   * Android finds this companion through its CREATOR name when unparcelling. newArray returns an
   * array of the requested size filled with nulls.
   */
  companion object CREATOR : Parcelable.Creator<ActivityData> {
    override fun createFromParcel(parcel: Parcel): ActivityData {
      return ActivityData(parcel)
    }

    override fun newArray(size: Int): Array<ActivityData?> {
      return arrayOfNulls(size)
    }
  }
}
