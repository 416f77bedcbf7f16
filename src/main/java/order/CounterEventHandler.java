/*
 * One-argument callback that turns a count into a parcel counter event and sends it through the
 * AddressScreen's eventHandler. Kind 0 sends small, kind 1 medium, and any other kind large. It
 * always returns B_2.a.
 */
package order;

import app.checkout.AddressScreen;
import bb.B_2;
import kotlin.jvm.functions.Function1;

public final class CounterEventHandler implements Function1<Object, Object> {
   public final int kind;
   public final AddressScreen owner;

   public CounterEventHandler(AddressScreen owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final Object invoke(Object value) {
      int kind = this.kind;
      // Unboxing throws ClassCastException for a non-Integer and NullPointerException for null.
      // For example, kind 1 with 3 sends CounterParcelMedium(3).
      int count = (Integer)value;
      // kind selects which parcel counter event is sent
      switch(kind) {
      case 0:
         this.owner.eventHandler.invoke(new CounterParcelSmall(count));
         return B_2.a;
      case 1:
         this.owner.eventHandler.invoke(new CounterParcelMedium(count));
         return B_2.a;
      default:
         this.owner.eventHandler.invoke(new CounterParcelLarge(count));
         return B_2.a;
      }
   }
}
