package pt.pelranor.algorithmsvision.log

import java.io.BufferedWriter

internal class CsvWriter(
    private val file: CsvFile,
    values: ArrayList<String>?
) {
    /**
     * A non-null list is written at once as the first line, such as a header.
     */
    init {
        values?.let { write(it) }
    }

    /**
     * Writes one line per call with quotes doubled; nothing is flushed here.
     */
    fun write(values: List<String>) {
        val result = values.joinToString(",") { value ->
            value.replace("\"", "\"\"")
        }

        val writer: BufferedWriter = file.writer
        writer.append(result)
        writer.append('\n')
    }
}
