/*
 * Maps four regions to lowercase environment strings; the US_GOV string uses a hyphen, not an
 * underscore.
 */
package com.talratix.guarda.domain.member

enum class EnvironmentType(val environment: String) {
    UK(environment = "uk"),
    US(environment = "us"),
    US_GOV(environment = "us-gov"),
    CANADA(environment = "ca");

    companion object
}
