/*
 * Holds one consent item that Gson builds from JSON keys, and flattens it into an Android Parcel
 * by hand. writeToParcel and the Parcel constructor must keep the same field order: key, required
 * flag, link count, each link, then the translated text.
 */
package app.consent.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Consent(
  @SerializedName("key") val key: String,
  @SerializedName("required") val required: Boolean,
  @SerializedName("links") val links: List<Link>,
  @SerializedName("text_translated") val textTranslated: String?,
): Parcelable {

  /**
   * Any non-zero Int reads back as required; the links are rebuilt by reading the count, then that
   * many Link entries.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readInt() != 0,
    parcel.readInt().let { size ->
      ArrayList<Link>(size).apply { repeat(size) { add(Link.CREATOR.createFromParcel(parcel)) } }
    },
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeInt(if (required) 1 else 0)
    parcel.writeInt(links.size)
    links.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeString(textTranslated)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Consent> {
    override fun createFromParcel(parcel: Parcel): Consent {
      return Consent(parcel)
    }

    override fun newArray(size: Int): Array<Consent?> {
      return arrayOfNulls(size)
    }
  }
}
