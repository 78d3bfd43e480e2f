package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.prilaren.camcorder.activity.SplashActivity;
import com.prilaren.camcorder.activity.SplashRunnable;
import com.prilaren.camcorder.purchase.CameraUnlockedView;
import com.prilaren.camcorder.setting.ShareDialog;
import com.prilaren.camcorder.view.toast.RepeatToastView;

/**
 * End listener shared by several fades; kind picks the owner and what happens at the end:
 * 1 splash fade-in (then the camera screen opens), 2 the unlocked view's fade-out (the view is
 * removed), 5 the share sheet's slide-out (the dialog closes), 6 the toast's fade-out (the toast
 * window is removed).
 */
public final class ShareAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public ShareAnimatorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        switch (this.kind) {
            case 1: {
                SplashActivity activity = (SplashActivity) this.owner;
                // Posted rather than run here, so the last animation frame is drawn first.
                if (!activity.isPageClosed()) {
                    activity.binding.splashImage.post(new SplashRunnable(activity, 1));
                }
                return;
            }
            case 2: {
                CameraUnlockedView view = (CameraUnlockedView) this.owner;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return;
            }
            case 5: {
                ShareDialog dialog = (ShareDialog) this.owner;
                // The dialog may already be gone when the slide-out ends.
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                return;
            }
            case 6:
                RepeatToastView.dismiss((RepeatToastView) this.owner);
                return;
            default:
                return;
        }
    }
}
