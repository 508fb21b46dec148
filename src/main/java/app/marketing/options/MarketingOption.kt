/*
 * Holds one option as an Int text value and String key.
 */
package app.marketing.options

data class MarketingOption(
    val text: Int,
    val key: String
)
