package app.asset

/**
 * md5 is nullable, so an asset may arrive without a checksum.
 */
data class RemoteAsset(
    val id: String,
    val type: String,
    val url: String,
    val md5: String?
) {
    /** The names DownloadAssetImpl reads the asset by. */
    val assetId: String get() = id
    val assetType: String get() = type
    val assetUrl: String get() = url
}
