/*
 * Turns legal link entries into one checkbox item per key, in first-seen key order. Each item's
 * text is the group's first translated text with every entry's placeholder filled in, and its
 * hyperlinks are the entries with non-empty link text.
 */
package app.grouping

import app.ui.composables.CheckBoxItem
import app.signup.legal.LegalLinkData

fun List<LegalLinkData>.groupItems(isGuided: Boolean): ArrayList<CheckBoxItem> {
    return groupBy { it.key }
        .map { (key, itemList) ->
            val mergedText = itemList.fold(itemList.first().textTranslated) { acc, it ->
                acc.replace(it.placeholder, it.text)
            }
            // In guided mode only these two consents start hidden (the date of birth and the state
            // show them).
            val userChecked = !isGuided || (key != "wheel_consent" && key != "minor_consent")
            CheckBoxItem(
                    checkBoxKey = key,
                    checkBoxText = mergedText,
                    isMandatory = itemList.first { it.key == key }.requiredIfVisible,
                    isVisible = userChecked,
                    hyperlinks = itemList.filter { it.text.isNotEmpty() }.associate { it.text to it.value }
                )

        }.let { ArrayList(it) }
}
