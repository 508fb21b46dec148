/*
 * Asset subclass whose no-argument constructor passes null for all three arguments.
 */
package app.exercise2

internal class DefaultSessionExerciseAssets protected constructor(): Asset(null, null, null)
