/*
 * Animation subclass whose no-argument constructor passes an empty id and url.
 */
package app.exercise2

internal class Demo protected constructor(): Animation("", "")
