package functions;

import base.FunctionType;

/**
 * Function type that takes four Object arguments and returns an Object.
 */
public interface ComposeSlotFunction extends FunctionType {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
