/*
 * Maps each effect parameter model type to one EffectProcessor and creates each processor lazily.
 * The constructor stores the shared texture cache and resource cache, then wraps one provider per
 * effect into a LazyValue through createLazyProcessor; getProcessor picks the field by the model's
 * runtime type and calls getValue on it. Each provider is constructed with this factory, so the
 * shared fields are assigned before any provider exists.
 */
package com.prilaren.camcorder.effect.processor;

import com.google.common.primitives.a_2;
import com.prilaren.camcorder.effect.resource.EffectResourceCache;
import com.prilaren.camcorder.model.effect.params.ACIDAEmbossModel;
import com.prilaren.camcorder.model.effect.params.ACNOMOBlurModel;
import com.prilaren.camcorder.model.effect.params.BorderModel;
import com.prilaren.camcorder.model.effect.params.CCDBloomingEffectModel;
import com.prilaren.camcorder.model.effect.params.CCDBloomingNoiseEffectModel;
import com.prilaren.camcorder.model.effect.params.CCDDarkCornerModel;
import com.prilaren.camcorder.model.effect.params.CCDGLDNoiseEffectModel;
import com.prilaren.camcorder.model.effect.params.CCDMotionBurrEffectModel;
import com.prilaren.camcorder.model.effect.params.CCDUSMSharpenEffectModel;
import com.prilaren.camcorder.model.effect.params.ColorFilterModel;
import com.prilaren.camcorder.model.effect.params.DVEHuiGuangModel;
import com.prilaren.camcorder.model.effect.params.DVELowPixelModel;
import com.prilaren.camcorder.model.effect.params.DVESeSanModel;
import com.prilaren.camcorder.model.effect.params.DefaultFrameModel;
import com.prilaren.camcorder.model.effect.params.DetailsFilterModel;
import com.prilaren.camcorder.model.effect.params.IDAMosaicModel;
import com.prilaren.camcorder.model.effect.params.KoClarityModel;
import com.prilaren.camcorder.model.effect.params.KoEffectModel;
import com.prilaren.camcorder.model.effect.params.KoProGrainModel;
import com.prilaren.camcorder.model.effect.params.LengthLimitedEffectModel;
import com.prilaren.camcorder.model.effect.params.LutModel;
import com.prilaren.camcorder.model.effect.params.ORBlendModel;
import com.prilaren.camcorder.model.effect.params.ORGlowEffect2Model;
import com.prilaren.camcorder.model.effect.params.ORGlowEffectModel;
import com.prilaren.camcorder.model.effect.params.ORRGBShiftModel;
import com.prilaren.camcorder.model.effect.params.ParamModel;
import com.prilaren.camcorder.model.effect.params.SpecialEffectModel;
import lazy.LazyValue;
import core.UnmatchedBranchException;
import app.cache.TextureCache;
import functions.Action;

import java.util.ArrayList;

public final class EffectProcessorFactory {

    /**
     * Starts empty and is created before any provider receives this factory, so it already exists
     * when they do.
     */
    public final ArrayList<EffectProcessor> processorCache;

    /**
     * Shared texture cache; public and assigned first in the constructor, so providers built from
     * this factory see it set.
     */
    public final TextureCache fboAdapter;
    /**
     * Second shared input, assigned with fboAdapter before any provider is created.
     */
    public final EffectResourceCache resourceManager;

    /**
     * One LazyValue per supported effect; getValue is only called from getProcessor, so a
     * processor for an effect that is never selected is never requested by this class.
     */
    public final LazyValue bloomingProcessor;
    public final LazyValue bloomingNoiseProcessor;
    public final LazyValue usmSharpenProcessor;
    public final LazyValue detailsFilterProcessor;
    public final LazyValue seSanProcessor;
    public final LazyValue idaMosaicProcessor;
    public final LazyValue orGlowProcessor;
    public final LazyValue orGlow2Processor;
    public final LazyValue koEffectProcessor;
    public final LazyValue lutProcessor;
    public final LazyValue motionBurrProcessor;
    public final LazyValue lowPixelProcessor;
    public final LazyValue colorFilterProcessor;
    public final LazyValue specialEffectProcessor;
    public final LazyValue noMoBlurProcessor;
    public final LazyValue acidEmbossProcessor;
    public final LazyValue darkCornerProcessor;
    public final LazyValue huiGuangProcessor;
    public final LazyValue borderProcessor;
    public final LazyValue gldNoiseProcessor;
    public final LazyValue koClarityProcessor;
    public final LazyValue lengthLimitedProcessor;
    public final LazyValue koProGrainProcessor;
    public final LazyValue rgbShiftProcessor;
    public final LazyValue defaultFrameProcessor;
    public final LazyValue orBlendProcessor;

