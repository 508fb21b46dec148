/*
 * Subclass that captures Any as a Gson TypeToken type.
 */
package app.ext

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
