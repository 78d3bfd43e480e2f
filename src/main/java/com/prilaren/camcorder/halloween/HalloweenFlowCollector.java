/*
 * Collects two flows for a HalloweenDialog, selected by kind. With kind 0 it receives the preview
 * item list, hands it to the adapter and places the ViewPager on the last used camera, then posts
 * a HalloweenDialogTask to sync the playing position. Any other kind receives a Boolean and shows
 * either the unlock group or the use group. Each path returns Unit.
 */
package com.prilaren.camcorder.halloween;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.databinding.DialogHalloweenBinding;
import com.prilaren.camcorder.model.halloween.HalloweenPreviewConfig;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class HalloweenFlowCollector implements FlowCollector {
    public final int kind;
    public final HalloweenDialog dialog;

    public HalloweenFlowCollector(HalloweenDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List items = (List)value;
                // An empty list changes nothing, which also keeps the division below from dividing
                // by zero.
                if (!items.isEmpty()) {
                    // init preview viewpager.

                    // set data.
                    HalloweenPreviewAdapter adapter = this.dialog.getAdapter();
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    DialogHalloweenBinding binding = this.dialog.binding;
                    // a multiple of the list size close to 1073741823
                    int initPosition = 1073741823 / items.size();
                    // 当前选中的位置
                    int selectPosition = items.size() * initPosition;
                    HalloweenPreviewViewModel viewModel = this.dialog.getViewModel();
                    String lastSelected = AppDataStore.INSTANCE.getString("last_halloween_camera", "90s");

                    // offset by the index of the last used camera, or by 0 when it is not listed
                    Iterator iterator = ((List) viewModel.configsFlow.getValue()).iterator();
                    // The index is counted over viewModel.configsFlow, not over items. It stops at
                    // the first config where h_2.a(id, lastSelected) holds, and lastSelected
                    // defaults to 90s when nothing is stored.
                    int lastIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            lastIndex = 0;
                            break;
                        }
                        if (h_2.a(((HalloweenPreviewConfig) iterator.next()).getId(), lastSelected)) {
                            break;
                        }
                        lastIndex++;
                    }
                    selectPosition += lastIndex;

                    // Passing false jumps without a smooth scroll; with 4 items and lastIndex 2
                    // the pager lands on 1073741822.
                    binding.vpPreview.setCurrentItem(selectPosition, false);
                    binding = this.dialog.binding;
                    HalloweenDialogTask previewTask = new HalloweenDialogTask(this.dialog, 0);
                    // Posted so the sync runs later on the UI thread instead of inside this emit.
                    binding.vpPreview.post((Runnable)previewTask);
                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
            default:
                // True shows groupUnlock and hides groupUse; false does the reverse.
                if (((Boolean)value).booleanValue()) {
                    DialogHalloweenBinding binding = this.dialog.binding;
                    Group group = binding.groupUnlock;
                    group.setVisibility(View.VISIBLE);
                    binding = this.dialog.binding;
                    group = binding.groupUse;
                    group.setVisibility(View.GONE);
                } else {
                    DialogHalloweenBinding binding = this.dialog.binding;
                    Group group = binding.groupUnlock;
                    group.setVisibility(View.GONE);
                    binding = this.dialog.binding;
                    group = binding.groupUse;
                    group.setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;
        }
    }
}
