package app.ui.testtag

import java.util.Locale

/** A test tag built from a format and its arguments, e.g. ("card_%1d", 2) gives "card_2". */
fun formatTestTag(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
