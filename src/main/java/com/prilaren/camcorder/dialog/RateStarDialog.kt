/*
 * Shows a five-star rating dialog. After the view is created, a coroutine selects the stars one by
 * one and then shakes the content panel. Tapping a star records its rating, selects that star and
 * every star before it, shows a matching emoji and fades the content in. Once tvRate is tapped,
 * hasRated is set and later star taps are ignored. Tapping the root dismisses the dialog, and
 * animator is cancelled when the view is destroyed.
 */
package com.prilaren.camcorder.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.databinding.LayoutDialogRateStarBinding
import com.prilaren.camcorder.setting.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RateStarDialog : BaseDialogFragment() {
    
    lateinit var binding: LayoutDialogRateStarBinding
    /**
     * Stays empty until onViewCreated fills it, so fillStars must run after that.
     */
    @JvmField
    var starViews = listOf<View>()
    private var job: Job? = null

	/**
	 * Stays -1 until a star is tapped, then holds 1 to 5.
	 */
	@JvmField
	var rating: Int = -1
	/**
	 * The list is indexed by rating - 1, so pop_icon_rate_1 matches one star.
	 */
	private val rateIcons: List<Int> = q4_2.x(
		R.drawable.pop_icon_rate_1,
		R.drawable.pop_icon_rate_2,
		R.drawable.pop_icon_rate_3,
		R.drawable.pop_icon_rate_4,
		R.drawable.pop_icon_rate_5
	)
	@JvmField
	var hasRated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutDialogRateStarBinding.inflate(inflater, container, false)
        return binding.root
    }

	@JvmField
	var pendingRating = 0

	@JvmField
	var animator: ValueAnimator? = null

	override fun onDestroyView() {
		super.onDestroyView()
		// Stops the shake so its update listener no longer writes to rlContent once the view is
		// gone.
		animator?.cancel()
	}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order sets each index: ivStar1 is index 0 and rating 1.
        starViews = q4_2.x(binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5)
        starViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                if (hasRated) return@setOnClickListener ///如果评分过，再次点击不弹出反馈选项
                rating = index + 1
                pendingRating = rating
                // For example, tapping the third star (index 2) selects indices 0 to 2, clears 3
                // and 4, sets rating to 3 and shows pop_icon_rate_3.
                starViews.forEachIndexed { idx, view -> view.isSelected = idx <= index }
                binding.ivEmoji.setImageResource(rateIcons[rating - 1])
                // The alpha is reset to 0 before the view is shown, so every tap replays the 100
                // ms fade-in.
                binding.rlContent.alpha = 0f
                binding.rlContent.visibility = View.VISIBLE
                binding.rlContent.animate().alpha(1f).setDuration(100).start()

            }
        }
        binding.tvRate.setOnClickListener {
            // Set before delegating, so any star tap after this returns early.
            hasRated = true
            RateStarClickListener(this, 0).onClick(it)
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.rlContent.setOnClickListener {
            // Consumes clicks on the content so they don't reach the root.
        }
        
      // Runs in the fragment's lifecycleScope; fillStars later launches shakeContent in the same
      // scope.
      job = lifecycleScope.launch {
          fillStars()
        }
    }

}
