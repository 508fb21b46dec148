package markdown;

import node.SourceSpan;

/**
 * Intermediate data structure for holding a slice of content as characters and optionally source information.
 */
public final class SourceSlice {

    public final CharSequence content;

    /**
     * Optional source span.
     */
    public final SourceSpan span;

    /**
     * @param content the slice of content. Must not be {@code null}.
     * @param span the source span for this slice, or {@code null}.
     */
    public SourceSlice(CharSequence content, SourceSpan span) {
        if (content == null) {
            throw new NullPointerException("content must not be null");
        }
        this.content = content;
        this.span = span;
    }

    /**
     * Returns the part between the indices; its span is shifted by the begin index, and an empty part has none.
     */
    public final SourceSlice subSequence(int beginIndex, int endIndex) {
        // Index checks are left to the content, which throws for out-of-range or reversed indices.
        CharSequence content = this.content.subSequence(beginIndex, endIndex);
        SourceSpan subSpan = null;
        if (span != null) {
            // Example: a span at column 4, cut from 2 to 5, gives column 6 and length 3.
            int column = span.columnIndex + beginIndex;
            int length = endIndex - beginIndex;
            // A zero-length part gets no span, so an empty span is never built.
            if (length != 0) {
                subSpan = new SourceSpan(span.lineIndex, column, length);
            }
        }
        return new SourceSlice(content, subSpan);
    }
}
