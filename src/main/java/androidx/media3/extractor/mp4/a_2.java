/*
 * Bundles many unrelated single-method roles into one class, and the int kind chosen at
 * construction selects the behavior inside the methods that switch on it. The same kind number
 * means different things in different roles: kind 0 builds fragmented MP4 extractors in
 * createExtractors but parses a rollout assignment in parse. The parse method reads crash-report
 * JSON records, and its thread branch reuses a kind 7 instance to read each stack frame. Other
 * methods keep billing state in PurchaseManager's flows and a preference store, record consent
 * form results, or forward to static helpers without looking at the kind.
 */
package androidx.media3.extractor.mp4;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.c_2;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import battery.BatteryInfo;

import app.billing.ProductInfo;
import app.billing.PurchaseListCallback;

import builders.RecordBuilder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.i_2;
import com.applovin.exoplayer2.e.c0_2;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.internal.consent_sdk.k_2;
import com.prilaren.camcorder.data.GooglePurchaseDataStore;
import com.prilaren.camcorder.data.PreferenceStore;
import com.prilaren.camcorder.purchase.PurchaseManager;

import consent.ConsentErrorListener;
import consent.FormError;
import consent.FormErrorListener;
import consent.FormLoadListener;

import app.cpu.CpuInfo;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import json.reader.JsonParser;
import json.ReportJsonTransform;

import kotlinx.coroutines.flow.MutableStateFlow;

import privacy.UserConsentManager;

import report.BuildIdInfo;
import report.CrashReport;
import report.RolloutVariant;

import app.shared.MultiRoleHolder;

import transport.Transformer;

public final class a_2 implements ExtractorsFactory, p_2.b, g_2.a_2, h_2, com.applovin.exoplayer2.d.h_2.a_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2, JsonParser, Transformer, ConsentErrorListener, FormLoadListener, FormErrorListener, PurchaseListCallback, Function, com.tencent.mmkv.MMKV.LibLoader, com.android.billingclient.api.p_2 {
    // Selects which of the implemented roles this instance performs.
    public final int c;

