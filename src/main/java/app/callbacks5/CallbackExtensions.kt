/*
 * Wraps the receiver in a P3.d_2, storing the callback under nI.b_2.d.
 */
package app.callbacks5

infix fun P3.a_2.withCallback(callback: Function1): P3.d_2 {
    return P3.d_2(this).apply {
        a.put(nI.b_2.d, H7.h_2(callback, 1))
    }
}
