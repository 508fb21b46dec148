/*
 * Value holder for one badge; imageUrl is null when no image exists.
 */
package app.report.weekly

data class BadgeImage(val key: String, val name: String, val imageUrl: String?)
