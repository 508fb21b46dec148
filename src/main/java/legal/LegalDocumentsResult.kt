/*
 * Holds a legal document's title and an optional link address.
 */
package legal

data class LegalDocumentsResult(val title: String, val url: String?)
