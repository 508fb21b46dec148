/*
 * Nullable version, serial and address, serialized under a fixed name rather than the class name.
 */
package mband2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.chipper.mband.SelraToInfo")
data class SelraToInfo(val version: String?, val serial: String?, val address: String?)
