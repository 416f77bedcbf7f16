/*
 * Immutable event carrying a small-parcel count. Two instances are equal exactly when their counts
 * match.
 */
package order;

import app.text.ToStringHelper;

public final class CounterParcelSmall extends CounterParcelBase {
   public final int count;

   public CounterParcelSmall(int count) {
      this.count = count;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CounterParcelSmall)) {
         return false;
      } else {
         CounterParcelSmall that = (CounterParcelSmall)other;
         return this.count == that.count;
      }
   }

   public final int hashCode() {
      // Hashing only the count keeps equal events hashing alike, as equals requires.
      return Integer.hashCode(this.count);
   }

   public final String toString() {
      return ToStringHelper.concat("CounterParceSmal(count=", ")", this.count);
   }
}
