/*
 * Holds a required title and a description that may be null.
 */
package app.programs

data class KitReturn(val title: String, val description: String?)
