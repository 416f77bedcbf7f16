/*
 * Orders SuggestObject values by their id fields through b_2.q; the order value selects a branch,
 * but both branches run the same comparison.
 */
package app.compose.singletons;

import A3.b_2;

import app.sheet.SuggestObject;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    public final int order;

    public ItemComparator(int order) {
        this.order = order;
    }

    /**
     * Both arguments are cast to SuggestObject, so any other element type throws
     * ClassCastException.
     */
    @Override
    public final int compare(Object a, Object b) {
        switch (order) {
            case 0: {
                return b_2.q(((SuggestObject) a).id, ((SuggestObject) b).id);
            }
            default: {
                return b_2.q(((SuggestObject) a).id, ((SuggestObject) b).id);
            }
        }
    }
}
