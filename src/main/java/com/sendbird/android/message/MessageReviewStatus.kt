/*
 * Lists the review states with their string values. from matches the string ignoring case and
 * returns null for an unknown string.
 */
package com.sendbird.android.message

enum class MessageReviewStatus(
    val value: String
) {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    companion object {
        internal fun from(value: String): MessageReviewStatus? {
            return MessageReviewStatus.values().firstOrNull { it.value.equals(value, true) }
        }
    }
}
