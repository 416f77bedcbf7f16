/*
 * Pattern node holding one fixed string of text.
 */
package pattern;

public final class LiteralNode extends Node {
    public final String text;

    public LiteralNode(String text) {
        this.text = text;
    }
}
