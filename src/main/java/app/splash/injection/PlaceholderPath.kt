/*
 * Subclasses RemappingEncoder and shares one reusable instance named empty.
 */
package app.splash.injection

import app.layout.RemappingEncoder

class PlaceholderPath(value: Int) : RemappingEncoder(value) {
    companion object {
        val empty: PlaceholderPath = PlaceholderPath(5)
    }
}
