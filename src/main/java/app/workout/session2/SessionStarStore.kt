/*
 * Declares an empty interface that requires no members of its implementers.
 */
package app.workout.session2

interface SessionStarStore
