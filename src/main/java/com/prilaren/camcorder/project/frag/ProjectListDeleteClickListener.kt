/*
 * Handles the delete tap in the project list's multi-select mode. With no projects selected it
 * returns at once; otherwise it logs an analytics event and shows a ConfirmDialog set up for
 * deletion. The cancel button gets a ConfirmClickListener built from the dialog, and the confirm
 * button gets a listener built from the dialog and the fragment.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import android.view.View
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.dialog.ConfirmDialog
import com.prilaren.camcorder.helper.ConfirmClickListener

internal class ProjectListDeleteClickListener(
    private val fragment: ProjectListFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (fragment.projectVm.countSelected() == 0) return
        EventLogger.trackProjectEvent("工程页_多选_删除")
        ConfirmDialog(
            fragment.requireActivity(),
            { r ->
                val dialog = this
                r.icon.setImageResource(R.drawable.pop_icon_detel)
                r.title.setText(R.string.sure_to_delete)
                // The body text is hidden, so only the icon and title show.
                with(r.content) { visibility = View.GONE }
                with(r.cancelButton) {
                    setBackgroundColor(-3092004)
                    setTextColor(-13025973)
                    setOnClickListener(ConfirmClickListener(dialog, 1))
                }
                with(r.confirmButton) {
                    setBackgroundColor(0)
                    setTextColor(-9276285)
                    setOnClickListener(com.google.android.material.snackbar.a_2(10, dialog, fragment))
                }
            },
        ).show()
    }
}
