/*
 * Shared singleton continuation whose context is fb.i_2.a and which silently ignores every result.
 */
package app.flow2;

import fb.c_2;
import fb.h;

public final class EmptyContinuation implements c_2 {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();

   public final h getContext() {
      return fb.i_2.a;
   }

   public final void resumeWith(Object result) {
   }
}
