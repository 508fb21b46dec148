/*
 * Marker interface that declares no members for implementers.
 */
package tokens

interface Token
