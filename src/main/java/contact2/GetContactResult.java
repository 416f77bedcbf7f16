/*
 * Value holder for a list of contacts. Equality and hashing delegate entirely to the list, so two
 * results compare by their contacts' contents and order.
 */
package contact2;

import app.text.ToStringHelper;

import java.util.ArrayList;

public final class GetContactResult {
   public final ArrayList contacts;

   public GetContactResult(ArrayList contacts) {
      // The list is stored as given, so later changes to it also change equals and hashCode.
      this.contacts = contacts;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GetContactResult) {
            GetContactResult that = (GetContactResult)other;
            // Uses ArrayList.equals, which compares elements in order. A null list here throws
            // NullPointerException.
            if (this.contacts.equals(that.contacts)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return this.contacts.hashCode();
   }

   public final String toString() {
      return ToStringHelper.concat("GetContactResult(contacts=", ")", this.contacts);
   }
}
