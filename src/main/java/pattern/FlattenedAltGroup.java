/*
 * Node that keeps an ordered list of children built once in its constructor. A child that is
 * itself a FlattenedAltGroup is not stored as one element; its child list goes with the new list
 * to r_2.a0. Every other child, a FlattenedGroup included, is appended as is, in input order.
 */
package pattern;

import cb.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlattenedAltGroup extends Node implements ChildrenProvider {
    /**
     * getChildren returns this same list, not a copy.
     */
    public final ArrayList children;

    public FlattenedAltGroup(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Node child = (Node) it.next();
            // Nested groups of the same kind are merged into this one
            if (child instanceof FlattenedAltGroup) {
                r_2.a0(arrayList, ((ChildrenProvider) child).getChildren());
            } else {
                arrayList.add(child);
            }
        }
        this.children = arrayList;
    }

    @Override // pattern.ChildrenProvider
    public final List getChildren() {
        return this.children;
    }
}