    @Override
    public void accept(Object obj) {
        // Kind 11 calls b(), kind 12 calls c(), and every other kind calls a() on the same
        // argument type.
        switch (this.c) {
            case 11:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
                return;
            case 12:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
                return;
            default:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
                return;
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every branch makes the same call, so the result does not depend on the kind; the switch
        // only lists the extractor kinds 15 to 28.
        switch (this.c) {
            case 15:
                return c0_2.a(this, uri, map);
            case 16:
                return c0_2.a(this, uri, map);
            case 17:
                return c0_2.a(this, uri, map);
            case 18:
                return c0_2.a(this, uri, map);
            case 19:
                return c0_2.a(this, uri, map);
            case 21:
                return c0_2.a(this, uri, map);
            case 22:
                return c0_2.a(this, uri, map);
            case 23:
                return c0_2.a(this, uri, map);
            case 24:
                return c0_2.a(this, uri, map);
            case 25:
                return c0_2.a(this, uri, map);
            case 26:
                return c0_2.a(this, uri, map);
            case 27:
                return c0_2.a(this, uri, map);
            case 28:
                return c0_2.a(this, uri, map);
            default:
                return c0_2.a(this, uri, map);
        }
    }

    /**
     * The kind is the only state; every other value comes from method arguments or from static
     * fields of other classes.
     */
    public a_2(int i) {
        this.c = i;
    }

    /** Kind 11 is MMKV's fallback loader, used by CamApp after MMKV's own load failed. */
    @Override
    public void loadLibrary(String libName) {
        // Ignores the kind and loads the named native library through the system loader; a library
        // that cannot be found surfaces as an UnsatisfiedLinkError.
        System.loadLibrary(libName);
    }

    /** The owned-purchases answer of a subscription query (PurchaseManager.refreshSubscriptions). */
    @Override
    public void a(com.android.billingclient.api.i_2 result, List purchases) {
        // Copies only the response code of the incoming result into a BillingResult, then hands
        // off to c.
        c(new BillingResult(result.a), purchases);
    }

    /** Updates the stored subscription state from the queried purchases. */
    public static void c(BillingResult billingResult, List list) {
        PurchaseManager manager = PurchaseManager.INSTANCE;
        // Response code 0 is the billing library's OK code; any other code leaves both the flow
        // and the stored flag untouched.
        if (billingResult.a == 0) {
            boolean subscribed = true;
            // A non-null list gives true only when it holds at least one purchase, while a null
            // list keeps the default of true.
            if (list != null) {
                subscribed = !list.isEmpty();
            }
            MutableStateFlow subscribedFlow = PurchaseManager.subscribedFlow;
            Object expected;
            // The compare-and-set loop retries if another writer changes the flow between the read
            // and the swap. Because the new value does not depend on the old one, the loop ends as
            // soon as no other write intervenes.
            do {
                expected = subscribedFlow.getValue();
            } while (!subscribedFlow.compareAndSet(expected, subscribed));
            // Persists the same value under have_subscribed, so the preference store and the flow
            // agree.
            GooglePurchaseDataStore.instance.putBoolean("have_subscribed", subscribed);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.c) {
            // Kind 9 serializes a crash report to JSON and returns its UTF-8 bytes.
            case 9:
                CrashReport report = (CrashReport) obj;
                return ReportJsonTransform.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
            default:
                BatteryInfo battery = (BatteryInfo) obj;
                String str = CpuInfo.configDir;
                // Every other kind maps battery info to its level, and a null input to 0.
                return battery != null ? Integer.valueOf(battery.level) : Integer.valueOf(0);
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        switch (this.c) {
            // Kind 0 reads a rollout assignment. Field order in the JSON does not matter, and
            // unknown names are skipped with skipValue, which leaves the reader on the next name.
            case 0:
                RecordBuilder rolloutBuilder = new RecordBuilder(13);
                reader.beginObject();
                while (reader.hasNext()) {
                    String fieldName = reader.nextName();
                    fieldName.getClass();
                    switch (fieldName) {
                        case "parameterKey":
                            String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            rolloutBuilder.second = parameterKey;
                            break;
                        case "parameterValue":
                            String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            rolloutBuilder.third = parameterValue;
                            break;
                        case "rolloutVariant":
                            // The variant is a nested object, so it needs its own
                            // beginObject/endObject pair around its own loop.
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String variantField = reader.nextName();
                                variantField.getClass();
                                switch (variantField) {
                                    case "rolloutId":
                                        rolloutId = reader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    case "variantId":
                                        variantId = reader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            reader.endObject();
                            // Missing names are appended one by one. For example, an object with
                            // only rolloutId produces the message "Missing required properties:
                            // variantId".
                            String missingVariant = "";
                            if (rolloutId == null) {
                                missingVariant = " rolloutId";
                            }
                            if (variantId == null) {
                                missingVariant = missingVariant.concat(" variantId");
                            }
                            if (!missingVariant.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:".concat(missingVariant));
                            }
                            rolloutBuilder.first = new RolloutVariant(rolloutId, variantId);
                            break;
                        case "templateVersion":
                            // templateVersion is read with nextLong, which throws if the token is
                            // not a number that fits in a long.
                            rolloutBuilder.fourth = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // The builder receives whichever outer fields were seen; this loop itself checks
                // only the nested ids.
                return rolloutBuilder.buildRolloutAssignment();
            // Kinds 1 and 2 share the same entry parser, and kind 3 parses a record.
            case 1:
                return ReportJsonTransform.parseEntry(reader);
            case 2:
                return ReportJsonTransform.parseEntry(reader);
            case 3:
                return ReportJsonTransform.parseRecord(reader);
            case 4:
                reader.beginObject();
                String libraryName = null;
                String arch = null;
                String buildId = null;
                while (reader.hasNext()) {
                    String fieldName = reader.nextName();
                    fieldName.getClass();
                    // 65535 is a char sentinel that matches no index below, so unknown names fall
                    // through to skipValue.
                    char fieldIndex = 65535;
                    // Switching on hashCode first narrows the name to one candidate, and equals
                    // then confirms it, because different strings can share a hash.
                    switch (fieldName.hashCode()) {
                        case -609862170:
                            if (fieldName.equals("libraryName")) {
                                fieldIndex = 0;
                                break;
                            }
                            break;
                        case 3002454:
                            if (fieldName.equals("arch")) {
                                fieldIndex = 1;
                                break;
                            }
                            break;
                        case 230943785:
                            if (fieldName.equals("buildId")) {
                                fieldIndex = 2;
                                break;
                            }
                            break;
                    }
                    switch (fieldIndex) {
                        case 0:
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case 1:
                            arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case 2:
                            buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Any missing field throws IllegalStateException naming what is absent. With arch
                // and libraryName both absent and buildId present, the message is "Missing
                // required properties: arch libraryName".
                String missingBuildId = "";
                if (arch == null) {
                    missingBuildId = " arch";
                }
                if (libraryName == null) {
                    missingBuildId = missingBuildId.concat(" libraryName");
                }
                if (buildId == null) {
                    missingBuildId = e_2.C(missingBuildId, " buildId");
                }
                if (!missingBuildId.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missingBuildId));
                }
                // BuildIdInfo takes arch first, unlike the JSON read order, so the argument order
                // here must follow its constructor.
                return new BuildIdInfo(arch, libraryName, buildId);
            // Kind 5 reads thread info: the name, importance and frame list go to the holder's
            // primary, secondary and tertiary slots.
            case 5:
                MultiRoleHolder multiRoleHolder = new MultiRoleHolder(20);
                reader.beginObject();
                while (reader.hasNext()) {
                    String fieldName = reader.nextName();
                    fieldName.getClass();
                    char fieldIndex = 65535;
                    switch (fieldName.hashCode()) {
                        case -1266514778:
                            if (fieldName.equals("frames")) {
                                fieldIndex = 0;
                                break;
                            }
                            break;
                        case 3373707:
                            if (fieldName.equals("name")) {
                                fieldIndex = 1;
                                break;
                            }
                            break;
                        case 2125650548:
                            if (fieldName.equals("importance")) {
                                fieldIndex = 2;
                                break;
                            }
                            break;
                    }
                    switch (fieldIndex) {
                        case 0:
                            // Each array element is parsed by a new kind 7 instance, whose parse
                            // reads one stack frame.
                            List list = ReportJsonTransform.parseArray(reader, new a_2(7));
                            if (list == null) {
                                throw new NullPointerException("Null frames");
                            }
                            multiRoleHolder.tertiary = list;
                            break;
                        case 1:
                            String threadName = reader.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            multiRoleHolder.primary = threadName;
                            break;
                        case 2:
                            // importance is read with nextInt into a primitive slot, so it needs
                            // no null check.
                            multiRoleHolder.secondary = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return multiRoleHolder.buildThreadInfo();
            case 6:
                // Kind 6 reads a binary image: baseAddress and size are longs, name is required,
                // and uuid arrives Base64-encoded.
                RecordBuilder imageBuilder = new RecordBuilder(11);
                reader.beginObject();
                while (reader.hasNext()) {
                    String fieldName = reader.nextName();
                    fieldName.getClass();
                    switch (fieldName) {
                        case "baseAddress":
                            imageBuilder.first = reader.nextLong();
                            break;
                        case "name":
                            String imageName = reader.nextString();
                            if (imageName == null) {
                                throw new NullPointerException("Null name");
                            }
                            imageBuilder.third = imageName;
                            break;
                        case "size":
                            imageBuilder.second = reader.nextLong();
                            break;
                        case "uuid":
                            String encodedUuid = reader.nextString();
                            // Flag 2 is Base64.NO_WRAP, and malformed input throws
                            // IllegalArgumentException. The decoded bytes become the stored string
                            // through the crash report's UTF-8 charset.
                            byte[] decode = Base64.decode(encodedUuid, 2);
                            imageBuilder.fourth = new String(decode, CrashReport.UTF_8);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return imageBuilder.buildBinaryImage();
            // Kind 7 parses a single stack frame, and the thread branch above relies on this when
            // it builds its kind 7 instance.
            case 7:
                return ReportJsonTransform.parseFrame(reader);
            default:
                return ReportJsonTransform.parseFrame(reader);
        }
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        // All branches make the same call, so the kind does not affect the result.
        switch (this.c) {
            case 0:
                return c_2.b(this, z);
            case 1:
                return c_2.b(this, z);
            case 2:
                return c_2.b(this, z);
            case 3:
                return c_2.b(this, z);
            case 4:
                return c_2.b(this, z);
            case 5:
                return c_2.b(this, z);
            case 6:
                return c_2.b(this, z);
            case 7:
                return c_2.b(this, z);
            default:
                return c_2.b(this, z);
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Ignores the kind and forwards all five ints to a static check.
        return com.applovin.exoplayer2.e.f.d.f(i, i2, i3, i4, i5);
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Ignores the kind and rebuilds the object from the bundle through a static helper.
        return com.applovin.exoplayer2.b.d.b(bundle);
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors_2() {
        // Kinds 15 to 28 each pick a different static extractor source. Kind 20 has no case, so
        // it, like any other unlisted kind, reaches the default branch.
        switch (this.c) {
            case 15:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 16:
                return com.applovin.exoplayer2.e.b.b.d();
            case 17:
                return com.applovin.exoplayer2.e.c.b.e();
            case 18:
                return com.applovin.exoplayer2.e.e.d.i();
            case 19:
                return com.applovin.exoplayer2.e.f.d.e();
            case 21:
                return com.applovin.exoplayer2.e.g.e_2.e();
            case 22:
                return com.applovin.exoplayer2.e.g.g_2.g();
            case 23:
                return com.applovin.exoplayer2.e.h.c_2.b();
            case 24:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 25:
                return ac.e();
            case 26:
                return com.applovin.exoplayer2.e.i.c_2.b();
            case 27:
                return com.applovin.exoplayer2.e.i.e_2.b();
            case 28:
                return w_2.b();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // Ignores the kind and forwards the event target and flags to a static handler.
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b) obj, flags);
    }

    @Override
    public void onConsentError(FormError error) {
        // Consent errors are only logged as warnings with the error's code and message; no state
        // changes.
        Log.w("UserConsentManager", "initConsentForm: " + error.code + ": " + error.message);
    }

    @Override
    public void release() {
        // Ignores the kind and forwards to a static release call.
        com.applovin.exoplayer2.d.c0_2.a();
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        // Every branch is identical, so the factory is passed on whatever the kind.
        switch (this.c) {
            case 0:
                return c_2.c(this, factory);
            case 1:
                return c_2.c(this, factory);
            case 2:
                return c_2.c(this, factory);
            case 3:
                return c_2.c(this, factory);
            case 4:
                return c_2.c(this, factory);
            case 5:
                return c_2.c(this, factory);
            case 6:
                return c_2.c(this, factory);
            case 7:
                return c_2.c(this, factory);
            default:
                return c_2.c(this, factory);
        }
    }

    @Override
    public void onPurchaseList(i_2 billingResult, ArrayList<ProductInfo> list) {
        PurchaseManager manager = PurchaseManager.INSTANCE;
        // Prices are taken only from a non-null result with code 0 and a non-empty list; the list
        // must be non-null once the code check passes, since isEmpty is called on it.
        if (billingResult != null && billingResult.a == 0 && !list.isEmpty()) {
            for (ProductInfo productInfo : list) {
                String productId = productInfo.productId;
                String price = productInfo.price;
                // Products other than the yearly and lifetime ids are ignored, and a list holding
                // both updates both sets of values.
                if (Objects.equals(productId, "com.changpeng.oldreel.dv.yearlyvip")) {
                    MutableStateFlow yearlyFlow = PurchaseManager.yearlyPriceFlow;
                    Object expected;
                    // The price is written to the preference store inside the loop, so a retry
                    // after a lost compare-and-set writes the same value again and leaves the
                    // stored result unchanged.
                    do {
                        expected = yearlyFlow.getValue();
                        PreferenceStore store = GooglePurchaseDataStore.instance;
                        store.putString("yearly_price", price);
                    } while (!yearlyFlow.compareAndSet(expected, price));
                    MutableStateFlow introFlow = PurchaseManager.yearlyIntroPriceFlow;
                    Object expectedIntro;
                    String introPrice;
                    do {
                        expectedIntro = introFlow.getValue();
                        introPrice = productInfo.introductoryPrice;
                        // A non-empty introductory price is kept as it is. An empty one passes
                        // through null and ends as an empty string, so the flow never receives
                        // null here.
                        if (!(introPrice.length() > 0)) {
                            introPrice = null;
                        }
                        if (introPrice == null) {
                            introPrice = "";
                        }
                        PreferenceStore store = GooglePurchaseDataStore.instance;
                        store.putString("yearly_introductory_price", introPrice);
                    } while (!introFlow.compareAndSet(expectedIntro, introPrice));
                } else if (Objects.equals(productId, "com.changpeng.oldreel.dv.lifetimevip")) {
                    MutableStateFlow lifetimeFlow = PurchaseManager.lifetimePriceFlow;
                    Object expected;
                    do {
                        expected = lifetimeFlow.getValue();
                        PreferenceStore store = GooglePurchaseDataStore.instance;
                        store.putString("lifetime_price", price);
                    } while (!lifetimeFlow.compareAndSet(expected, price));
                }
            }
        }
    }

    @Override
    public void onFormError(FormError error) {
        // Uses the same tag and format as onConsentError, so both listener interfaces report
        // errors alike.
        Log.w("UserConsentManager", "initConsentForm: " + error.code + ": " + error.message);
    }

    @Override
    public void onFormLoaded(k_2 form) {
        // The loaded form replaces whatever form the static field held before. The log line,
        // written at error level, records which thread delivered the load.
        UserConsentManager.consentForm = form;
        Log.e("UserConsentManager", "load: " + Thread.currentThread().getName());
    }

    @Override
    public Extractor[] createExtractors() {
        // Kinds 0 to 7 map to the fragmented MP4, MP4, Ogg, AC-3, AC-4, ADTS, PS and TS factories;
        // every other kind yields WAV extractors.
        switch (this.c) {
            case 0:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
            case 1:
                return Mp4Extractor.FACTORY.createExtractors();
            case 2:
                return OggExtractor.FACTORY.createExtractors();
            case 3:
                return Ac3Extractor.FACTORY.createExtractors();
            case 4:
                return Ac4Extractor.FACTORY.createExtractors();
            case 5:
                return AdtsExtractor.FACTORY.createExtractors();
            case 6:
                return PsExtractor.FACTORY.createExtractors();
            case 7:
                return TsExtractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The kind does not change the call: this URI-aware overload always goes through one
        // shared helper that is given this factory.
        switch (this.c) {
            case 0:
                return c_2.a(this, uri, map);
            case 1:
                return c_2.a(this, uri, map);
            case 2:
                return c_2.a(this, uri, map);
            case 3:
                return c_2.a(this, uri, map);
            case 4:
                return c_2.a(this, uri, map);
            case 5:
                return c_2.a(this, uri, map);
            case 6:
                return c_2.a(this, uri, map);
            case 7:
                return c_2.a(this, uri, map);
            default:
                return c_2.a(this, uri, map);
        }
    }
}
