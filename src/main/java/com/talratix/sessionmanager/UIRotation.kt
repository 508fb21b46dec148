/*
 * Four rotation constants, ROT_0 to ROT_270, with an empty companion object.
 */
package com.talratix.sessionmanager

enum class UIRotation {
    ROT_0,
    ROT_90,
    ROT_180,
    ROT_270,
    ;

    companion object
}
