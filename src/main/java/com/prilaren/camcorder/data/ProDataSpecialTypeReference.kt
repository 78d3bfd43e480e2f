/*
 * Subclassing TypeReference keeps the type argument P available at runtime for Jackson.
 */
package com.prilaren.camcorder.data

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.p.P

class ProDataSpecialTypeReference : TypeReference<P>()