    /**
     * Both arguments are stored before any provider exists; the providers take this factory rather
     * than the arguments themselves.
     */
    public EffectProcessorFactory(TextureCache fboAdapter, EffectResourceCache resourceManager) {
        this.fboAdapter = fboAdapter;
        this.resourceManager = resourceManager;

        processorCache = new ArrayList<>();

        // The order of these assignments does not affect selection, because getProcessor chooses
        // by model type, not by creation order.
        bloomingProcessor = createLazyProcessor(new BloomingProcessorProvider(this));
        bloomingNoiseProcessor = createLazyProcessor(new BloomingNoiseProcessorProvider(this));
        usmSharpenProcessor = createLazyProcessor(new UsmSharpenProcessorProvider(this));
        detailsFilterProcessor = createLazyProcessor(new DetailsFilterProcessorProvider(this));
        seSanProcessor = createLazyProcessor(new SeSanProcessorProvider(this));
        idaMosaicProcessor = createLazyProcessor(new IdaMosaicProcessorProvider(this));
        orGlowProcessor = createLazyProcessor(new OrGlowProcessorProvider(this));
        orGlow2Processor = createLazyProcessor(new OrGlow2ProcessorProvider(this));
        koEffectProcessor = createLazyProcessor(new KoEffectProcessorProvider(this));
        lutProcessor = createLazyProcessor(new LutProcessorProvider(this));
        motionBurrProcessor = createLazyProcessor(new MotionBurrProcessorProvider(this));
        lowPixelProcessor = createLazyProcessor(new LowPixelProcessorProvider(this));
        colorFilterProcessor = createLazyProcessor(new ColorFilterProcessorProvider(this));
        specialEffectProcessor = createLazyProcessor(new SpecialEffectProcessorProvider(this));
        noMoBlurProcessor = createLazyProcessor(new NoMoBlurProcessorProvider(this));
        acidEmbossProcessor = createLazyProcessor(new AcidEmbossProcessorProvider(this));
        darkCornerProcessor = createLazyProcessor(new DarkCornerProcessorProvider(this));
        huiGuangProcessor = createLazyProcessor(new HuiGuangProcessorProvider(this));
        borderProcessor = createLazyProcessor(new BorderProcessorProvider(this));
        gldNoiseProcessor = createLazyProcessor(new GldNoiseProcessorProvider(this));
        koClarityProcessor = createLazyProcessor(new KoClarityProcessorProvider(this));
        lengthLimitedProcessor = createLazyProcessor(new LengthLimitedProcessorProvider(this));
        koProGrainProcessor = createLazyProcessor(new KoProGrainProcessorProvider(this));
        rgbShiftProcessor = createLazyProcessor(new RgbShiftProcessorProvider(this));
        defaultFrameProcessor = createLazyProcessor(new DefaultFrameProcessorProvider(this));
        orBlendProcessor = createLazyProcessor(new OrBlendProcessorProvider(this));
        // Registers a passthrough provider through the same path, but its LazyValue is not kept in
        // a field, so getProcessor has no branch that returns it.
        createLazyProcessor(PassthroughProcessorProvider.INSTANCE);
    }

