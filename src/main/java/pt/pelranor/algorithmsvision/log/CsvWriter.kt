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
     * Writes one line per call; a value holding a comma, quote or line break is quoted with its
     * quotes doubled. Nothing is flushed here.
     */
    fun write(values: List<String>) {
        val result = values.joinToString(",") { value ->
            if (value.contains(',') || value.contains('"') || value.contains('\n') || value.contains('\r')) "\"" + value.replace("\"", "\"\"") + "\"" else value
        }

        val writer: BufferedWriter = file.writer
        writer.append(result)
        writer.append('\n')
    }
}
