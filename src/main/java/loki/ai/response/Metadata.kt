/*
 * Wraps an optional EndReason that Gson reads from "conversation_end_reason" and parcels it behind
 * a presence flag. The reason's own bytes are written and read by its writeToParcel and CREATOR.
 */
package loki.ai.response

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.loki.ai.common.model.EndReason
import com.google.gson.annotations.SerializedName

data class Metadata(
  @SerializedName("conversation_end_reason")
  val conversationEndReason: EndReason?
) : Parcelable {
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else EndReason.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The leading int tells the Parcel constructor whether EndReason data follows. Writing 0 with
    // nothing after it makes a null reason come back as null.
    if (conversationEndReason == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      conversationEndReason.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Metadata> {
    override fun createFromParcel(parcel: Parcel): Metadata {
      return Metadata(parcel)
    }

    override fun newArray(size: Int): Array<Metadata?> {
      return arrayOfNulls(size)
    }
  }
}
