/*
 * Writes the timestamp and name to the owner's log writer unless the owner has a handler whose
 * busy flag is set; a null handler still writes, and the result is always null.
 */
package app.work;

import java.util.concurrent.Callable;

public final class GuardedCall implements Callable {
   public final ViewportUpdateTask owner;
   public final long timestamp;
   public final String name;

   public GuardedCall(ViewportUpdateTask owner, long timestamp, String name) {
      this.owner = owner; this.timestamp = timestamp; this.name = name;
   }

   @Override
   public Object call() {
      boolean canceled = (owner.handler != null && owner.handler.busy.get());
      if (canceled == false) {
         owner.logs.writer.write(timestamp, name);
      }

      return null;
   }
}
