/*
 * Holds string resource ids for a title, a message and a primary button, plus an optional text
 * button label and its click handler.
 */
package app.login.ui

import androidx.annotation.StringRes

data class StartTortaToCodeConfig(
    @param:StringRes val topbarTitle: Int,
    @param:StringRes val feedbackMessage: Int,
    @param:StringRes val feedbackPrimaryButtonText: Int,
    @param:StringRes val textButtonText: Int?,
    val onTextButtonClick: (() -> Unit)?,
)
