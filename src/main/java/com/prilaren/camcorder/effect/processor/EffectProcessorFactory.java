/*
 * Maps each effect parameter model to the EffectProcessor that renders it. The constructor wraps
 * one provider per effect, each built with this factory, into a LazyValue through
 * createLazyProcessor. getProcessor then walks a chain of instanceof tests and returns getValue of
 * the matching field, so callers never construct processors here themselves. Because providers
 * receive the factory, they can reach its public fboAdapter and resourceManager. Twenty-six fields
 * hold the stored LazyValues, one for each branch of getProcessor.
 */
package com.prilaren.camcorder.effect.processor;

import com.google.android.gms.internal.measurement.m6_2;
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
import kotlin.NoWhenBranchMatchedException;
import app.cache.TextureCache;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class EffectProcessorFactory {

    /**
     * List of EffectProcessor, created empty when the factory is built.
     */
    public final ArrayList<EffectProcessor> processorCache;

    /**
     * Texture pool given to the factory; each processor class shown here takes a TextureCache in
     * its constructor, and providers can reach this one through the factory they receive.
     */
    public final TextureCache fboAdapter;
    /**
     * Resource cache stored alongside the pool, reachable by providers through the factory they
     * receive.
     */
    public final EffectResourceCache resourceManager;

    /**
     * Which provider fills each field is set in the constructor, and which model type selects it
     * is set in getProcessor; the two are linked only through the field, so check both places
     * before changing either.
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

    public EffectProcessorFactory(TextureCache fboAdapter, EffectResourceCache resourceManager) {
        this.fboAdapter = fboAdapter;
        this.resourceManager = resourceManager;

        // The list is allocated before any provider is wrapped, so every registration built with
        // this factory already sees a non-null list.
        processorCache = new ArrayList<>();

        // Each provider is built with this factory before it is wrapped; the resulting LazyValue
        // is kept in the field that getProcessor reads for one model type.
        bloomingProcessor = createLazyProcessor(new SimpleProcessorProvider(this));
        bloomingNoiseProcessor = createLazyProcessor(new SpeedProcessorProvider(this));
        usmSharpenProcessor = createLazyProcessor(new LutProcessorProvider(this));
        detailsFilterProcessor = createLazyProcessor(new FilmProcessorProvider(this));
        seSanProcessor = createLazyProcessor(new ColorProcessorProvider(this));
        idaMosaicProcessor = createLazyProcessor(new BeautyProcessorProvider(this));
        orGlowProcessor = createLazyProcessor(new ZoomProcessorProvider(this));
        orGlow2Processor = createLazyProcessor(new OverlayProcessorProvider(this));
        koEffectProcessor = createLazyProcessor(new DistortProcessorProvider(this));
        lutProcessor = createLazyProcessor(new ChromaticProcessorProvider(this));
        motionBurrProcessor = createLazyProcessor(new GlitchProcessorProvider(this));
        lowPixelProcessor = createLazyProcessor(new BlurProcessorProvider(this));
        colorFilterProcessor = createLazyProcessor(new VignetteProcessorProvider(this));
        specialEffectProcessor = createLazyProcessor(new CompositeProcessorProvider(this));
        noMoBlurProcessor = createLazyProcessor(new EdgeProcessorProvider(this));
        acidEmbossProcessor = createLazyProcessor(new MaskProcessorProvider(this));
        darkCornerProcessor = createLazyProcessor(new ShakeProcessorProvider(this));
        huiGuangProcessor = createLazyProcessor(new SharpenProcessorProvider(this));
        borderProcessor = createLazyProcessor(new ExposureProcessorProvider(this));
        gldNoiseProcessor = createLazyProcessor(new TransitionProcessorProvider(this));
        koClarityProcessor = createLazyProcessor(new LightLeakProcessorProvider(this));
        lengthLimitedProcessor = createLazyProcessor(new GrainProcessorProvider(this));
        koProGrainProcessor = createLazyProcessor(new ParticleProcessorProvider(this));
        rgbShiftProcessor = createLazyProcessor(new RotateProcessorProvider(this));
        defaultFrameProcessor = createLazyProcessor(new FrameProcessorProvider(this));
        orBlendProcessor = createLazyProcessor(new DualInputProcessorProvider(this));
        // Unlike the others, this provider is the shared INSTANCE rather than one built with this
        // factory, and the returned LazyValue is not kept, so no branch of getProcessor can return
        // it.
        createLazyProcessor(PassthroughProcessorProvider.INSTANCE);
    }

    /**
     * The first matching instanceof wins, so a model type that extends another listed type must be
     * tested before that type. Null and unlisted types fall through to NoWhenBranchMatchedException.
     */
    public final EffectProcessor getProcessor(ParamModel model) {
        if (model instanceof CCDBloomingEffectModel) {
            // CCDBloomingEffectModel is served by the value built from SimpleProcessorProvider.
            return (EffectProcessor) bloomingProcessor.getValue();
        } else if (model instanceof CCDBloomingNoiseEffectModel) {
            return (EffectProcessor) bloomingNoiseProcessor.getValue();
        } else if (model instanceof CCDUSMSharpenEffectModel) {
            return (EffectProcessor) usmSharpenProcessor.getValue();
        } else if (model instanceof DetailsFilterModel) {
            return (EffectProcessor) detailsFilterProcessor.getValue();
        } else if (model instanceof DVESeSanModel) {
            // DVESeSanModel is served by the value built from ColorProcessorProvider.
            return (EffectProcessor) seSanProcessor.getValue();
        } else if (model instanceof IDAMosaicModel) {
            return (EffectProcessor) idaMosaicProcessor.getValue();
        } else if (model instanceof ORGlowEffectModel) {
            return (EffectProcessor) orGlowProcessor.getValue();
        } else if (model instanceof ORGlowEffect2Model) {
            return (EffectProcessor) orGlow2Processor.getValue();
        } else if (model instanceof KoEffectModel) {
            return (EffectProcessor) koEffectProcessor.getValue();
        } else if (model instanceof KoClarityModel) {
            return (EffectProcessor) koClarityProcessor.getValue();
        } else if (model instanceof ORBlendModel) {
            // ORBlendModel is served by the value built from DualInputProcessorProvider, and it is
            // tested ahead of LutModel and every later type.
            return (EffectProcessor) orBlendProcessor.getValue();
        } else if (model instanceof LutModel) {
            return (EffectProcessor) lutProcessor.getValue();
        } else if (model instanceof CCDMotionBurrEffectModel) {
            return (EffectProcessor) motionBurrProcessor.getValue();
        } else if (model instanceof DVELowPixelModel) {
            // DVELowPixelModel is served by the value built from BlurProcessorProvider.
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
            // DVEHuiGuangModel is served by the value built from SharpenProcessorProvider.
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
            // DefaultFrameModel is the last type tested and is served by the value built from
            // FrameProcessorProvider.
            return (EffectProcessor) defaultFrameProcessor.getValue();
        } else {
            // A new model type with its own processor field needs a branch added above this one,
            // or dispatching it fails here at runtime.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Pairs the provider with this factory in a ProcessorRegistration and hands that to m6_2.v.
     */
    public final LazyValue createLazyProcessor(Function0<?> action) {
        // A new ProcessorRegistration is built on every call, even for a provider that has already
        // been registered.
        return m6_2.v(new ProcessorRegistration(action, this));
    }

}
