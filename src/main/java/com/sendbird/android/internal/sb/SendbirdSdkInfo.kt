/*
 * Describes an SDK by product, platform (Android by default) and version, and toString joins their
 * values with slashes.
 */
package com.sendbird.android.internal.sb

internal data class SendbirdSdkInfo(
    val product: SendbirdProduct,
    val platform: SendbirdPlatform = SendbirdPlatform.ANDROID,
    val version: String
) {
    override fun toString(): String {
        return "${product.value}/${platform.value}/$version"
    }

    // Checks the version against the semantic versioning format.
    fun isValidSdkVersion(): Boolean {
        // For example, "1.2.3-beta.1+build" passes, while "01.2.3" fails because of the leading
        // zero and "1.2" fails because it lacks a patch number.
        return version.matches(
            (
                "^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-]" +
                    "[0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?" +
                    "(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?$"
                ).toRegex()
        )
    }
}
