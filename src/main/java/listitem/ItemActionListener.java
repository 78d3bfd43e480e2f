package listitem;

import com.prilaren.debug.crash.bean.CrashLog;

/**
 * Row actions of the crash log list: a tap on the row, or on its resolved check box.
 */
public interface ItemActionListener {
    void onItemClick(CrashLog log, int position);

    void onResolvedClick(CrashLog log, int position);
}
