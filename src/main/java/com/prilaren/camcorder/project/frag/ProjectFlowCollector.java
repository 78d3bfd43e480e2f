/*
 * Applies values from the project screen's flows to the fragment's views, and kind decides what
 * each value means. Kind 0 is the selected camera, 2 an array of project ids that opens the
 * preview-saving dialog, and 3 the selected count. Kind 1 and any other kind carry a Boolean that
 * switches selection mode. The fragment's binding is read again before each view access, and a
 * null binding never returns normally but ends in a throw, so values must only arrive while the
 * view exists. Every handled value returns Unit at once, and nothing here suspends.
 */
package com.prilaren.camcorder.project.frag;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.ads.yy;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentProjectBinding;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProjectFlowCollector implements FlowCollector {
    public final int kind;
    public final ProjectFragment fragment;

    public ProjectFlowCollector(ProjectFragment fragment, int kind) {

        this.kind = kind;
        this.fragment = fragment;
    }

    // Kind 1 toggles the multi-select views, any other kind only the select button.
    public final Object setSelectionVisible(boolean visible, Continuation continuation) {

        // Visibility codes are the Android View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is
        // GONE.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ProjectFragment fragment = this.fragment;
        switch (kind) {
            case 1: {
                FragmentProjectBinding binding = fragment.binding;
                if (binding != null) {
                    // When visible is true, the select bar, the count and the select panel become
                    // VISIBLE and the normal bar and panel become INVISIBLE; false swaps them.
                    // INVISIBLE keeps the hidden views' space in the layout, unlike GONE.
                    int firstVisibility = visible ? 0 : 4;
                    binding.selectModeBar.setVisibility(firstVisibility);
                    FragmentProjectBinding binding1 = fragment.binding;
                    if (binding1 != null) {
                        int secondVisibility = visible ? 4 : 0;
                        binding1.normalModeBar.setVisibility(secondVisibility);
                        FragmentProjectBinding binding2 = fragment.binding;
                        if (binding2 != null) {
                            View tvSelectCnt = binding2.tvSelectCnt;
                            h_2.f(tvSelectCnt, "tvSelectCnt");
                            tvSelectCnt.setVisibility(visible ? 0 : 4);
                            FragmentProjectBinding binding3 = fragment.binding;
                            if (binding3 != null) {
                                int thirdVisibility = visible ? 4 : 0;
                                binding3.normalModePanel.setVisibility(thirdVisibility);
                                FragmentProjectBinding binding4 = fragment.binding;
                                if (binding4 != null) {
                                    int fourthVisibility = visible ? 0 : 4;
                                    binding4.selectModePanel.setVisibility(fourthVisibility);
                                    return unit;
                                }
                                h_2.F("r");
                                throw null;
                            }
                            h_2.F("r");
                            throw null;
                        }
                        h_2.F("r");
                        throw null;
                    }
                    h_2.F("r");
                    throw null;
                }
                h_2.F("r");
                throw null;
            }

            // Reached from emit's default kinds. The select button is removed with GONE while
            // selection is active and shown again when it ends.
            default: {
                FragmentProjectBinding binding = fragment.binding;
                if (binding != null) {
                    View tvSelect = binding.tvSelect;
                    h_2.f(tvSelect, "tvSelect");
                    tvSelect.setVisibility(visible ? 8 : 0);
                    return unit;
                }
                h_2.F("r");
                throw null;
            }
        }
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {

        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ProjectFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                AnalogCamera camera = (AnalogCamera) o;
                // A null camera is shown as the string resource R.string.all in place of a camera
                // name.
                if (camera == null) {
                    FragmentProjectBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.tvCameraName.setText(R.string.all);
                        return unit;
                    }
                    h_2.F("r");
                    throw null;
                } else {
                    FragmentProjectBinding binding = fragment.binding;
                    if (binding != null) {
                        String name = camera.getName().localize();
                        binding.tvCameraName.setText(name);
                        return unit;
                    }
                    h_2.F("r");
                    throw null;
                }
            }

            case 1: {
                // The cast unboxes, so a null Boolean would throw. The result of
                // setSelectionVisible is dropped because that method either returns Unit or
                // throws.
                setSelectionVisible((Boolean) o, continuation);
                return unit;
            }

            case 2: {
                // The ids are passed unchanged into the directions for the preview-saving dialog,
                // which are navigated through the fragment's NavController.
                long[] projectIds = (long[]) o;
                NavControllerKt.navigateByDirections(FragmentKt.findNavController(fragment),
                        (new ProjectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog(projectIds)));
                return unit;
            }

            case 3: {
                // The count is passed with the constant 9, the pattern (%d/%d) and Locale.US to
                // yy.i, and the result becomes the text of tvSelectCnt.
                int intValue = ((Number) o).intValue();
                FragmentProjectBinding binding = fragment.binding;
                if (binding != null) {
                    Locale locale = Locale.US;
                    String text = yy.i(new Object[]{new Integer(intValue), new Integer(9)}, 2, locale, "(%d/%d)",
                            "format(...)");
                    binding.tvSelectCnt.setText(text);
                    return unit;
                }
                h_2.F("r");
                throw null;
            }

            default: {
                // Kinds other than 0 to 3 share kind 1's Boolean handling, but setSelectionVisible
                // then takes its own default branch and touches only tvSelect.
                setSelectionVisible((Boolean) o, continuation);
                return unit;
            }
        }
    }
}
