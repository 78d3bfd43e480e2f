/*
 * Base RecyclerView adapter that makes a list loop: with more than one real item and looping on,
 * it reports Int.MAX_VALUE items and maps every adapter position back onto the real data with a
 * modulo. Subclasses supply the real count and bind by real position. Both bind entry points are
 * final, so every bind goes through the mapping.
 */
package com.prilaren.camcorder.util.diff

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 2)
abstract class EndlessAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * Fixed at true, so looping turns off only when a subclass overrides isEndless.
     */
    @JvmField
    val endless: Boolean = true

    /**
     * 是否无限循环滑动
     */
    open fun isEndless(): Boolean = endless

    //---------------------------------------------------------------------------
    // 重写
    //---------------------------------------------------------------------------
    /**
     * 如果是可循环滑动，这里改为固定 [Int.MAX_VALUE]
     */
    final override fun getItemCount(): Int {
        // 如果实际数据为空，则返回0；
        // 如果实际数据为1，则返回1；
        // 如果实际数据大于1，则根据是否可以循环滑动策略返回：
        // 如果允许无限循环滑动，那就返回最大值，如果不允许则返回实际数据数量
        return if (getRealItemCount() == 0 || getRealItemCount() == 1 || !isEndless()) {
            // Zero or one real item always gets the real count, so a single item is never
            // repeated.
            getRealItemCount()
        } else {
            Int.MAX_VALUE
        }
    }

    /**
     * 只是转向另一个带实际位置的函数
     */
    final override fun onBindViewHolder(holder: T, position: Int) {
        bindRealViewHolder(holder, toRealPosition(position))
    }

    /**
     * 只是转向另一个带实际位置的函数
     */
    final override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        // Passes both the mapped index and the raw adapter position, because the default payload
        // path below needs the raw one.
        bindPayloads(holder, payloads, toRealPosition(position), position)
    }

    //---------------------------------------------------------------------------
    // 子类可使用
    //---------------------------------------------------------------------------
    fun toRealPosition(position: Int): Int {
        // For example, position 7 with 3 real items maps to index 1. The zero check keeps an empty
        // data set from dividing by zero.
        return if (getRealItemCount() == 0) 0 else position % getRealItemCount()
    }

    //---------------------------------------------------------------------------
    // 子类要实现的
    //---------------------------------------------------------------------------
    /**
     * 实际数据源数量
     */
    abstract fun getRealItemCount(): Int

    /**
     * 绑定带有实际位置信息的viewHolder
     */
    abstract fun bindRealViewHolder(holder: T, realPosition: Int)

    /**
     * 绑定带有实际位置信息的viewHolder
     */
    open fun bindPayloads(
        holder: T,
        payloads: MutableList<Any>,
        realPosition: Int,
        position: Int,
    ) {
        // By default the payloads are ignored and the call goes to the base adapter. The base
        // adapter calls the two-argument onBindViewHolder, which reaches bindRealViewHolder with
        // the mapped position.
        super.onBindViewHolder(holder, position, payloads)
    }
}
