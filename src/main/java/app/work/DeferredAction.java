/*
 * Runs one deferred action for its timestamp, chosen by kind: kind 0 records a fatal-marked
 * analytics Bundle on a ViewportUpdateTask, and any other kind runs a shared Room statement bound
 * to the timestamp inside a transaction.
 */
package app.work;

import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import app.shared.MultiRoleHolder;

import java.util.concurrent.Callable;

public final class DeferredAction implements Callable {
   public final long timestamp;
   public final Object target;
   public final int kind;

   public DeferredAction(Object target, long timestamp, int kind) {
      this.kind = kind; this.target = target; this.timestamp = timestamp;
   }

   @Override
   public Object call() {
      long timestamp = this.timestamp;
      switch (kind) {
         case 0:
            Bundle bundle = new Bundle();
            bundle.putInt("fatal", 1);
            bundle.putLong("timestamp", timestamp);
            ((ViewportUpdateTask) target).analytics.record(bundle);
            return null;
         default:
            MultiRoleHolder info = (MultiRoleHolder) target;
            SharedSQLiteStatement statement = ((SharedSQLiteStatement) info.tertiary);
            SupportSQLiteStatement query = statement.acquire();
            // The update commits only if executeUpdateDelete returns without throwing; the finally
            // block always ends the transaction and releases the statement back to its
            // SharedSQLiteStatement.
            query.bindLong(1, timestamp);
            ((RoomDatabase) info.primary).beginTransaction();
            try {
               query.executeUpdateDelete();
               ((RoomDatabase) ((MultiRoleHolder) target).primary).setTransactionSuccessful();
            } finally {
               ((RoomDatabase) info.primary).endTransaction();
               ((SharedSQLiteStatement) info.tertiary).release(query);
            }
            return Unit.INSTANCE;
      }
   }
}
