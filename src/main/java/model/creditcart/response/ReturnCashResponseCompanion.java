package model.creditcart.response;

import Wb.a_2;

public final class ReturnCashResponseCompanion {

   /**
    * Always returns the same shared serializer instance; no object is created per call.
    */
   public final a_2 serializer() {
      return ReturnCashResponseSerializer.INSTANCE;
   }
}
