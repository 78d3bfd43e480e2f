/*
 * Runs the current effect's parameter list as a chain of GPU passes over each incoming frame. On
 * each apply, the effect resource cache is rebuilt only when the effect root folder or the frame
 * aspect ratio changes, and each cached resource then gets a playback time derived from the
 * request's env_time extra. Each parameter is mapped by the processor factory to a processor whose
 * output texture becomes the next step's input, with extras and the auxiliary texture carried
 * along. The effect and frame config can be swapped between frames through the setters, and
 * release tears down processors, resources, bitmap decoding and shader programs together.
 */
package app.effect3;

import android.text.TextUtils;

import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.effect.processor.DefaultFrameEffectProcessor;
import com.prilaren.camcorder.effect.processor.EffectProcessor;
import com.prilaren.camcorder.effect.processor.EffectProcessorFactory;
import com.prilaren.camcorder.effect.processor.MotionBlurEffectProcessor;
import com.prilaren.camcorder.effect.resource.EffectResource;
import com.prilaren.camcorder.effect.resource.EffectResourceCache;
import com.prilaren.camcorder.frame.FrameConfigLoader;
import com.prilaren.camcorder.frame.FrameEffectRenderer;
import com.prilaren.camcorder.model.effect.CompatibleRes;
import com.prilaren.camcorder.model.effect.Effect;
import com.prilaren.camcorder.model.effect.params.CCDMotionBurrEffectModel;
import com.prilaren.camcorder.model.effect.params.DefaultFrameModel;
import com.prilaren.camcorder.model.effect.params.ORBlendModel;
import com.prilaren.camcorder.model.effect.params.ParamModel;
import com.prilaren.camcorder.model.effect.params.SpecialEffectModel;
import com.prilaren.camcorder.model.frame.CameraFrameRenderConfig;