    /**
     * Tests the model against each model class in a fixed order and returns the first match, so if
     * one model class extends another, the subclass test has to come earlier or the parent's
     * processor is returned.
     */
    public final EffectProcessor getProcessor(ParamModel model) {
        // Each branch casts the LazyValue result to EffectProcessor, so a provider that produced
        // another type would fail here with a ClassCastException.
        if (model instanceof CCDBloomingEffectModel) {
            // Repeated calls with the same model type read the same field and so go through the
            // same LazyValue.
            return (EffectProcessor) bloomingProcessor.getValue();
        } else if (model instanceof CCDBloomingNoiseEffectModel) {
            return (EffectProcessor) bloomingNoiseProcessor.getValue();
        } else if (model instanceof CCDUSMSharpenEffectModel) {
            return (EffectProcessor) usmSharpenProcessor.getValue();
        } else if (model instanceof DetailsFilterModel) {
            return (EffectProcessor) detailsFilterProcessor.getValue();
        } else if (model instanceof DVESeSanModel) {
            return (EffectProcessor) seSanProcessor.getValue();
        } else if (model instanceof IDAMosaicModel) {
            return (EffectProcessor) idaMosaicProcessor.getValue();
        } else if (model instanceof ORGlowEffectModel) {
            return (EffectProcessor) orGlowProcessor.getValue();
        } else if (model instanceof ORGlowEffect2Model) {
            // ORGlowEffectModel and ORGlowEffect2Model are separate tests with separate
            // processors; a model that is an instance of both would reach orGlowProcessor first.
            return (EffectProcessor) orGlow2Processor.getValue();
        } else if (model instanceof KoEffectModel) {
            return (EffectProcessor) koEffectProcessor.getValue();
        } else if (model instanceof KoClarityModel) {
            return (EffectProcessor) koClarityProcessor.getValue();
        } else if (model instanceof ORBlendModel) {
            return (EffectProcessor) orBlendProcessor.getValue();
        } else if (model instanceof LutModel) {
            return (EffectProcessor) lutProcessor.getValue();
        } else if (model instanceof CCDMotionBurrEffectModel) {
            return (EffectProcessor) motionBurrProcessor.getValue();
        } else if (model instanceof DVELowPixelModel) {
            return (EffectProcessor) lowPixelProcessor.getValue();
        } else if (model instanceof ColorFilterModel) {
            return (EffectProcessor) colorFilterProcessor.getValue();
        } else if (model instanceof ACIDAEmbossModel) {
            return (EffectProcessor) acidEmbossProcessor.getValue();
        } else if (model instanceof ACNOMOBlurModel) {
            return (EffectProcessor) noMoBlurProcessor.getValue();
        } else if (model instanceof SpecialEffectModel) {
            return (EffectProcessor) specialEffectProcessor.getValue();
        } else if (model instanceof CCDDarkCornerModel) {
            return (EffectProcessor) darkCornerProcessor.getValue();
        } else if (model instanceof DVEHuiGuangModel) {
            // DVEHuiGuangModel is the model type GlowEffectProcessor2 reads; given any other
            // model, that processor returns its retained input.
            return (EffectProcessor) huiGuangProcessor.getValue();
        } else if (model instanceof BorderModel) {
            return (EffectProcessor) borderProcessor.getValue();
        } else if (model instanceof CCDGLDNoiseEffectModel) {
            return (EffectProcessor) gldNoiseProcessor.getValue();
        } else if (model instanceof LengthLimitedEffectModel) {
            return (EffectProcessor) lengthLimitedProcessor.getValue();
        } else if (model instanceof KoProGrainModel) {
            return (EffectProcessor) koProGrainProcessor.getValue();
        } else if (model instanceof ORRGBShiftModel) {
            return (EffectProcessor) rgbShiftProcessor.getValue();
        } else if (model instanceof DefaultFrameModel) {
            // DefaultFrameModel is tested last; DefaultFrameEffectProcessor returns its retained
            // input unless its model is this type.
            return (EffectProcessor) defaultFrameProcessor.getValue();
        } else {
            // Every unlisted model type and a null model end here with UnmatchedBranchException; a
            // new effect needs a lazy field, a constructor line and a branch above this one.
            throw new UnmatchedBranchException();
        }
    }

    /**
     * Wraps the provider and this factory in a ProcessorRegistration and hands it to a_2.m, whose
     * result is the LazyValue stored in the matching field.
     */
    public final LazyValue createLazyProcessor(Action action) {
        return a_2.m(new ProcessorRegistration(action, this));
    }

}
