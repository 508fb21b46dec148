package app.common

import android.util.Base64

/** The text a screen argument carries Base64-encoded (as RenravoViewModel hands the open goals to their page). */
fun decodeNavArgument(argument: String): String = String(Base64.decode(argument, Base64.DEFAULT), Charsets.UTF_8)