import app.cache.GlTexture;
import app.cache.TextureCache;
import app.frames.BitmapCache;
import app.frames.FrameSequenceResource;
import app.gl.fbpool.Tex2DFBPool;
import app.gl.util.GlBufferUtil;
import app.key.PassKey;
import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import app.resource.PathResource;
import app.shader.ProgramCache;
import app.video.source.SizedTextureResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class EffectPipeline implements FilterPass {

  /**
   * Shared by every instance and returned by getKey.
   */
  public static final PassKey KEY = new PassKey();
  public final EffectProcessorFactory processorChain;
  public final EffectResourceCache resourceManager;
  public final ProgramCache renderTarget;
  /**
   * Read at the start of each apply, so a setEffect call takes hold on the next frame.
   */
  public Effect currentEffect;
  /**
   * Handed to a frame processor only when its frame id matches the parameter's frame id; otherwise
   * the loader's default config is used.
   */
  public CameraFrameRenderConfig frameConfig;
  /**
   * When false, apply returns its input untouched.
   */
  public boolean enabled = true;

  public EffectPipeline(TextureCache textureCache) {
    LinkedHashSet knownEffects = EffectResolver.knownEffects;
    currentEffect = (Effect) EffectResolver.defaultEffect.getValue();
    frameConfig = FrameConfigLoader.getDefaultConfig();
    renderTarget = new ProgramCache();
    resourceManager = new EffectResourceCache();
    processorChain = new EffectProcessorFactory(textureCache, resourceManager);
  }

  @Override
  public final FilterNode resolve(PassKey key) {
    return h_2.r(this, key);
  }

  /**
   * Returns env itself when disabled or when the effect has no parameters. Otherwise it returns a
   * new FrameRequest from the last processor, releasing each intermediate input, the given env
   * included, once it has been processed.
   */
  @Override
  public final PassOutput apply(PassOutput env) {
    h_2.g(env, "env");
    if (this.enabled) {
      GlBufferUtil.checkGlError("before ");
      String rootPath = this.currentEffect.getRootPath();
      List<ParamModel> filterArray = this.currentEffect.getFilterArray();
      // The time comes only from a FrameRequest's env_time extra holding a Long; any other env or
      // value type yields 0 for every resource timestamp.
      Object rawTime = (env instanceof FrameRequest) ? ((FrameRequest) env).extras.get("env_time") : null;
      Long time = (rawTime instanceof Long) ? (Long) rawTime : null;
      long timestamp = (time != null) ? time : 0L;
      int width = env.getWidth();
      int height = env.getHeight();
      EffectResourceCache cache = this.resourceManager;
      cache.getClass();
      h_2.g(rootPath, "rootDir");
      h_2.g(filterArray, "params");
      // An empty root path skips both the resource rebuild and the timestamp update, but the
      // processor chain below still runs.
      if ((rootPath.length() == 0 ? 1 : 0) == 0) {
        // Aspect ratio, e.g. 1920x1080 gives about 1.778; findMostCompatRes uses it to pick a
        // resource variant.
        float scale = (width * 1.0f) / height;
        // Resources are reused only when both the root and the exact float ratio match the last
        // build, so rotating from 1080x1920 to 1920x1080 forces a rebuild.
        boolean sameRootAndScale = h_2.a(rootPath, cache.name) && scale == cache.scale;
        LinkedHashMap resources = cache.resources;
        if (!sameRootAndScale) {
          cache.release();
          BitmapCache bitmapCache = cache.texture;
          // The bitmap cache is cleared only when its last key differs from the new root, so
          // bitmaps survive a rebuild caused by a ratio change alone.
          if (bitmapCache != null && !TextUtils.equals(rootPath, bitmapCache.lastKey)) {
            bitmapCache.clear();
            if (!TextUtils.isEmpty(rootPath)) {
              bitmapCache.lastKey = rootPath;
            }
          }
          for (ParamModel param : filterArray) {
            EffectResourceCache handler = (EffectResourceCache) cache.handler.owner;
            h_2.g(handler, "this$0");
            h_2.g(param, "param");
            EffectResource resource;
            build: {
              if (param instanceof ORBlendModel) {
                ORBlendModel orBlend = (ORBlendModel) param;
                String paramId = orBlend.getId();
                CompatibleRes realRes = orBlend.findMostCompatRes(scale);
                String resName = realRes.getResName();
                // Resource type 2 becomes a path resource, 1 a sized texture from the shared
                // framebuffer pool, and 3 a frame sequence backed by the bitmap cache; any other
                // type adds nothing.
                if ((orBlend.getResType() == 2 ? 1 : 0) != 0) {
                  String absolutePath = new File(rootPath, resName).getAbsolutePath();
                  int w = realRes.getWidth();
                  int h = realRes.getHeight();
                  h_2.d(absolutePath);
                  resource = new PathResource(w, h, paramId, absolutePath);
                } else if ((orBlend.getResType() == 1 ? 1 : 0) != 0) {
                  String absolutePath = new File(rootPath, resName).getAbsolutePath();
                  int w = realRes.getWidth();
                  int h = realRes.getHeight();
                  h_2.d(absolutePath);
                  Tex2DFBPool pool = (Tex2DFBPool) handler.factory.getValue();
                  resource = new SizedTextureResource(paramId, w, h, absolutePath, pool);
                } else if ((orBlend.getResType() == 3 ? 1 : 0) != 0) {
                  String absolutePath = new File(rootPath, resName).getAbsolutePath();
                  int w = realRes.getWidth();
                  int h = realRes.getHeight();
                  h_2.d(absolutePath);
                  BitmapCache frameCache = (BitmapCache) handler.loader.getValue();
                  resource = new FrameSequenceResource(paramId, w, h, absolutePath, frameCache);
                } else {
                  resource = null;
                }
              } else if (param instanceof SpecialEffectModel) {
                SpecialEffectModel specialEffect = (SpecialEffectModel) param;
                String effectName = specialEffect.getEffectName();
                String assetFile;
                // Only the two slide transitions get a resource: a clip under the root, registered
                // as a 1080x1080 texture keyed by the effect name so the timestamp loop below can
                // match it.
                if (h_2.a(effectName, "SlideTransitionIn")) {
                  assetFile = "entry_1.mp4";
                } else {
                  if (!h_2.a(effectName, "SlideTransitionOut")) {
                    resource = null;
                    break build;
                  }
                  assetFile = "come_out_1.mp4";
                }
                String assetPath = new File(rootPath, assetFile).getAbsolutePath();
                String effectId = specialEffect.getEffectName();
                h_2.d(assetPath);
                Tex2DFBPool pool = (Tex2DFBPool) handler.factory.getValue();
                resource = new SizedTextureResource(effectId, 1080, 1080, assetPath, pool);
              } else {
                resource = null;
              }
            }
            if (resource != null) {
              // Keyed by resource id, so a later parameter with the same id replaces the earlier
              // resource.
              resources.put(resource.getResourceId(), resource);
            }
          }
        }
        // Recorded after any rebuild so the next frame with the same root and ratio skips it.
        cache.name = rootPath;
        cache.scale = scale;
        // Slide transitions map the timestamp to a 30 fps frame index that repeats every 102 frames.
        for (EffectResource resource : (Collection<EffectResource>) resources.values()) {
          if (h_2.a(resource.getResourceId(), "SlideTransitionIn")) {
            // Example: timestamp 2,000,000 gives 60.0 before conversion; if that becomes 60, the
            // index is 55, stays 55 after the modulo and is capped at 14, so the clip time comes
            // from 14 * 1,000,000 / 30, about 466,667, before conversion.
            int frameIndex = f0_2.m((float) timestamp / 1000000L * 30) - 5;
            if (frameIndex < 0) {
              frameIndex = 0;
            }
            int adjusted = frameIndex % 102;
            if (adjusted > 14) {
              adjusted = 14;
            }
            resource.setTimestamp(f0_2.n(adjusted * 1000000L / 30.0f));
          } else if (h_2.a(resource.getResourceId(), "SlideTransitionOut")) {
            int frameIndex = f0_2.m((float) timestamp / 1000000L * 30) - 5;
            if (frameIndex < 0) {
              frameIndex = 0;
            }
            // The Out clip uses the cycle position minus 77, passed to m6_2.f together with 0 and
            // 11; a cycle position of 80, for example, passes 3.
            long ts = f0_2.n(m6_2.f(frameIndex % 102 - 77, 0, 11) * 1000000L / 30.0f);
            resource.setTimestamp(ts);
          } else {
            // Every other resource follows the raw request time.
            resource.setTimestamp(timestamp);
          }
        }
      }
      // Each parameter's processor consumes the previous step's output; with no parameters the
      // loop returns env as is.
      Iterator<ParamModel> iterator = filterArray.iterator();
      PassOutput input = env;
      while (true) {
        boolean hasNext = iterator.hasNext();
        PassOutput response = input;
        if (!hasNext) {
          return response;
        }
        ParamModel param = iterator.next();
        EffectProcessor effectProcessor = this.processorChain.getProcessor(param);
        // The cast below assumes a DefaultFrameEffectProcessor is paired with a DefaultFrameModel
        // parameter; any other parameter type would fail the cast.
        if (effectProcessor instanceof DefaultFrameEffectProcessor) {
          DefaultFrameEffectProcessor frameProcessor = (DefaultFrameEffectProcessor) effectProcessor;
          CameraFrameRenderConfig frameConfig = this.frameConfig;
          CameraFrameRenderConfig config;
          if (h_2.a(frameConfig.getFrameId(), ((DefaultFrameModel) param).getFrameId())) {
            config = this.frameConfig;
          } else {
            config = FrameConfigLoader.getDefaultConfig();
          }
          frameProcessor.getClass();
          h_2.g(config, "value");
          FrameEffectRenderer renderer = (FrameEffectRenderer) frameProcessor.frameRenderer.getValue();
          renderer.getClass();
          renderer.config = config;
        }
        h_2.g("render: " + effectProcessor.getClass().getSimpleName(), "content");
        h_2.g(this.renderTarget, "<set-?>");
        // These fields are set on every pass before process, so whatever an earlier call left in
        // them is replaced.
        effectProcessor.glContext = this.renderTarget;
        effectProcessor.label = rootPath;
        effectProcessor.model = param;
        effectProcessor.extras = FrameRequest.extrasOf(env);
        GlTexture input2 = response.getTexture();
        GlTexture result = effectProcessor.process(response.getWidth(), response.getHeight(), input2);
        // The input is released right after use, so the first pass releases the caller's env; its
        // aux texture is still read afterwards and forwarded to the next request.
        response.release();
        GlTexture responseOutput = response.getAuxTexture();
        int outW = result.width;
        int outH = result.height;
        FrameRequest passOutput = new FrameRequest(result, responseOutput, outW, outH);
        // Extras are copied from the original env rather than the previous step, so env_time
        // reaches every step.
        passOutput.extras.putAll(FrameRequest.extrasOf(env));
        input = passOutput;
      }
    } else {
      return env;
    }
  }

  /**
   * If the factory maps a zero-valued motion blur model to a MotionBlurEffectProcessor, that
   * processor's stored previous frame is unreferenced and cleared, so the next blur starts with no
   * previous frame.
   */
  public final void resetMotionBurr() {
    EffectProcessor motionEffectProcessor = this.processorChain.getProcessor(
        new CCDMotionBurrEffectModel(0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
    MotionBlurEffectProcessor processor = (motionEffectProcessor instanceof MotionBlurEffectProcessor)
        ? (MotionBlurEffectProcessor) motionEffectProcessor : null;
    if (processor != null) {
      GlTexture previousFrame = processor.previousFrame;
      if (previousFrame != null) {
        previousFrame.unref();
      }
      processor.previousFrame = null;
    }
  }

  public final void setEffect(Effect effect) {
    h_2.g(effect, "<set-?>");
    this.currentEffect = effect;
  }

  public final void setFrameConfig(CameraFrameRenderConfig config) {
    h_2.g(config, "<set-?>");
    this.frameConfig = config;
  }

  @Override
  public final PassKey getKey() {
    return KEY;
  }

  /**
   * Releases each processor's filters and empties the processor list, frees resources, clears
   * bitmaps and stops the decode thread, then releases the programs. With texture set to null,
   * later applies skip the bitmap cache step.
   */
  @Override
  public final void release() {
    ArrayList processorCache = this.processorChain.processorCache;
    for (Object processor : processorCache) {
      ((EffectProcessor) processor).releaseFilters();
    }
    processorCache.clear();
    EffectResourceCache cache = this.resourceManager;
    cache.release();
    BitmapCache bitmapCache = cache.texture;
    if (bitmapCache != null) {
      bitmapCache.clear();
      bitmapCache.decodeThread.quit();
    }
    cache.texture = null;
    this.renderTarget.releaseAll();
  }
}
