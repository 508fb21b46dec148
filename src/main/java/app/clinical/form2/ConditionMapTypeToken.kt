/*
 * Holds the nested map type at runtime so Gson can deserialize condition JSON into it.
 */
package app.clinical.form2

import com.google.gson.reflect.TypeToken

class ConditionMapTypeToken : TypeToken<Map<String, Map<String, Value>>>()
