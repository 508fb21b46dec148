/*
 * Holds the code as position–character pairs, defaulting to six empty fields.
 */
package app.codeinput

data class InputCodeText(val codeFields: ArrayList<Pair<Int, Char?>> = arrayListOf<Pair<Int, Char?>>().apply {
    for (n in 0..5) {
        add(Pair(n, null))
    }
})
