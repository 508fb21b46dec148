/*
 * Five integer constants, each fixed at zero, available across this package.
 */
package app.health

const val zeroFlagA = 0

const val zeroFlagB = 0

const val zeroFlagC = 0

const val zeroFlagD = 0

const val zeroFlagE = 0
