/*
 * One blocking milestone mapped from JSON by Gson, with an id, a required type, mostly optional
 * display fields and an optional nested action. It round-trips through a Parcel by writing the
 * fields in declaration order and reading them back in that same order. The nested action is
 * guarded by a presence flag.
 */
package milestone.care

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlockingMilestoneResponse(
  @SerializedName("id") val id: Int,
  @SerializedName("completed_date") val completedDate: String?,
  @SerializedName("type") val type: String,
  @SerializedName("key") val key: String?,
  @SerializedName("decoration") val decoration: String?,
  @SerializedName("image_url") val imageUrl: String?,
  @SerializedName("name") val name: String?,
  @SerializedName("action") val action: BlockingMilestoneActionResponse?,
  @SerializedName("title") val title: String?,
  @SerializedName("description") val description: String?,
  @SerializedName("description_highlights") val descriptionHighlights: String?
) : Parcelable {
  /**
   * These reads are positional and must match writeToParcel exactly. type, the third value, uses
   * !! and throws on null. The action slot reads a flag int and parses the nested action only when
   * that flag is nonzero.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else BlockingMilestoneActionResponse.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(completedDate)
    parcel.writeString(type)
    parcel.writeString(key)
    parcel.writeString(decoration)
    parcel.writeString(imageUrl)
    parcel.writeString(name)
    // Writing 0 with no action bytes lets the reader move straight on to title.
    if (action == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      action.writeToParcel(parcel, flags)
    }
    parcel.writeString(title)
    parcel.writeString(description)
    parcel.writeString(descriptionHighlights)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BlockingMilestoneResponse> {
    override fun createFromParcel(parcel: Parcel): BlockingMilestoneResponse {
      return BlockingMilestoneResponse(parcel)
    }

    override fun newArray(size: Int): Array<BlockingMilestoneResponse?> {
      return arrayOfNulls(size)
    }
  }
}
