/*
 * Applies values from the preview screen's flows to ProjectPreviewFragment, and kind decides what
 * each value means. Kind 0 is the album item list, 1 the playing index, 2 the camera and 3 the
 * fade alpha. Any other kind carries a Boolean that hides or shows the group of views around the
 * video. Only kind 2 can suspend, by passing on the suspension marker returned by the fragment's
 * updateCameraInfo. A null binding never returns normally.
 */
package com.prilaren.camcorder.project.frag;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentProjectPreviewBinding;
import com.prilaren.camcorder.exoplayer.preview.AlbumPreviewAdapter;
import com.prilaren.camcorder.model.camera.AnalogCamera;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProjectPreviewFlowCollector implements FlowCollector {
    public final int kind;
    public final ProjectPreviewFragment fragment;

    public ProjectPreviewFlowCollector(ProjectPreviewFragment fragment, int kind) {

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {

        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                List list = (List) o;
                AlbumPreviewAdapter adapter = fragment.getAlbumAdapter();
                adapter.getClass();
                // The whole list is replaced and notifyDataSetChanged rebinds every row, so no
                // per-item change animation runs.
                h_2.g(list, "value");
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
                return unit;
            }

            case 1: {
                int intValue = ((Number) o).intValue();
                fragment.getAlbumAdapter().setPlayingIndex(intValue);
                return unit;

            }

            case 2: {
                Object result = fragment.updateCameraInfo((AnalogCamera) o, continuation);
                // Returning COROUTINE_SUSPENDED leaves this emission pending until
                // updateCameraInfo resumes the continuation; any other result completes it with
                // Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;

            }

            case 3: {
                // The float is applied directly as fadeView's alpha, where 0 is transparent and 1
                // is opaque.
                float floatValue = ((Number) o).floatValue();
                FragmentProjectPreviewBinding binding = fragment.binding;
                if (binding != null) {
                    binding.fadeView.setAlpha(floatValue);
                } else {
                    h_2.F("r");
                    throw null;
                }
                return unit;
            }

            default: {
                boolean booleanValue = (Boolean) o;
                FragmentProjectPreviewBinding binding = fragment.binding;
                if (binding != null) {
                    View exceptVideoGroup = binding.exceptVideoGroup;
                    h_2.f(exceptVideoGroup, "exceptVideoGroup");
                    int visibility = exceptVideoGroup.getVisibility();
                    int goneVisibility = 4;
                    // This parses as (visibility == 4) != booleanValue, so the group changes only
                    // when its hidden state differs from the request. For example, a VISIBLE (0)
                    // group with true becomes INVISIBLE (4), while an INVISIBLE group with true is
                    // left alone. A GONE (8) group counts as shown.
                    if (visibility == 4 != booleanValue) {
                        FragmentProjectPreviewBinding binding1 = fragment.binding;
                        if (binding1 != null) {
                            Group group = binding1.exceptVideoGroup;
                            h_2.f(group, "exceptVideoGroup");
                            group.setVisibility(booleanValue ? goneVisibility : 0);
                            // Icon margins are recomputed only when the group comes back into
                            // view.
                            if (!booleanValue) {
                                fragment.updateIconMargins();
                            }
                        } else {
                            h_2.F("r");
                            throw null;
                        }
                    }
                    FragmentProjectPreviewBinding binding1 = fragment.binding;
                    if (binding1 != null) {
                        // This runs whether or not the group changed, so the player's controller
                        // can show only while the value is false.
                        binding1.playerView.setCanShowController(!booleanValue);
                        return unit;
                    }
                    h_2.F("r");
                    throw null;
                } else {
                    h_2.F("r");
                    throw null;
                }
            }
        }
    }
}
