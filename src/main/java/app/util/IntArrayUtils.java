/*
 * Gives Java callers Kotlin's asList through one static method; the private constructor keeps the
 * class from being instantiated.
 */
package app.util;

import java.util.List;

/**
 * Kotlin's array helpers (kotlin.collections.ArraysKt) under the shortened name the tree imports.
 */
public final class IntArrayUtils {
   private IntArrayUtils() {
   }

   /** The array's elements as a list (Kotlin's Array.asList). */
   public static List toList(Object[] array) {
      return kotlin.collections.ArraysKt.asList(array);
   }
}
