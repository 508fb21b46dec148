/*
 * Declares an empty ResultsField subclass with an empty companion object.
 */
package pt.pelranor.algorithmsvision.results.columns

import pt.pelranor.algorithmsvision.results.ResultsField

class SensorMetadata : ResultsField() {



    companion object {

    }
}
