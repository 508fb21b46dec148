/*
 * Supplies the Gson type used to read a JSON list of integer session numbers.
 */
package rotate.phone

import com.google.gson.reflect.TypeToken

internal fun sessionNumbersTypeToken(): TypeToken<List<Int>> = object : TypeToken<List<Int>>() {
}
