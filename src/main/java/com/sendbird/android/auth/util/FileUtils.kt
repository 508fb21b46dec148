/*
 * Reads an entire file into a String as UTF-8, and closes the stream even when reading throws.
 */
package com.sendbird.android.auth.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

internal object FileUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun File.readAsString(): String =
        InputStreamReader(FileInputStream(this), Charsets.UTF_8).use { it.readText() }
}
