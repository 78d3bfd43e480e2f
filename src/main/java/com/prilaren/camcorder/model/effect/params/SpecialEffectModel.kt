/*
 * Names a special effect and carries its parameters, which default to an empty map.
 */
package com.prilaren.camcorder.model.effect.params

data class SpecialEffectModel(
    val effectName: String,
    val params: Map<String, Any> = mapOf()
) : ParamModel
