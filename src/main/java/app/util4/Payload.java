/*
 * Mutable holder pairing a text value with a byte array; both fields start as null.
 */
package app.util4;

public final class Payload {
    public String text;
    public byte[] bytes;
    public Payload() {
    }

}
