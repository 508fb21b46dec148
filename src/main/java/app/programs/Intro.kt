/*
 * Holds an introduction's title and description, both required non-null strings.
 */
package app.programs

data class Intro(val title: String, val description: String)
