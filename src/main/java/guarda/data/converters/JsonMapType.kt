/*
 * Gives Gson the generic type for decoding JSON into a String-keyed map.
 */
package guarda.data.converters

import com.google.gson.reflect.TypeToken

class JsonMapType : TypeToken<Map<String, Any>>()
