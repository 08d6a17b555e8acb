/*
 * MenuMode subtype with one shared UNKNOWN instance, named unknown, flag false.
 */
package unnamed;

public final class UnknownMode extends MenuMode {
   public static final UnknownMode UNKNOWN = new UnknownMode("unknown", false);

   public UnknownMode(String name, boolean flag) {
      super(name, flag);
   }
}
