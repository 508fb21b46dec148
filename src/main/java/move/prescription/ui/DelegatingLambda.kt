/*
 * Wraps builder as a callback that forwards each name and values list to b.
 */
package move.prescription.ui

import OI.n_2

fun appendAllTo(builder: n_2): (String, List<String>) -> Unit = { name, values ->
    builder.b(name, values)
}
