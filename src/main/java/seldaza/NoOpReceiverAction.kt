/*
 * Holds a file-private lambda that accepts a C_2 value and does nothing.
 */
package seldaza

import i5.C_2

private val NoOpReceiverAction: (C_2) -> Unit = {}
