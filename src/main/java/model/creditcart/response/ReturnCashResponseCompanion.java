/*
 * Companion-style holder whose serializer returns the shared
 * ReturnCashResponseSerializer.INSTANCE.
 */
package model.creditcart.response;

import kotlinx.serialization.KSerializer;

public final class ReturnCashResponseCompanion {

   public final KSerializer serializer() {
      return ReturnCashResponseSerializer.INSTANCE;
   }
}
