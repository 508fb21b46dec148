package app.i18n

import androidx.compose.runtime.Composable

/**
 * A text the backend sends, as the screen shows it: the backend already answers in the member's
 * language (the requests carry it), so the text stands as given.
 */
@Composable
fun localizedText(text: String): String = text
