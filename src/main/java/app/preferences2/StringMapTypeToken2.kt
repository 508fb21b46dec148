/*
 * Captures the generic type Map<String, String> so Gson can deserialize into it despite type
 * erasure.
 */
package app.preferences2

import com.google.gson.reflect.TypeToken

class StringMapTypeToken2 : TypeToken<Map<String, String>>()
