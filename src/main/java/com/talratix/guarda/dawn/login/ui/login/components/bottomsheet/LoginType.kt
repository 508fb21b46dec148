/*
 * Login sheet options, with NONE as a separate value checked through isNone.
 */
package com.talratix.guarda.dawn.login.ui.login.components.bottomsheet

enum class LoginType {
  LOGIN_WITH_EMAIL,
  SIGN_UP,
  NONE,
  ;

  companion object {
    /**
     * This extension is declared in the companion, so callers need it in scope from there.
     */
    fun LoginType.isNone(): Boolean = this == NONE
  }
}
