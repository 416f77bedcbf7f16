/*
 * Function2 over Object, implemented by ComposableBlocks, SlotCallback, PanelCallback and
 * StateLoaderCoroutine.
 */
package functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgCallback extends Function2<Object, Object, Object> {

    Object invoke(Object o, Object o1);
}
