package functions;

import kotlin.Function;

/**
 * Declares no method of its own; it only extends Function.
 */
public interface Listener extends Function {
}
