/*
 * Handles clicks for the guide overlay. Action type 0 detaches the overlay from its parent view
 * group, and any other type does nothing, which lets the overlay absorb taps outside its button.
 */
package app.refund;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveSelfClickListener implements View.OnClickListener {
    
    public final int actionType;
    public final RefundGuideOverlay overlay;
    
    public RemoveSelfClickListener(RefundGuideOverlay overlay, int actionType) {
        this.actionType = actionType;
        this.overlay = overlay;
    }
    
    @Override
    public final void onClick(View view) {
    	
        switch (actionType) {
            case 0:
                View overlayView = this.overlay;
                ViewParent parent = overlayView.getParent();
                // The instanceof check skips removal when the overlay has no ViewGroup parent,
                // such as after it has already been detached.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(overlayView);
                }
                break;
            default:
        }
    }

}
