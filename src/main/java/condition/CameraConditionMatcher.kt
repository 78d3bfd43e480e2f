package condition

import com.prilaren.camcorder.helper.Resolver

/**
 * A camera's condition is a call, "name" or "name(arg1,arg2)", that the resolver answers. No
 * condition always matches; an unanswered one does not.
 */
object CameraConditionMatcher {
    fun matches(condition: String?, resolver: Resolver): Boolean {
        val text = condition?.trim()
        if (text.isNullOrEmpty()) return true
        val open = text.indexOf('(')
        if (open < 0) return resolver.resolve(text, emptyArray()) == true
        val args = text.substring(open + 1).substringBeforeLast(')')
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()
        return resolver.resolve(text.substring(0, open).trim(), args) == true
    }
}
