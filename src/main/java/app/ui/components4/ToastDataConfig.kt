/*
 * Describes one toast: its message source, visibility, error styling and display time.
 */
package app.ui.components4

data class ToastDataConfig(
    val messageResId: Int? = null,
    val message: String? = null,
    val placeholders: List<String>? = null,
    val isVisible: Boolean,
    val isError: Boolean = false,
    val visibilityTime: Long = 3000L
)
