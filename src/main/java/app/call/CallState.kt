/*
 * Holds the tag look, plus up to two bottom-button labels and actions and an enabled flag, that
 * CallScreen picks for a call's stage.
 */
package app.call

import app.ui.tag.TagColors

data class CallState(
    val tagText: String,
    val tagColorStyle: TagColors,
    val tagIcon: Int? = null,
    val showHyperlinkText: Boolean = true,
    val isFirstButtonEnabled: Boolean = true,
    val firstButtonText: String? = null,
    val secondButtonText: String? = null,
    val firstButtonLambda: (() -> Unit)? = null,
    val secondButtonLambda: (() -> Unit)? = null,
)
