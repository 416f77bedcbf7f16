/*
 * Gives Java code access to Kotlin's listOf. The single-element list it returns is read-only, so
 * add or remove on it throws.
 */
package app.lists;

import java.util.List;

/**
 * Kotlin's list builders (kotlin.collections.CollectionsKt) under the shortened name the tree imports.
 */
public final class ListFactory {
   private ListFactory() {
   }

   /** A list of the one element (Kotlin's listOf(element)). */
   public static List singletonOf(Object element) {
      return kotlin.collections.CollectionsKt.listOf(element);
   }
}
