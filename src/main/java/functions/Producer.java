package functions;

import kotlin.Function;

/**
 * Function type that takes no arguments and returns an Object.
 */
public interface Producer extends Function {

    Object invoke();

}
