/*
 * Appends one byte per call to a shared StringBuilder, copying bytes from the two safe sets as
 * they are and escaping all other bytes.
 */
package app.encoding;

import function.Function1;
import kotlin.Unit;

// Appends one byte to the builder in application/x-www-form-urlencoded form.
public final class FormEncodingAppender implements Function1 {
    public final StringBuilder builder;
    public final boolean spaceAsPlus;

    public FormEncodingAppender(StringBuilder builder, boolean spaceAsPlus) {
        this.builder = builder;
        this.spaceAsPlus = spaceAsPlus;
    }

    @Override
    public final Object invoke(Object p0) {
        Byte value = (Byte) p0;
        // Unboxing throws NullPointerException for a null argument, and the cast fails for any
        // argument that is not a Byte.
        byte byteValue = value;
        boolean unreserved = UrlCodec.unreservedBytes.contains(value);
        StringBuilder builder = this.builder;
        // A byte in either safe set is appended as the char with the same code. Any other byte is
        // escaped, except a space, which becomes '+' when spaceAsPlus is set.
        if (!unreserved && !UrlCodec.extraSafeBytes.contains(value)) {
            // 32 is the space character
            if (spaceAsPlus && byteValue == 32) {
                builder.append('+');
            } else {
                // With spaceAsPlus false, a space byte (32) reaches percentEncode like any other
                // unsafe byte.
                builder.append(UrlCodec.percentEncode(byteValue));
            }
        } else {
            builder.append((char) byteValue);
        }
        return Unit.INSTANCE;
    }
}
