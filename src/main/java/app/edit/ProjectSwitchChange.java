/*
 * Records a switch between projects as old and new CurrentProjectIndexAttributes, tagged with the
 * edit_undo_redo_toast_switch_project message id.
 */
package app.edit;

import com.changpeng.oldreel.dv.R;

public final class ProjectSwitchChange extends EditChange {

    public final CurrentProjectIndexAttributes oldProject;
    public final CurrentProjectIndexAttributes newProject;

    /**
     * Arguments are stored as given, with no null checks, and returned unchanged by
     * getOldAttributes and getNewAttributes.
     */
    public ProjectSwitchChange(CurrentProjectIndexAttributes oldProject, CurrentProjectIndexAttributes newProject) {
        super(R.string.edit_undo_redo_toast_switch_project);
        this.oldProject = oldProject;
        this.newProject = newProject;
    }

    @Override // app.edit.EditChange
    public com.bumptech.glide.d getNewAttributes() {
        return this.newProject;
    }

    @Override // app.edit.EditChange
    public com.bumptech.glide.d getOldAttributes() {
        return this.oldProject;
    }
}
