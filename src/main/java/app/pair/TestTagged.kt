/*
 * Tags an element for UI tests and exposes the tag as its resource id; a null tag leaves the
 * modifier unchanged.
 */
@file:JvmName("ModifierExtKt")
@file:JvmMultifileClass

package app.pair

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

fun Modifier.testTagged(tag: String?): Modifier {
    if (tag == null) return this
    val tagSemantics = Modifier.semantics(mergeDescendants = false) {
        testTagsAsResourceId = true
    }
    return this.then(tagSemantics.testTag(tag))
}
