/*
 * Gson-mapped reply telling whether the conversation ended, with optional Metadata and Actions. It
 * is parcelled by calling their own writeToParcel and CREATOR methods.
 */
package loki.ai.response

import ai.AudioResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BilateralLokiAiResponse(
  @SerializedName("conversation_end")
  val conversationEnd: Boolean,
  @SerializedName("metadata")
  val metadata: Metadata?,
  @SerializedName("actions")
  val actions: Actions?
) : AudioResponse(), Parcelable {
  /**
   * Reads in write order: a 0/1 int for the boolean, then for each nullable child a presence flag.
   * A 0 flag means null; the child's own fields follow only when the flag is 1.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else Actions.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (conversationEnd) 1 else 0)
    if (metadata == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      metadata.writeToParcel(parcel, flags)
    }
    if (actions == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      actions.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BilateralLokiAiResponse> {
    override fun createFromParcel(parcel: Parcel): BilateralLokiAiResponse {
      return BilateralLokiAiResponse(parcel)
    }

    override fun newArray(size: Int): Array<BilateralLokiAiResponse?> {
      return arrayOfNulls(size)
    }
  }
}
