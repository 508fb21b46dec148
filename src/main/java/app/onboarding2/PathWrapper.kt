/*
 * Forwards value unchanged to the RemappingEncoder constructor and declares no members of its own.
 */
package app.onboarding2

import app.layout.RemappingEncoder

class PathWrapper(value: Int) : RemappingEncoder(value) {
}
