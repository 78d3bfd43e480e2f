/*
 * Loads a video's small thumbnail from the media store off the main thread and shows it in an
 * ImageView through Glide. doInBackground fetches the MINI_KIND thumbnail for the media id, then
 * onPostExecute passes it to Glide, optionally with a top-anchored crop. Both steps stop early if
 * the task was cancelled, the weakly held view is gone or the hosting Activity is destroyed. A
 * topCrop value set before onPostExecute runs is applied.
 */
package com.prilaren.album.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import transform.crop.CropTransformation;
import transform.crop.CropType;

import java.lang.ref.WeakReference;

public class AlbumVideoThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
    private final int id;
    private boolean topCrop = false;

    /**
     * Held weakly so a pending task does not keep the view, and through it the Activity, alive.
     */
    private WeakReference<ImageView> weakImageView;

    public AlbumVideoThumbnailTask(ImageView imageView, int id) {
        this.weakImageView = new WeakReference<>(imageView);
        this.id = id;
    }

    public void setTopCrop(boolean topCrop) {
        this.topCrop = topCrop;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        if (isCancelled()) {
            return null;
        }
        ImageView imageView = weakImageView.get();
        if (imageView == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and up the thumbnail is decoded in sRGB.
            options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        }
        Context context = imageView.getContext();
        // Skips the query if the screen has already been destroyed.
        if (context instanceof Activity
                && (((Activity) context).isDestroyed())) {
            return null;
        }
        try {
            // id must be a MediaStore video id. Any failure is logged and gives null, which
            // onPostExecute ignores.
            return MediaStore.Video.Thumbnails.getThumbnail(imageView.getContext().getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, options);
        } catch (Exception e) {
            Log.e("VideoThumbnailTask", "doInBackground: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // The thumbnail is drawn only when the view's context is an Activity that has not been
        // destroyed.
        if (!isCancelled() && bitmap != null) {
            ImageView imageView = weakImageView.get();
            if (imageView != null) {
                Context context = imageView.getContext();
                if (context instanceof Activity
                        && !(((Activity) context).isDestroyed())) {
                    if (topCrop) {
                        CropTransformation cropTransformation = new CropTransformation(CropType.TOP);
                        // Disk caching is turned off for this bitmap.
                        Glide.with(imageView).asDrawable().load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).transform(cropTransformation).into(imageView);
                    } else {
                        Glide.with(imageView).asDrawable().load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
                    }
                }
            }
        } else {
            // A bitmap from a cancelled task is never shown, so it is recycled here.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
