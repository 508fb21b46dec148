/*
 * Builds the compose-email navigation direction from a bare email address.
 */
package app.navigation18

import app.navigation18.NavDirection.NavigateToComposeEmailDirection

fun create(email: String): NavigateToComposeEmailDirection = NavigateToComposeEmailDirection(emailAddress = email)
