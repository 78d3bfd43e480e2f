/*
 * Runnable that runs after one media item has rendered. While the activity is still alive, it logs
 * a completion event. Then, unless the shared cancel flag is set, it passes the project to
 * AlbumActivity.exportProject. The flag passed with it is true only when this item holds the final
 * position of the media list and the fail list is empty.
 */
package com.prilaren.camcorder.activity;

import analytics.EventLogger;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.Project;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AlbumRenderFinishTask implements Runnable {
   public final int index;
   public final AtomicBoolean cancel;
   public final List failList;
   public final AlbumActivity activity;
   public final List mediaList;
   public final Project project;

   /**
    * Stores references to the caller's flag and lists, so changes the caller makes before run
    * executes are seen when it runs.
    */
   public AlbumRenderFinishTask(AlbumActivity activity, AtomicBoolean cancel, Project project, int index, List mediaList, List failList) {
      super();
      this.activity = activity;
      this.cancel = cancel;
      this.project = project;
      this.index = index;
      this.mediaList = mediaList;
      this.failList = failList;
   }

   @Override
   public final void run() {
      AlbumActivity albumActivity = this.activity;
      h_2.g(albumActivity, "this$0");
      AtomicBoolean cancelFlag = this.cancel;
      h_2.g(cancelFlag, "$cancel");
      Project currentProject = this.project;
      h_2.g(currentProject, "$project");
      List medias = this.mediaList;
      h_2.g(medias, "$mediaList");
      List failures = this.failList;
      h_2.g(failures, "$failList");

      if (!albumActivity.isDestroyedOrFinishing()) {
         EventLogger.logImportEvent("导入_渲染_完成");
         // The flag is read at run time, so cancelling before this runs skips the export but still
         // logs completion.
         if (!cancelFlag.get()) {
            // the last media without any failure finishes the import
            boolean isLast = false;

            // With three media, index 2 and no failures gives true; index 2 with one recorded
            // failure, or index 1, gives false.
            if(index == medias.size() - 1 && failures.isEmpty()) {
               isLast = true;
            }
            AlbumActivity.exportProject(albumActivity, currentProject, isLast);
         }
      }
   }
}
