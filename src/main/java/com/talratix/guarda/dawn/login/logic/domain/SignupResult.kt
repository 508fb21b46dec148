/*
 * Signup outcome with only two cases: success or error.
 */
package com.talratix.guarda.dawn.login.logic.domain

enum class SignupResult {
  SUCCESS,
  ERROR,
}
