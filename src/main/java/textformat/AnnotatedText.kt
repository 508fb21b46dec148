package textformat

import androidx.compose.ui.text.AnnotatedString

/** The text as it is drawn: [text] with no styled spans. */
fun toAnnotatedText(text: String): AnnotatedString = AnnotatedString(text)
