package app.belrevel

import java.util.Locale
import java.util.regex.Pattern

/** Converts camelCase text to lower-case snake_case. */
fun String.toSnakeCase(): String {
  // Only a lower-case letter followed by an upper-case letter gets an underscore. "userID" becomes
  // "user_id", but "HTTPServer" becomes "httpserver".
  val pattern = Pattern.compile("([a-z])([A-Z])")
  val replaced = pattern.matcher(this).replaceAll("$1_$2")
  // Locale.ROOT keeps the result the same whatever the device locale is, for example a Turkish
  // dotted I.
  return replaced.lowercase(Locale.ROOT)
}
