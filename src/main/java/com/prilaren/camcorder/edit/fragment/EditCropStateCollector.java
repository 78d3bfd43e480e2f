/*
 * Collects crop-screen flow values into an EditCropFragment's crop view, with the kind deciding
 * how each value is handled. Kind 0 treats the value as an AspectRatio and posts a TaskRunnable to
 * the crop view; any other kind sets the value as the crop rectangle directly. Both paths need the
 * fragment's binding to be non-null; when it is null, the method throws instead of returning.
 */
package com.prilaren.camcorder.edit.fragment;

import android.graphics.RectF;

import com.prilaren.camcorder.databinding.FragmentEditCropBinding;
import com.prilaren.camcorder.edit.vm.AspectRatio;
import app.album.TaskRunnable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import runtime.UnitValue;

public final class EditCropStateCollector implements FlowCollector {
    @Override
    public final Object emit(Object mode, Continuation cont) {
        switch (this.kind) {
            case 0:
                AspectRatio ratio = (AspectRatio) mode;
                FragmentEditCropBinding binding = this.fragment.binding;
                if (binding != null) {
                    // Posting defers the ratio change to the view's UI message queue instead of
                    // applying it inside emit.
                    binding.cropView.post(new TaskRunnable(11, this.fragment, ratio));
                } else {
                    com.google.common.primitives.h_2.F("r");
                    throw null;
                }
                break;
            default:
                RectF rect = (RectF) mode;
                FragmentEditCropBinding cropBinding = this.fragment.binding;
                if (cropBinding != null) {
                    cropBinding.cropView.setRect(rect);
                } else {
                    com.google.common.primitives.h_2.F("r");
                    throw null;
                }
                break;
        }
        // Both kinds return UnitValue immediately, so emit never suspends.
        return UnitValue.INSTANCE;
    }

    public final int kind;

    public final EditCropFragment fragment;

    public EditCropStateCollector(EditCropFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
