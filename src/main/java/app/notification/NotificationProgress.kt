/*
 * Progress-bar state; the defaults give an indeterminate bar with zero max and progress.
 */
package app.notification

data class NotificationProgress(
    val max: Int = 0,
    val progress: Int = 0,
    val indeterminate: Boolean = true
)
