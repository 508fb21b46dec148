/*
 * Entry points into contact support; each value is matched against the origin argument in saved
 * state.
 */
package com.talratix.guarda.contact.support.ui

enum class Origin(val value: String){
    PROFILE("profile"),
    ONBOARDING("onboarding"),
    SIGNUP("signup");

    companion object
}
