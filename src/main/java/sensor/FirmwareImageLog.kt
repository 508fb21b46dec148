/*
 * Per-slot firmware image record: a version plus boot, pending, confirmed, active and permanent
 * flags.
 */
package sensor

data class FirmwareImageLog(
    val image: Int,
    val slot: Int,
    val version: String,
    val bootable: Boolean,
    val pending: Boolean,
    val confirmed: Boolean,
    val active: Boolean,
    val permanent: Boolean
)
