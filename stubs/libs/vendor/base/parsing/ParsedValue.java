// Stand-in for vendor.base.parsing.ParsedValue (a vendor library no reachable registry serves): holds the trimmed text.
package vendor.base.parsing;

public final class ParsedValue {
    private final String text;

    public ParsedValue(String text) { this.text = text; }

    public ParsedValue normalized() { return new ParsedValue(text == null ? null : text.trim()); }

    @Override
    public String toString() { return text; }
}
