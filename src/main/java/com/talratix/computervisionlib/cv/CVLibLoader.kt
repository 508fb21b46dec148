/*
 * Declares an empty internal singleton object with no members.
 */
package com.talratix.computervisionlib.cv

internal object CVLibLoader
