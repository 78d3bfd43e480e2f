package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs the album-list root with its RecyclerView. The constructor stores both as given and does
 * not check that albumList sits inside rootView.
 */
public final class FragmentAlbumListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView albumList;

  public FragmentAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumList) {
    this.rootLayout = rootView;
    this.albumList = albumList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
