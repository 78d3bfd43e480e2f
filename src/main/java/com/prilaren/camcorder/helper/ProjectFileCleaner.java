/*
 * Collects a flow of project lists and, for each list emitted, deletes files under the
 * project/video, project/image and project/thumb folders whose absolute path no listed project
 * expects. Type 1 projects keep a video path, all others keep an image path, and every project
 * keeps a thumbnail path. Deletion runs synchronously inside emit, which returns
 * UnitValue.INSTANCE.
 */
package com.prilaren.camcorder.helper;

import app.paths.StoragePaths;

import com.prilaren.camcorder.model.Project;

import runtime.UnitValue;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Deletes project files that no longer belong to any of the emitted projects. */
public final class ProjectFileCleaner implements FlowCollector {
    /**
     * Shared instance; it holds no state, and each emit builds fresh sets.
     */
    public static final ProjectFileCleaner instance = new ProjectFileCleaner();

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Expected paths: videos here, images in hashSet2, thumbnails in hashSet3.
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        // An empty list leaves all three sets empty, so every file in the three folders is
        // deleted.
        for (Project project : (List<Project>) obj) {
            if (project.getType() == 1) {
                hashSet.add(Project.Companion.getVideoPath(project.getId()));
            } else {
                hashSet2.add(Project.Companion.getImagePath(project.getId()));
            }
            hashSet3.add(Project.Companion.getThumbPath(project.getId()));
        }
        String str = StoragePaths.filesDir;
        File file = new File(android.support.v4.media.e_2.r(new StringBuilder(), str, "/project/thumb/"));
        File file2 = new File(android.support.v4.media.e_2.C(str, "/project/video/"));
        File file3 = new File(android.support.v4.media.e_2.C(str, "/project/image/"));
        if (file2.exists()) {
            File[] listFiles = file2.listFiles();
            // listFiles returns null for a non-directory or on an I/O error; that folder is then
            // skipped.
            if (listFiles != null) {
                for (File file4 : listFiles) {
                    // Matching is by exact string, so the Project.Companion paths must have the
                    // same absolute form as getAbsolutePath for a file to be kept.
                    if (!hashSet.contains(file4.getAbsolutePath())) {
                        // The delete result is ignored; a file that cannot be deleted, such as a
                        // non-empty subdirectory, just stays.
                        file4.delete();
                    }
                }
            }
        }
        if (file3.exists()) {
            File[] listFiles2 = file3.listFiles();
            if (listFiles2 != null) {
                for (File file5 : listFiles2) {
                    if (!hashSet2.contains(file5.getAbsolutePath())) {
                        file5.delete();
                    }
                }
            }
        }
        if (file.exists()) {
            File[] listFiles3 = file.listFiles();
            if (listFiles3 != null) {
                for (File file6 : listFiles3) {
                    if (!hashSet3.contains(file6.getAbsolutePath())) {
                        file6.delete();
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
