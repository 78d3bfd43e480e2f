/*
 * Jackson type token that captures Effect, so JSON can be deserialized into Effect.
 */
package com.prilaren.camcorder.effect

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.effect.Effect

class EffectManagerInternalGetEffectParamsTypeRef : TypeReference<Effect>()
