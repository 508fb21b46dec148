/*
 * Lists session phases, each paired with a one-letter short code.
 */
package pt.pelranor.algorithmsvision.results

enum class SessionState(val shortName: String) {
    INITIALIZING("I"),
    EXECUTION("E"),
    RECORDING("R"),
    FINISHED("F");

    companion object
}
