/*
 * Throwable that ends the outermost transaction with null instead of being rethrown.
 */
package app.database.transaction

public class RollbackException : Throwable()
