/*
 * Exposes a text value together with a name meant for display.
 */
package app.selectorwheel

interface TextSource {
  val text: String
  val displayName: String
}
