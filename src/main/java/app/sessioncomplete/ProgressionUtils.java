/*
 * Computes the last value reached by an arithmetic progression, the value a stepped loop from
 * start towards end visits last.
 */
package app.sessioncomplete;

public final class ProgressionUtils {
   // Returns the last element reached when stepping from start towards end by step.
   public static final int lastProgressionElement(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            // Both ends are reduced to non-negative residues, because % keeps the sign of its left
            // operand. For start 0, end 10 and step 3: endMod is 1 and startMod is 0, so
            // difference is 1 and the result is 9.
            int endRemainder = end % step;
            int endMod = endRemainder < 0 ? endRemainder + step : endRemainder;
            int startRemainder = start % step;
            int difference = (endMod - (startRemainder < 0 ? startRemainder + step : startRemainder)) % step;
            return end - (difference < 0 ? difference + step : difference);
         }
      } else {
         // Getting here means step is zero or negative, and only zero throws.
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }
         if (start > end) {
            int absStep = -step;
            int startRemainder = start % absStep;
            int startMod = startRemainder < 0 ? startRemainder + absStep : startRemainder;
            int endRemainder = end % absStep;
            int difference = (startMod - (endRemainder < 0 ? endRemainder + absStep : endRemainder)) % absStep;
            return (difference < 0 ? difference + absStep : difference) + end;
         }
      }

      // An empty range, or start equal to end, returns end unchanged; for example, start 5, end 2
      // and step 1 give 2.
      return end;
   }
   public final static int FLAG_B = 0 ;
   public final static int FLAG_C = 0 ;
   public final static int FLAG_D = 0 ;
   public final static int FLAG_E = 0 ;
   public final static int FLAG_F = 0 ;
   public final static int FLAG_A = 0 ;
}
