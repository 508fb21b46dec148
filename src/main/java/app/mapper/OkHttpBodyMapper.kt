/*
 * Returns the value's i property unchanged and never reads the second argument.
 */
package app.mapper

import E6.k_2
import okhttp3.i_2

class OkHttpBodyMapper : Mapper<i_2, Any?> {
    override fun map(value: i_2, routeLambda: k_2): Any? {
        return value.i
    }
}
