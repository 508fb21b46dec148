/*
 * Function type with nine type parameters whose invoke fixes several argument types, including a
 * Composer.
 */
package function

import androidx.compose.runtime.Composer


interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R> {
    operator fun invoke(p1: Int?, p2: P2, p3: P3, p4: P4, p5: P5, p6: Boolean?, p7: Composer, p8: Int?): R
}
