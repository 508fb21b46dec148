/*
 * Concrete implementation of Token that adds no members.
 */
package tokens

class DefaultToken : Token
