/*
 * Pattern node that stores two characters, start and end, set once.
 */
package pattern;

public final class CharRange extends Node {
    public final char end;
    public final char start;

    public CharRange(char start, char end) {
        this.start = start;
        this.end = end;
    }
}
