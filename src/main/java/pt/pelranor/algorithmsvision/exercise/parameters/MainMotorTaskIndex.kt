/*
 * Pairs an integer index with a main flag; as a plain class, its equality is by identity.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

class MainMotorTaskIndex(val index : Int, val main : Boolean)
