/*
 * String helpers for URL and Base64 coding, for finding and checking URLs, for locale-fixed
 * formatting and for plain AnnotatedString wrapping. URL coding always uses UTF-8, and format uses
 * Locale.ENGLISH, so digits and decimal marks do not follow the device locale.
 */
package app.pair

import android.util.Base64
import android.util.Patterns
import androidx.compose.ui.text.AnnotatedString
import androidx.core.util.PatternsCompat
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

/**
 * Matches one tag from < to >, and lets quoted attribute values contain > characters.
 */
val HTML_TAG_PATTERN: Pattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")

fun String.base64Decode(): String = String(Base64.decode(this, Base64.DEFAULT))

fun String.urlDecode(): String = URLDecoder.decode(this, "utf-8")

/** URL-decoded, or as it is when it is no valid encoding. */
fun String.safeDecode(): String = runCatching { urlDecode() }.getOrDefault(this)

fun String.format(vararg params: Any?): String = String.format(Locale.ENGLISH, this, *params)

fun String.urlEncode(): String = URLEncoder.encode(this, "utf-8")

/** The same, in the call form the navigation arguments use. */
@JvmName("urlEncodeValue")
fun urlEncode(value: String): String = value.urlEncode()

/**
 * The text is URL-encoded before Base64, so base64Decode alone returns the encoded form, and
 * urlDecode is still needed to get the original back.
 */
fun String.base64Encode(): String = Base64.encodeToString(urlEncode().toByteArray(), Base64.DEFAULT)

fun String?.extractUrls(): Map<String, String> {
    val matcher = Patterns.WEB_URL.matcher(this ?: "")
    return buildMap {
        while (matcher.find()) {
            val url = matcher.group()
            put(url, if (!url.startsWith("http://") && !url.startsWith("https://")) "https://$url" else url)
        }
    }
}

fun String?.isValidUrl(): Boolean = !(this == null || isBlank()) && PatternsCompat.WEB_URL.matcher(this).matches()

/**
 * Unlike safeDecode, a malformed % sequence makes URLDecoder throw here.
 */
fun String.decodePercentSafe(): String = URLDecoder.decode(this, "utf-8").replace("%25", "%")

/**
 * This is the reverse of decodePercentSafe: "50%" becomes "50%25" and then "50%2525", which
 * decodes back to "50%25" and then "50%".
 */
fun String.encodePercentSafe(): String = this.replace("%", "%25").urlEncode()

fun String.tfliteFileName(): String = "$this.tflite"

fun String.toAnnotatedText(): AnnotatedString =
    AnnotatedString.Builder().apply { append(this@toAnnotatedText) }.toAnnotatedString()
