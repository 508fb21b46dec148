/*
 * Maps the response's links from text to value, or fills each link's placeholder in the translated
 * text with its text; both give null without links.
 */
package app.login.fragments

import calvalix.CalvaLixResponse

inline fun CalvaLixResponse.toLinkedHashMap(): LinkedHashMap<String, String>? =
    links?.associate { it.text.orEmpty() to it.value.orEmpty() } as LinkedHashMap<String, String>?

inline fun CalvaLixResponse.replaceAllPairs(): String? = links?.fold(textTranslated) { acc, link ->
    acc.replace(link.placeholder.orEmpty(), link.text.orEmpty())
}
