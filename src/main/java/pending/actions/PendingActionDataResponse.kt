/*
 * Server-side form of a pending action's extras, mapped by Gson with every field nullable and
 * defaulting to null. It is also Parcelable: writeToParcel and the nested creator must handle the
 * fields in the same order, which is episode, short, onboarding unit, then form.
 */
package pending.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PendingActionDataResponse(
  @SerializedName("episode")
  val episode: PendingActionVideoDataResponse? = null,
  @SerializedName("short")
  val short: PendingActionVideoDataResponse? = null,
  @SerializedName("onboarding_unit")
  val onboardingUnit: String? = null,
  @SerializedName("form")
  val form: PendingActionFormResponse? = null
) : Parcelable {

  /**
   * Returns 0 because the parcel carries no special objects such as file descriptors.
   */
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is PendingActionDataResponse -> false
      episode != other.episode -> false
      short != other.short -> false
      onboardingUnit != other.onboardingUnit -> false
      form != other.form -> false
      else -> true
    }
  }

  override fun hashCode(): Int {
    var result = episode?.hashCode() ?: 0
    result = result * 31 + (short?.hashCode() ?: 0)
    result = result * 31 + (onboardingUnit?.hashCode() ?: 0)
    result = result * 31 + (form?.hashCode() ?: 0)
    return result
  }

  override fun toString() = "PendingActionDataResponse(" + "episode=" + episode + ", short=" + short + ", onboardingUnit=" + onboardingUnit + ", form=" + form + ")"

  /**
   * Each nullable object is written as a 0 flag when null, or as a 1 flag followed by its own
   * parcel data. Example: with only form set, this writes 0, 0, a null string, 1, then the form's
   * fields.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (episode == null) dest.writeInt(0) else {
      dest.writeInt(1)
      episode.writeToParcel(dest, flags)
    }
    if (short == null) dest.writeInt(0) else {
      dest.writeInt(1)
      short.writeToParcel(dest, flags)
    }
    // No flag is needed here because writeString records null by itself.
    dest.writeString(onboardingUnit)
    if (form == null) dest.writeInt(0) else {
      dest.writeInt(1)
      form.writeToParcel(dest, flags)
    }
  }

  /**
   * If a field is added to or moved on one side but not the other, every later value is read from
   * the wrong position in the parcel.
   */
  internal class PendingActionDataResponseCreator : Parcelable.Creator<PendingActionDataResponse> {
    // each nested value is preceded by a presence flag written in writeToParcel
    override fun createFromParcel(parcel: Parcel) = PendingActionDataResponse(
      if (parcel.readInt() == 0) null else PendingActionVideoDataResponse.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else PendingActionVideoDataResponse.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      if (parcel.readInt() == 0) null else PendingActionFormResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * Gives a null-filled array for unparcelling arrays of this type.
     */
    override fun newArray(size: Int) = arrayOfNulls<PendingActionDataResponse?>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PendingActionDataResponse> = PendingActionDataResponseCreator()
  }
}
