/*
 * Serializable value that pairs a version code with an application type id. It has value-based
 * equality and a text form labelled IsValidVersionRequest. Its companion supplies the serializer,
 * and the three-argument constructor checks that both fields were present before storing them.
 */
package app.version;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class VersionRequest {
   public static final VersionRequestCompanion Companion = new VersionRequestCompanion();
   public final int versionCode;
   public final int applicationTypeId;

   public VersionRequest(int versionCode, int applicationTypeId) {
      this.versionCode = versionCode;
      this.applicationTypeId = applicationTypeId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof VersionRequest) {
            VersionRequest that = (VersionRequest)other;
            if (this.versionCode == that.versionCode && this.applicationTypeId == that.applicationTypeId) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields with a factor of 31, so field order matters. For example, (1, 2)
      // hashes to 33 and (2, 1) hashes to 63.
      return Integer.hashCode(this.versionCode) * 31 + Integer.hashCode(this.applicationTypeId);
   }

   @Override
   public String toString() {
      return "IsValidVersionRequest(versionCode=" + this.versionCode + ", applicationTypeId=" + this.applicationTypeId + ")";
   }

   // Deserialization constructor: both bits of the mask must be set.
   public VersionRequest(int seen, int versionCode, int applicationTypeId) {
      // seen holds one bit per decoded field: bit 0 for versionCode and bit 1 for
      // applicationTypeId. For example, seen 1 masks to 1, which is not 3, so the constructor
      // throws and reports the missing field.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, IsValidVersionRequestSerializer.INSTANCE.getDescriptor());
         // throwMissingFieldException does not return normally, so this throw only closes the
         // branch.
         throw null;
      }

      this.versionCode = versionCode;
      this.applicationTypeId = applicationTypeId;
   }
}
