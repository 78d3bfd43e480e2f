/*
 * Singleton function object that builds a new Effect named "empty" on every call.
 */
package app.effect3

import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.model.effect.Effect

object EmptyEffectProvider : () -> Effect {
    override fun invoke(): Effect {
        // The second argument passes 4 and 5 through x, then w.
        return Effect("empty", q4_2.w(q4_2.x(*arrayOf<Int>(4, 5))), listOf())
    }
}
