/*
 * A common read-only view of a search hit, implemented by SearchItemResponse.
 */
package app.search

interface SearchItem {
    val id: Int
    val title: String
    val type: String
    val description: String
    val duration: Int
    val previewThumbnail: String?
    val previewThumbnailVertical: String?
    val seriesId: Int?
    val episodeCount: Int

}
