/*
 * Shared collector whose b discards each value and returns B_2.a without suspending.
 */
package app.flow2;

import bb.B_2;

public final class NoOpCollector implements Eb.f {
   public static final NoOpCollector INSTANCE = new NoOpCollector();

   public final Object b(Object value, fb.c_2 continuation) {
      return B_2.a;
   }
}
