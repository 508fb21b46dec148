/*
 * Holds a type string, translated text and a CtaData payload, none of them nullable.
 */
package app.badges3

data class Cta(
    val type: String,
    val textTranslated: String,
    val data: CtaData
)
