package app.consent.ui

import app.consent.model.Consent
import app.ui.composables.CheckBoxItem

// Moved out of DatabaseUtilsKt: a consent as its check box.

/** The consent's check box: its text with each link's placeholder put back as the link's text, and the links by text. */
fun Consent.toDescriptor(select: Boolean, show: Boolean): CheckBoxItem = CheckBoxItem(
    key,
    links.fold(textTranslated.orEmpty()) { text, link ->
        link.placeholder?.let { text.replace(it, link.text.orEmpty()) } ?: text
    },
    select,
    required,
    show,
    links.associate { it.text.orEmpty() to it.value }
)
