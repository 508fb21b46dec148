/*
 * Sink for result lines; final results default to the ordinary line path.
 */
package pt.pelranor.algorithmsvision.results

interface ResultsReceiver {

    fun writeResult(result: ResultsLine) = writeLine(result)

    fun writeLine(line: ResultsLine)

}
