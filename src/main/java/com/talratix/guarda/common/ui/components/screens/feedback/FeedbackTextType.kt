/*
 * Internal three-value enum for title, description and subtitle feedback text.
 */
package com.talratix.guarda.common.ui.components.screens.feedback

internal enum class FeedbackTextType {
    TITLE,
    DESCRIPTION,
    SUBTITLE
}
