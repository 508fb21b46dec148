/*
 * Contract for resolving a string id to a ColorIntFlow.
 */
package text.lookup

import app.consent.ColorIntFlow

interface TextLookup {
    fun lookup(id: String): ColorIntFlow
}
