/*
 * Immutable event carrying a large-parcel count. Two instances are equal exactly when their counts
 * match.
 */
package order;

import app.text.ToStringHelper;

public final class CounterParcelLarge extends CounterParcelBase {
   public final int count;

   public CounterParcelLarge(int count) {
      this.count = count;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CounterParcelLarge)) {
         return false;
      } else {
         CounterParcelLarge that = (CounterParcelLarge)other;
         return this.count == that.count;
      }
   }

   public final int hashCode() {
      // Hashing only the count keeps equal events hashing alike, as equals requires.
      return Integer.hashCode(this.count);
   }

   public final String toString() {
      return ToStringHelper.concat("CounterParceLarg(count=", ")", this.count);
   }
}
