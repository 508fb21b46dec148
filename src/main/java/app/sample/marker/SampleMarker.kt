/*
 * A type with no members, used only to tag implementing classes.
 */
package app.sample.marker

interface SampleMarker
