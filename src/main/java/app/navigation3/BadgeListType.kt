/*
 * Captures the generic type ArrayList of BadgeResponse for Gson deserialization.
 */
package app.navigation3

import app.badges2.BadgeResponse
import com.google.gson.reflect.TypeToken

class BadgeListType: TypeToken<ArrayList<BadgeResponse>>()
