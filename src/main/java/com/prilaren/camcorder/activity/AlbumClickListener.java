/*
 * Routes clicks from NewAlbumActivity's views to one action, picked by the kind fixed at
 * construction. Kind 0 goes back. Kinds 1, 2 and 3 flip the view model's refreshPending flag and
 * emit the new value on the media-select events. Kind 4 returns the selected paths as the activity
 * result and finishes. Kind 5 launches the activity's resultLauncher with PickerInput.INSTANCE.
 * Any other kind just finishes.
 */
package com.prilaren.camcorder.activity;

import android.content.Intent;
import android.view.View;

import com.prilaren.camcorder.activity.vm.AlbumViewModel;

import java.util.Collection;
import java.util.Set;

import picker.PickerInput;

public final class AlbumClickListener implements View.OnClickListener {
    public final NewAlbumActivity activity;
    public final int kind;

    public AlbumClickListener(NewAlbumActivity ap, int kind) {
        this.kind = kind;
        this.activity = ap;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.activity.onBackPressed();
                return;
            }
            case 1: {
                AlbumViewModel model = this.activity.getViewModel();
                // The new value is the negation of the current flag, so each click alternates it:
                // false gives true, which is emitted and then stored, and the next click yields
                // false.
                boolean shown = !model.getRefreshPending();
                model.getMediaSelectEvents().tryEmit(shown);
                model.setRefreshPending(shown);
                return;
            }
            case 2: {
                AlbumViewModel model = this.activity.getViewModel();
                boolean shown = !model.getRefreshPending();
                model.getMediaSelectEvents().tryEmit(shown);
                model.setRefreshPending(shown);
                return;
            }
            case 3: {
                AlbumViewModel model = this.activity.getViewModel();
                boolean shown = !model.getRefreshPending();
                model.getMediaSelectEvents().tryEmit(shown);
                model.setRefreshPending(shown);
                return;
            }
            case 4: {
                // Nothing happens while the selected-path set is empty, so this kind stays inert
                // until at least one path is selected.
                if (!((Set) this.activity.getViewModel().getSelectedPathsFlow().getValue()).isEmpty()) {
                    Intent intent = new Intent();
                    // The set is read a second time and copied into a String[] under the key
                    // selectedPaths. The -1 passed to setResult is Activity.RESULT_OK.
                    intent.putExtra("selectedPaths",
                            (String[]) ((Collection) this.activity.getViewModel().getSelectedPathsFlow().getValue()).toArray(new String[0]));
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                }
                return;
            }
            case 5: {
                this.activity.resultLauncher.launch(PickerInput.INSTANCE);
                return;
            }
            default: {
                this.activity.finish();
                return;
            }
        }
    }
}
