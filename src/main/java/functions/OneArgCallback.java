package functions;

import kotlin.Function;

/**
 * Function type that takes one Object argument and returns an Object.
 */
public interface OneArgCallback extends Function {

    Object invoke(Object o);
}
