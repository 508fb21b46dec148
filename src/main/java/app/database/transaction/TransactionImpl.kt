/*
 * TransactionScope implementation with no body; TransacterImpl passes each transaction body a
 * fresh instance.
 */
package app.database.transaction

public class TransactionImpl<R> : TransactionScope
