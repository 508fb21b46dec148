/*
 * Implements ParserFactory without adding members; each InlineParser keeps one in its noop field.
 */
package markdown;

public final class NoopParserFactory implements ParserFactory {
}
