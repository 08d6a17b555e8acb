/*
 * Immutable value object around one credential generation number. Equality, hash and text form all
 * come from that single long.
 */
package unnamed;

public final class AcceptedCredential {
   public final long generation;

   public AcceptedCredential(long generation) {
      this.generation = generation;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AcceptedCredential)) {
         return false;
      } else {
         AcceptedCredential var2 = (AcceptedCredential)other;
         return this.generation == var2.generation;
      }
   }

   @Override
   public final int hashCode() {
      // Long.hashCode folds the high 32 bits into the low ones, so a small generation such as 5
      // hashes to 5.
      return Long.hashCode(this.generation);
   }

   @Override
   public final String toString() {
      return TextUtil.surround(this.generation, "Accepted(credentialGeneration=", ")");
   }
}
