/*
 * Counts the text lines in a file, giving 0 when no file exists at the path.
 */
package com.talratix.sessionmanager.filetracker

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

internal fun countLines(path: String): Int {
    val file = File(path)
    return if (file.exists()) {
        // use closes the reader even if reading throws.
        BufferedReader(FileReader(file)).use { reader ->
            var lineCount = 0
            while (reader.readLine() != null) lineCount++
            lineCount
        }
    } else {
        0
    }
}
