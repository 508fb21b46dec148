/*
 * Base class that gives subclasses the Instance they are constructed with.
 */
package pt.pelranor.algorithmsvision

open class Contextualized(
    val instance: Instance
)
