/*
 * Marks effect parameter models with a shared type and attaches Jackson's polymorphic handling to
 * it. A value held as this type is written with a type name, and that name is used to rebuild the
 * matching listed class when read.
 */
package com.prilaren.camcorder.model.effect.params

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Jackson writes a type name with each value, so renaming implementing classes changes serialized
 * JSON. The subtypes are listed so that effect presets can be read back.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes(
    JsonSubTypes.Type(ACIDAEmbossModel::class),
    JsonSubTypes.Type(ACNOMOBlurModel::class),
    JsonSubTypes.Type(BorderModel::class),
    JsonSubTypes.Type(CCDBloomingEffectModel::class),
    JsonSubTypes.Type(CCDBloomingNoiseEffectModel::class),
    JsonSubTypes.Type(CCDDarkCornerModel::class),
    JsonSubTypes.Type(CCDGLDNoiseEffectModel::class),
    JsonSubTypes.Type(CCDMotionBurrEffectModel::class),
    JsonSubTypes.Type(CCDUSMSharpenEffectModel::class),
    JsonSubTypes.Type(ColorFilterModel::class),
    JsonSubTypes.Type(DVEHuiGuangModel::class),
    JsonSubTypes.Type(DVELowPixelModel::class),
    JsonSubTypes.Type(DVESeSanModel::class),
    JsonSubTypes.Type(DefaultFrameModel::class),
    JsonSubTypes.Type(DetailsFilterModel::class),
    JsonSubTypes.Type(IDAMosaicModel::class),
    JsonSubTypes.Type(KoClarityModel::class),
    JsonSubTypes.Type(KoEffectModel::class),
    JsonSubTypes.Type(KoProGrainModel::class),
    JsonSubTypes.Type(LengthLimitedEffectModel::class),
    JsonSubTypes.Type(LutModel::class),
    JsonSubTypes.Type(ORBlendModel::class),
    JsonSubTypes.Type(ORGlowEffect2Model::class),
    JsonSubTypes.Type(ORGlowEffectModel::class),
    JsonSubTypes.Type(ORRGBShiftModel::class),
    JsonSubTypes.Type(SpecialEffectModel::class)
)
interface ParamModel
