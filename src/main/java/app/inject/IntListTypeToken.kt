/*
 * Captures the generic type List<Int> as a Gson TypeToken.
 */
package app.inject

import com.google.gson.reflect.TypeToken

class IntListTypeToken : TypeToken<List<Int>>()
