/*
 * Opens a CSV file for writing through a buffered writer, creating any missing parent directories
 * and either appending or overwriting as asked.
 */
package pt.pelranor.algorithmsvision.log

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class CsvFile(
    val path: String,
    append: Boolean
) {
    val writer: BufferedWriter

    init {
        val file = File(path)
        file.parentFile?.mkdirs()
        writer = BufferedWriter(FileWriter(file, append))
    }
}
