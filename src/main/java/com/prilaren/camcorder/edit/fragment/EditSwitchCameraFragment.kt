/*
 * Plays the switch_camera.pag animation from assets in the fragment's pag view. Playback starts in
 * onViewCreated, and a view-lifecycle observer then resumes it on each resume and pauses it on
 * each pause. onDestroyView pauses it and detaches the view from its root.
 * EditSwitchAnimationListener receives the animation's events together with this fragment.
 */
package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.FragmentEditChangeCameraBinding
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class EditSwitchCameraFragment : BaseFragment() { // 切换相机动效界面

    lateinit var binding: FragmentEditChangeCameraBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_edit_change_camera, container, false)
        binding = FragmentEditChangeCameraBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped before the pag view is removed from rootView, so it does not keep
        // running while detached.
        binding.pag.pause()
        binding.rootView.removeView(binding.pag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pag.setPath("assets://pag/switch_camera.pag")
        binding.pag.scaleMode = 1
        binding.pag.addListener(EditSwitchAnimationListener(this))
        binding.pag.play()

        // The observer is tied to the view lifecycle, so it is dropped along with the view, and it
        // resumes playback whenever the screen returns to the foreground.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                binding.pag.play()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                binding.pag.pause()
            }
        })
    }

}
