/*
 * Base for helper fragments that attach themselves on construction, placed in a container found by
 * id or, on first use, a 1×1 FrameLayout added to the activity.
 */
package com.prilaren.camcorder.filechooser

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.changpeng.oldreel.dv.R

open class ProxyFragment(activity: AppCompatActivity) : Fragment() {

    val container: View

    init {
        container = activity.findViewById(R.id.fragment_ct)
            ?: FrameLayout(activity).apply {
                id = R.id.fragment_ct
                activity.addContentView(this, ViewGroup.LayoutParams(1, 1))
            }

        // replace swaps out any helper already in the shared container. commit() is asynchronous,
        // so the subclass's onCreate runs only once the manager executes it.
        activity.supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_ct, this@ProxyFragment)
            setReorderingAllowed(true)
            addToBackStack(null)
            commit()
        }
    }
}
