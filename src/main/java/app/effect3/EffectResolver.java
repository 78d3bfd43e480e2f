/*
 * Resolves the effect preset for a camera by parsing JSON, first from the camera's resource
 * folders and then from a bundled asset read through EncryptShaderUtil. Results are memoised in a
 * static map per camera and performance flag. A lazily created empty effect is the fallback when
 * no preset parses, and a cached entry equal to that fallback is never returned.
 */
package app.effect3;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.effect.Effect;
import com.prilaren.utils.EncryptShaderUtil;
import com.prilaren.utils.JsonWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import lazy.LazyValue;

public final class EffectResolver {

  /**
   * Insertion-ordered union of the two name collections, in which duplicates appear once.
   */
  public static final LinkedHashSet knownEffects;
  /**
   * Keys look like "<camera id>_import_<lowPerf>", e.g. "c1_import_false".
   */
  public static final HashMap effectCache;
  public static final CoroutineDispatcher dispatcher;
  public static final LazyValue defaultEffect;

  static {
    LinkedHashSet set = new LinkedHashSet();
    set.addAll((Collection) EffectNames.effectNames);
    set.addAll(EffectNames.self);
    knownEffects = set;
    effectCache = new HashMap();
    dispatcher = Dispatchers.getDefault();
    defaultEffect = m6_2.v(EmptyEffectProvider.INSTANCE);
  }

  public static Effect resolveEffect(AnalogCamera camera, boolean lowPerf, boolean useCache) {
    h_2.g(camera, "camera");
    String cacheKey = camera.getId() + "_import_" + lowPerf;
    HashMap cache = effectCache;
    LazyValue defaultValue = defaultEffect;
    // useCache controls only reads; a successful load below is stored either way.
    if (useCache) {
      Effect cached = (Effect) cache.get(cacheKey);
      // A cached entry equal to the default effect counts as a miss and is reloaded.
      if (cached != null && !h_2.a(cached, (Effect) defaultValue.getValue())) {
        return cached;
      }
    }
    // With lowPerf false the low preset file is tried first; with lowPerf true the lookup goes
    // straight to effect_preset.json.
    if (!lowPerf) {
      Effect lowEffect = loadEffectFile(camera, "effect_preset_low.json");
      if (lowEffect != null) {
        cache.put(cacheKey, lowEffect);
        return lowEffect;
      }
    }
    Effect primary = loadEffectFile(camera, "effect_preset.json");
    if (primary != null) {
      cache.put(cacheKey, primary);
    }
    // A failed load returns the default without caching it, so the next call tries the files
    // again.
    return primary == null ? (Effect) defaultValue.getValue() : primary;
  }

  public static Effect resolveImportEffect(AnalogCamera camera, boolean useCache, int flags) {
    // Always passes lowPerf false; flag bit 4 turns off the cache read.
    return resolveEffect(camera, false, (flags & 4) != 0 ? false : useCache);
  }

  public static Effect resolveEffectById(String cameraId, boolean lowPerf, int flags) {
    // Flag bit 2 forces actualLowPerf to false.
    boolean actualLowPerf = (flags & 2) != 0 ? false : lowPerf;
    h_2.g(cameraId, "cameraId");
    CameraManager.instance.getClass();
    // Never reads the cache, but a successful load still refreshes it.
    return resolveEffect(CameraManager.instance.findCameraById(cameraId), actualLowPerf, false);
  }

  // Tries each resource folder of the camera first, then the encrypted bundled asset.
  public static Effect loadEffectFile(AnalogCamera camera, String filename) {
    // A folder whose file is missing or fails to parse is skipped silently.
    Iterator<String> iterator = camera.getRes().iterator();
    Effect result = null;
    while (true) {
      boolean hasNext = iterator.hasNext();
      result = null;
      if (!hasNext) {
        break;
      }
      String res = iterator.next();
      CameraManager.instance.getClass();
      String filePath = CameraManager.instance.getResFilePath(res) + "/" + filename;
      try {
        ObjectMapper mapper = JsonWriter.mapper;
        String content = t0_2.y(filePath);
        h_2.f(content, "readFile(...)");
        result = mapper.readValue(content, new TypeReference<Effect>() {});
      } catch (Exception e) {
      }
      if (result != null) {
        return result;
      }
    }
    String assetPath = "camera/" + camera.getId() + "/" + filename;
    try {
      String json = EncryptShaderUtil.instance.getShaderStringFromAsset(assetPath);
      ObjectMapper mapper = JsonWriter.mapper;
      h_2.d(json);
      Effect assetEffect = mapper.readValue(json, new TypeReference<Effect>() {});
      if (assetEffect != null) {
        // setResPath runs before result is assigned, so a camera with no resource folders makes
        // get(0) throw inside the try and the method returns null.
        assetEffect.setResPath((String) camera.getRes().get(0));
        result = assetEffect;
      }
    } catch (Exception e) {
    }
    return result;
  }
}
