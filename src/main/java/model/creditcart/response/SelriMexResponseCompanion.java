/*
 * Companion-style holder whose serializer returns the shared SelriMexResponseSerializer.INSTANCE.
 */
package model.creditcart.response;

import kotlinx.serialization.KSerializer;

public final class SelriMexResponseCompanion {

   public final KSerializer serializer() {
      return SelriMexResponseSerializer.INSTANCE;
   }
}
