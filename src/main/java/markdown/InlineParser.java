/*
 * Assembles inline parser settings from a Builder. Block parser factories are the builder's own
 * ones, followed by one core factory per type in its block types. Inline factories, delimiter
 * processors and the source span setting are taken from the builder as they are. The constructor
 * then registers the built-in asterisk and underscore processors ahead of the builder's ones. It
 * maps the backslash, backtick, ampersand and less-than characters to their content parser
 * factories and marks each such character, plus four fixed code points, in a BitSet.
 */
package markdown;

import delimiter.DelimiterProcessor;

import extension.Extension;

import inline.AsteriskDelimiterProcessor;
import inline.AutolinkParserFactory;
import inline.BackslashParserFactory;
import inline.BacktickParserFactory;
import inline.EntityParserFactory;
import inline.HtmlParserFactory;
import inline.InlineContentParserFactory;
import inline.UnderscoreDelimiterProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.commonmark.internal.DocumentParser;
import org.commonmark.internal.InlineParserImpl;
import org.commonmark.parser.IncludeSourceSpans;

public final class InlineParser {

    public final ArrayList blockParserFactories;
    public final NoopParserFactory noop;
    public final ArrayList linkRefProcessors;
    public final ArrayList delimiterProcessors;
    public final IncludeSourceSpans sourceSpans;

    public InlineParser(Builder builder) {
        Set types;
        Class type;

        // Custom factories go in first, so they come before every core factory in the list.
        ArrayList factories = builder.blockParserFactories;
        types = builder.blockParserTypes;
        LinkedHashSet coreTypes = DocumentParser.CORE_FACTORY_TYPES;
        ArrayList list = new ArrayList();

        list.addAll(factories);

        Iterator iterator = types.iterator();
        while (iterator.hasNext()) {
            type = (Class) iterator.next();
            list.add(DocumentParser.NODES_TO_CORE_FACTORIES.get(type));
        }
        this.blockParserFactories = list;
        this.noop = new NoopParserFactory();
        // The list reference is shared with the builder, so later additions through the builder
        // show here too.
        this.linkRefProcessors = builder.inlineParserFactories;
        this.delimiterProcessors = builder.delimiterProcessors;
        this.sourceSpans = builder.sourceSpans;

        new LinkedHashMap();
        HashMap delimiterChars = new HashMap();
        // Built-in processors are registered before the custom ones, both into the same character
        // map.
        InlineParserImpl.addDelimiterProcessors(Arrays.asList(new DelimiterProcessor[]{new AsteriskDelimiterProcessor('*'), new UnderscoreDelimiterProcessor('_')}), delimiterChars);
        InlineParserImpl.addDelimiterProcessors(this.delimiterProcessors, delimiterChars);
        HashMap specialChars = new HashMap();
        specialChars.put('\\', Collections.singletonList(new BackslashParserFactory()));
        specialChars.put('`', Collections.singletonList(new BacktickParserFactory()));
        specialChars.put('&', Collections.singletonList(new EntityParserFactory()));
        // The less-than sign gets two factories, autolink first and HTML second.
        specialChars.put('<', Arrays.asList(new InlineContentParserFactory[]{new AutolinkParserFactory(), new HtmlParserFactory()}));

        Set delimiters = delimiterChars.keySet();
        Set specials = specialChars.keySet();

        BitSet bitSet = new BitSet();
        Character ch;
        Iterator iterator1 = delimiters.iterator();
        while (iterator1.hasNext()) {
            ch = (Character) iterator1.next();
            // Each character's numeric value is used as the bit index.
            bitSet.set(ch.charValue());
        }

        Iterator iterator2 = specials.iterator();
        while (iterator2.hasNext()) {
            ch = (Character) iterator2.next();
            bitSet.set(ch.charValue());
        }
        bitSet.set(91);
        bitSet.set(93);
        bitSet.set(33);
        bitSet.set(10);
    }

    /**
     * Every new Builder starts with empty lists, the core block types and IncludeSourceSpans.NONE.
     * The last two fields are final, so they keep those values.
     */
    public final static class Builder {

        public final ArrayList blockParserFactories = new ArrayList();
        public final ArrayList delimiterProcessors = new ArrayList();
        public final ArrayList inlineParserFactories = new ArrayList();
        public final LinkedHashSet blockParserTypes = DocumentParser.CORE_FACTORY_TYPES;
        public final IncludeSourceSpans sourceSpans = IncludeSourceSpans.NONE;

    }

    /**
     * Extensions receive the builder in configure and can add factories and processors to its
     * lists.
     */
    public interface ParserExtension extends Extension {
        void configure(Builder parserBuilder);
    }
}
