/*
 * One listener class drives both the show and the dismiss animation of a CameraPanel. In mode 1
 * the panel container becomes visible when the animation starts. In mode 0 the container is made
 * invisible when the animation ends, and the panel's NavController then navigates up. Any other
 * mode falls through to the adapter's default callbacks.
 */
package com.prilaren.camcorder.camerakit.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.prilaren.camcorder.databinding.PanelCameraBinding;

public final class PanelAnimatorListener extends AnimatorListenerAdapter {
    public final CameraPanel panel;
    public final int mode;

    @Override
    public final void onAnimationStart(Animator animation) {
       switch (mode) {
           case 1:
               PanelCameraBinding binding = panel.binding;
               binding.panelContainer.setVisibility(View.VISIBLE);
               return;
           default:
               super.onAnimationStart(animation);
       } 
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                PanelCameraBinding binding = panel.binding;
                binding.panelContainer.setVisibility(View.INVISIBLE);

                // findNavController throws if the panel is not hosted in a NavHost, so mode 0 fits
                // only a panel shown through navigation.
                NavController navController = FragmentKt.findNavController(panel);
                navController.navigateUp();
                return;
            default:
                super.onAnimationEnd(animation);
        }
    }
    
    public PanelAnimatorListener(CameraPanel panel, int mode) {
        super();
        this.mode = mode;
        this.panel = panel;
    }
}
