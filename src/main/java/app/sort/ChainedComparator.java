/*
 * Orders objects by key extractors in priority order. Each callback maps an object to a Comparable
 * key, and the first pair of keys that differ decides the result.
 */
package app.sort;

import java.util.Comparator;

import equality.Comparisons;

import functions.OneArgCallback;

import org.jetbrains.annotations.NotNull;

public final class ChainedComparator implements Comparator {

    @NotNull
    public final OneArgCallback[] comparators;

    public ChainedComparator(@NotNull OneArgCallback[] comparators) {
        this.comparators = comparators;
    }

    @Override
    public int compare(Object o1, Object o2) {
        OneArgCallback[] callbacks = comparators;
        for (OneArgCallback comparator : callbacks) {
            Comparable first = (Comparable) comparator.invoke(o1);
            Comparable second = (Comparable) comparator.invoke(o2);
            // For example, with extractors [age, name], (30, "Bo") versus (30, "Al") ties on age,
            // so the name comparison decides.
            int result = Comparisons.compareValues(first, second);
            if (result != 0) {
                return result;
            }
        }
        // Reached when every key ties, or when the array is empty, so the objects count as equal.
        return 0;
    }
}
