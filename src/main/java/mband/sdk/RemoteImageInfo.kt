/*
 * Holds an image's version, slot number and four status flags.
 */
package mband.sdk

data class RemoteImageInfo(
    val version: String,
    val slot: Int,
    val confirmed: Boolean,
    val bootable: Boolean,
    val pending: Boolean,
    val active: Boolean,
)
