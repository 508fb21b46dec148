package devices.bloom

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import nL.t_2

/**
 * Every field has a default, so a payload missing any key still builds; isOldSensor then reads
 * false.
 */
@Parcelize
data class BloomSensor(
  @b_2("macAddress")
  val macAddress: String? = null,
  @b_2("name")
  val name: String? = null,
  @b_2("firmwareVersion")
  val firmwareVersion: String? = null,
  @b_2("isOldSensor")
  val isOldSensor: Boolean = false,
) : Parcelable {
  // Derived from the sensor name; not part of the parcel or the serialized form
  @IgnoredOnParcel
  @JvmField
  val model: String? = if (name != null) t_2.b0(name, "BLOOM_M") else null
}
