package devices.bloom

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.text.removePrefix

/**
 * Every field has a default, so a payload missing any key still builds; isOldSensor then reads
 * false.
 */
@Parcelize
data class BloomSensor(
  @SerializedName("macAddress")
  val macAddress: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("firmwareVersion")
  val firmwareVersion: String? = null,
  @SerializedName("isOldSensor")
  val isOldSensor: Boolean = false,
) : Parcelable {
  // Derived from the sensor name; not part of the parcel or the serialized form
  @IgnoredOnParcel
  @JvmField
  val model: String? = if (name != null) name.removePrefix("BLOOM_M") else null
}
