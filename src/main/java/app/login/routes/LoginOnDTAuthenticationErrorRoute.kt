/*
 * Serializable navigation route whose four nullable integer fields travel with it as arguments.
 */
package app.login.routes

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class LoginOnDTAuthenticationErrorRoute(
  val errorTitle: Int?,
  val errorSubtitle: Int?,
  val errorMessage: Int?,
  val errorImage: Int?
) : NavRoute()
