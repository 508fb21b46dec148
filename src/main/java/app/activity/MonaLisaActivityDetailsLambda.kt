/*
 * Fetches an activity screen by uuid; the cast throws ClassCastException when target is not an
 * ActivityScreenApi.
 */
package app.activity

import app.sessiondata.ServiceCodeSelector
import chat.manager.ActivityScreenApi

class MonaLisaActivityDetailsLambda(private val request: ServiceCodeSelector, private val uuid: String) {
    suspend fun invoke(): MonaLisaActivityDetailsResponse {
        return (request.target as ActivityScreenApi).fetchActivityScreen(uuid)
    }
}
