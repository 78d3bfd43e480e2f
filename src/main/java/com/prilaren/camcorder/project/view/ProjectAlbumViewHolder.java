/*
 * Row holder for the album entry of the project list. It checks that the inflated row has every
 * child the layout needs, keeps the root and the import label in a HolderPrjlistAlbumBinding, and
 * passes the root and an AlbumClickHandler for the adapter to ya.d.
 */
package com.prilaren.camcorder.project.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.ads.ya;
import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.camcorder.databinding.HolderPrjlistAlbumBinding;
import com.prilaren.camcorder.view.SquareConstraintLayout;

public final class ProjectAlbumViewHolder extends RecyclerView.ViewHolder {

    public final HolderPrjlistAlbumBinding binding;

    public ProjectAlbumViewHolder(ProjectListAdapter adapter, View view) {

        super(view);
        // id always holds the view being looked up, in the order bg, guide_lineh, guide_lineh_s,
        // guide_linev, icon_arrow, tv_import. When a lookup fails, the chain falls through with id
        // still naming that view.
        int id = R.id.bg;
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.guide_lineh;
            if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.guide_lineh_s;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = R.id.guide_linev;
                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.icon_arrow;
                        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.tv_import;
                            AppCompatTextView tvImport = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (tvImport != null) {
                                // The casts require the row root to be a SquareConstraintLayout;
                                // any other root throws ClassCastException here.
                                binding = new HolderPrjlistAlbumBinding((SquareConstraintLayout) view, tvImport);
                                ya.d((SquareConstraintLayout) view,  new AlbumClickHandler(adapter));
                                t0_2.c(tvImport, 15);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Only a missing child reaches this point, and the error names that child's resource. For
        // example, it names guide_linev when the first three views were found.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
