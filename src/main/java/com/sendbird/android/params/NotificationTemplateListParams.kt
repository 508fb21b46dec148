package com.sendbird.android.params

/**
 * This is a plain class, not a data class, so equality is by identity.
 */
class NotificationTemplateListParams {
    var reverse: Boolean = false
    var keys: List<String>? = null
    var limit: Int = 20

    /**
     * Returns a new instance with the given values; the keys list is copied.
     */
    fun copy(
        reverse: Boolean = this.reverse,
        templateKeys: List<String>? = this.keys,
        limit: Int = this.limit
    ): NotificationTemplateListParams {
        // The templateKeys argument fills keys. A null list stays null.
        return NotificationTemplateListParams().apply {
            this.reverse = reverse
            this.keys = templateKeys?.toList()
            this.limit = limit
        }
    }
}
