/*
 * Gives Gson the full generic type Map<String, String>; DawnPreferences uses it for
 * calvaLixHyperlinks.
 */
package app.preferences2

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
