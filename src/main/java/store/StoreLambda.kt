/*
 * Empty marker interface that declares no members.
 */
package store

interface StoreLambda {

}
