/*
 * A marker implementation that holds no data and defines no members.
 */
package app.sample.marker

class EmptySampleMarker : SampleMarker
