package functions;

import base.FunctionType;

/**
 * Declares no method of its own; it only extends FunctionType.
 */
public interface Action extends FunctionType {
}
