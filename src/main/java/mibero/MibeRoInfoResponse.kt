/*
 * A response model that pairs an optional member context with an optional session history,
 * parceled by hand in that order: member context first, then history.
 */
package mibero

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import enrollment.move.MoveMemberContext

data class MibeRoInfoResponse(
    @SerializedName("member_context") val memberContext: MoveMemberContext? = null,
    @SerializedName("sessions_history") val sessionHistory: List<SessionHistoryItem>? = null
) : Parcelable {
  override fun describeContents() = 0
  /**
   * writeParcelable records the context's class as well as its data, and createFromParcel reads it
   * back with this class's loader.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(memberContext, flags)
    // Presence flag, then size, then each item
    if (sessionHistory == null) {
      dest.writeInt(0)
      return
    }
    dest.writeInt(1)
    dest.writeInt(sessionHistory.size)
    for (item in sessionHistory) {
      item.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MibeRoInfoResponse> {
      override fun createFromParcel(p: Parcel): MibeRoInfoResponse {
        val memberContext: MoveMemberContext? = p.readParcelable(MibeRoInfoResponse::class.java.classLoader)
        // Mirrors the write: a 0 flag restores null, otherwise the size tells how many items to
        // read. A list of two is written as 1, 2, item, item; an empty list is written as 1, 0 and
        // reads back as an empty list rather than null.
        val sessionHistory = if (p.readInt() == 0) {
          null
        } else {
          val size = p.readInt()
          val list = ArrayList<SessionHistoryItem>(size)
          repeat(size) { list.add(SessionHistoryItem.CREATOR.createFromParcel(p)) }
          list
        }
        return MibeRoInfoResponse(memberContext, sessionHistory)
      }

      override fun newArray(size: Int) = arrayOfNulls<MibeRoInfoResponse>(size)
    }
  }
}
