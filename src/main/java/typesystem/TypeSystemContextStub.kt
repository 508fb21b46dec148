/*
 * Adds nothing to TypeSystemContext; implementers must still supply every member.
 */
package typesystem

interface TypeSystemContextStub : TypeSystemContext
