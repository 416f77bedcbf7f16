/*
 * Node subtype with no fields; an instance carries nothing beyond its type.
 */
package pattern;

public final class EmptyNode extends Node {
}
