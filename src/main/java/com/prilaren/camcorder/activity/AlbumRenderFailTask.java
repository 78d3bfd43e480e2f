/*
 * Runnable that appends the media item at a given index to a failure list, but only while the
 * activity is neither destroyed nor finishing. The constructor used picks the mode, and the mode
 * decides the behaviour. Mode 1 first logs a render-failure event and then one of three events
 * bucketed by the item's duration, and mode 0 only appends. Both modes read the item from the
 * media list and add it to the fail list. They differ only in which fields hold those two lists.
 */
package com.prilaren.camcorder.activity;

import analytics.EventLogger;

import com.google.common.primitives.h_2;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.camcorder.album.MediaActivity;

import java.util.List;

// mode 1 holds the media list in failList and the fail list in mediaList; mode 0 holds them by name
public final class AlbumRenderFailTask implements Runnable {
    /**
     * Set once by the constructor and read only in run: 1 adds the duration-bucketed logging, 0
     * only copies the item.
     */
    public final int mode;
   public final List failList;
   public final int index;
   public final AlbumActivity activity;
   public final List mediaList;

   /**
    * The argument order (list, index, list) selects mode 1.
    */
   public AlbumRenderFailTask(AlbumActivity activity, List mediaList, int index, List failList) {
      super();
     mode = 1;
      this.activity = activity;
      this.failList = mediaList;
      this.index = index;
      this.mediaList = failList;
   }

    /**
     * The argument order (list, list, index) selects mode 0.
     */
    public AlbumRenderFailTask(AlbumActivity activity, List failList, List mediaList, int index) {
       super();
       mode = 0;
       this.activity = activity;
       this.failList = failList;
       this.mediaList = mediaList;
       this.index = index;
    }

   @Override
   public final void run() {
      switch (mode){
         case 1:
            // The activity must be a MediaActivity at run time, or this cast throws
            // ClassCastException.
            MediaActivity mediaActivity1 = (MediaActivity) this.activity;
            List failList1 = this.failList;
            int index1 = this.index;
            List mediaList = this.mediaList;
            h_2.g(mediaActivity1, "this$0");
            h_2.g(failList1, "$mediaList");
            h_2.g(mediaList, "$failList");

            // Once the activity is destroyed or finishing, nothing is logged or added, so a late
            // callback leaves the fail list unchanged.
            if (!mediaActivity1.isDestroyedOrFinishing()) {
               EventLogger.logImportEvent("导入_渲染_失败");
               // Both comparisons are strict: a duration of 900000 falls to the middle bucket,
               // 400000 is middle, and 300000 or less is short.
               if (((AlbumMedia) failList1.get(index1)).duration > 900000L) {
                  EventLogger.logImportEvent("导入_渲染_失败_长");
               } else if (((AlbumMedia) failList1.get(index1)).duration > 300000L) {
                  EventLogger.logImportEvent("导入_渲染_失败_中");
               } else {
                  EventLogger.logImportEvent("导入_渲染_失败_短");
               }

               // Appends the item itself, with no duplicate check: running twice for one index
               // adds it twice.
               mediaList.add(failList1.get(index1));
            }
            return;
         case 0:
            MediaActivity mediaActivity0 = (MediaActivity) this.activity;
            List failures = this.failList;
            int mediaIndex = this.index;
            List medias = this.mediaList;
            h_2.g(mediaActivity0, "this$0");
            h_2.g(failures, "$failList");
            h_2.g(medias, "$mediaList");

            if(!mediaActivity0.isDestroyedOrFinishing()) {
               // The same append as in mode 1, with no duration logging.
               failures.add(medias.get(mediaIndex));
            }
            return;
      }
   }
}
