/*
 * A singleton options object that equals any DefaultOptions reference, because its null
 * comparisons are always true, and hashes to a constant from fixed values.
 */
package app.auth

import com.google.android.gms.common.api.b
import java.util.Arrays

/**
 * 默认选项：布尔字段均为 false，其余字段均为空
 */
object DefaultOptions: b {

    override fun equals(other: Any?)
            = other === this || other is DefaultOptions && ((null == null && null == null) && (null == null && null == null)) && null == null

    override fun hashCode()
            = Arrays.hashCode(arrayOf(false, false, null, false, false, null, null, null, null))
}
