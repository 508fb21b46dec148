/*
 * A marker that tags a Device2 as the client side; it adds no members.
 */
package device

interface ClientDevice : Device2
