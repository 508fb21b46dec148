/*
 * Gives Gson the full generic type List<String>; DawnPreferences uses it for
 * accountsWithSetupCompleted.
 */
package app.preferences2

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
