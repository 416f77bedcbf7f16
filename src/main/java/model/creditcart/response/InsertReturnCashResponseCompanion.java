/*
 * Companion-style holder whose serializer returns the shared
 * InsertReturnCashResponseSerializer.INSTANCE.
 */
package model.creditcart.response;

import kotlinx.serialization.KSerializer;

public final class InsertReturnCashResponseCompanion {

   public final KSerializer serializer() {
      return InsertReturnCashResponseSerializer.INSTANCE;
   }
}
