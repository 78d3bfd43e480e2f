/*
 * Binds the fragment_album_list layout. inflate builds the tree and hands its root to bind, which
 * needs one RecyclerView with id rec under a ConstraintLayout root and otherwise throws a
 * NullPointerException naming that id.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentAlbumListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView albumList;

  public final RecyclerView rec;

  public FragmentAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumList) {
    this.rootLayout = rootView;
    this.albumList = albumList;
    this.rec = albumList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  public static FragmentAlbumListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAlbumListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root layout params from it, while false defers attaching to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view by id under rootView; the first one missing is named in the exception.
   */
  public static FragmentAlbumListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rec;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAlbumListBinding((ConstraintLayout) rootView, albumList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
