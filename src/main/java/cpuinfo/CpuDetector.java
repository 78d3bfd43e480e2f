/*
 * Works out which entry of a vendor CPU list describes the running device, refines that choice
 * with values from d5_2, and posts device details when nothing matched. detectAndReport drives
 * everything: a vendor-specific first switch normalises the string from d5_2.m() into a candidate,
 * and matchCpu tests it against the list from getCpuList. If that misses, matchCpu tries
 * Build.HARDWARE and then the ro.board.platform value. A second switch may then rename platform
 * and re-pick matchedCpu through selectCpuBean. The five public fields are the state these methods
 * share and the result left after detectAndReport.
 */
package cpuinfo;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.helper.HelperConfig;
import com.prilaren.deviceinfo.cpu.CpuBean;
import com.prilaren.deviceinfo.http.ClientWrapper;
import com.prilaren.deviceinfo.http.HttpHolder;
import com.prilaren.deviceinfo.http.request.DeviceInfoRequest;
import com.prilaren.utils.JsonUtil;

import app.device.CpuInfoCallback;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.Request;

/**
 * Subclasses supply the CPU list. detectAndReport casts this to VendorCpuListProvider to read its
 * index, so it only runs on that subclass and throws ClassCastException on any other.
 */
public abstract class CpuDetector {
    /**
     * Model string of the last match, which the second switch in detectAndReport may replace with
     * a refined name such as kirin655 or mt6833p.
     */
    public String platform;
    /**
     * Bean whose model the candidate contained; selectCpuBean may swap it for the bean of a
     * refined name. Stays null when nothing matched.
     */
    public CpuBean matchedCpu;
    /**
     * Lower-cased, space-free candidate that produced the last match; the MediaTek refinements
     * test its suffixes.
     */
    public String normalizedCpu;
    /**
     * Set by matchCpu on any hit and never cleared here, so once true the later fallbacks are
     * skipped.
     */
    public boolean matched;
    /**
     * Last candidate string tried: the first-switch result, Build.HARDWARE or the
     * ro.board.platform value, depending on where matching stopped.
     */
    public String detectedModel;

    /**
     * Steps run in a fixed order: the candidate from the vendor switch, up to three matchCpu
     * attempts, the vendor refinement, then the report. The refinement relies on platform,
     * normalizedCpu and matchedCpu as matchCpu left them.
     */
    public final void detectAndReport() {
        List cpuList = getCpuList();
        VendorCpuListProvider provider = (VendorCpuListProvider) this;
        int index = provider.index;
        // Stays empty unless JSON serialisation succeeds; an empty value later routes to
        // callback.onFailure instead of a network call.
        String postData = "";
        String cpuInfo = null;
        // Indices without their own case, such as 1, 5, 7 and 10, fall into default and use the
        // d5_2.m() string unchanged.
        switch (index) {
            case 0: // Allwinner
            default:
                cpuInfo = d5_2.m();
                break;
            case 3: // HiSilicon
                // Lower-cases the string, drops every "vendor" substring and all spaces. An empty
                // source leaves the candidate null, so the first matchCpu call returns at once.
                String cpuName1 = d5_2.m();
                if (!TextUtils.isEmpty(cpuName1)) {
                    cpuName1 = cpuName1.toLowerCase();
                    cpuName1 = cpuName1.replace("vendor", "");
                    cpuName1 = cpuName1.replaceAll(" ", "");
                    cpuInfo = cpuName1;
                } else {
                    cpuInfo = null;
                }
                break;
            case 2: // Broadcom
            case 4: // Marvell
            case 8: // Samsung
                cpuInfo = d5_2.m();
                break;
            case 9: // Spreadtrum
                String hardware1 = d5_2.m();
                if (TextUtils.isEmpty(hardware1)) {
                    cpuInfo = null;
                } else {
                    // For example "Unisoc UMS512" becomes " ums512" after lower-casing and
                    // removing "unisoc", then "ums512" once the spaces go.
                    cpuInfo = hardware1.toLowerCase()
                            .replace("unisoc", "").replaceAll(" ", "");
                    // Tell the variants apart by the max CPU frequency
                    int maxFreq = d5_2.n();
                    // A non-positive d5_2.n() value skips renaming. Example: ums512 with 2000
                    // becomes t618 and with 1800 t610; ums9230 with 1950 becomes t616, with 1850
                    // t612 and with 1700 t606.
                    if (maxFreq > 0) {
                        if ("ums512".equals(cpuInfo)) {
                            cpuInfo = maxFreq > 1950 ? "t618" : "t610";
                        } else if ("ums9230".equals(cpuInfo)) {
                            if (maxFreq > 1900) {
                                cpuInfo = "t616";
                            } else {
                                cpuInfo = maxFreq > 1800 ? "t612" : "t606";
                            }
                        }
                    }
                }
                break;
            case 6: // Qualcomm
                String cpuName2 = d5_2.m();
                if (!TextUtils.isEmpty(cpuName2)) {
                    cpuName2 = cpuName2.toLowerCase(Locale.US);
                    // The patterns are tried in this order and the first that finds a match wins.
                    // Each hit has its spaces removed, so "msm 8953" yields "msm8953".
                    Pattern patternMsmL = Pattern.compile("(msm\\s*[0-9a-z]{4}(pro|sg)*)\\b");
                    Pattern patternApqL = Pattern.compile("(apq\\s*[0-9a-z]{4}(pro)*)\\b");
                    Pattern patternSd = Pattern.compile("(sd[ma][0-9]{3}g{0,1}(plus){0,1})\\b");
                    Pattern patternSnL = Pattern.compile("(sm[0-9]{4}(_plus){0,1}(_ac|ac){0,1}(p)?)\\b");
                    Pattern pattern4 = Pattern.compile("inc\\s+([0-9]{3})\\b");
                    Pattern pattern5 = Pattern.compile("inc\\s+(sdm[a-z]{3,})\\b");
                    Pattern pattern8 = Pattern.compile("inc\\.?\\s+([a-z]{4,})\\b");
                    Pattern pattern9 = Pattern.compile("(qm[0-9]{3,4})\\b");
                    Matcher matcher = patternMsmL.matcher(cpuName2);
                    if (matcher.find()) {
                        cpuInfo = matcher.group(1);
                        if (cpuInfo != null) {
                            cpuInfo = cpuInfo.replace(" ", "");
                        }
                    } else {
                        matcher = patternApqL.matcher(cpuName2);
                        if (matcher.find()) {
                            cpuInfo = matcher.group(1);
                            if (cpuInfo != null) {
                                cpuInfo = cpuInfo.replace(" ", "");
                            }
                        } else {
                            matcher = patternSd.matcher(cpuName2);
                            if (matcher.find()) {
                                cpuInfo = matcher.group(1);
                                if (cpuInfo != null) {
                                    cpuInfo = cpuInfo.replace(" ", "");
                                }
                            } else {
                                matcher = patternSnL.matcher(cpuName2);
                                if (matcher.find()) {
                                    cpuInfo = matcher.group(1);
                                    if (cpuInfo != null) {
                                        cpuInfo = cpuInfo.replace(" ", "");
                                    }
                                } else {
                                    // Three-digit names after "inc" are prefixed: "inc 660" gives
                                    // "sdm660", while "626" is mapped to "msm8953".
                                    matcher = pattern4.matcher(cpuName2);
                                    if (matcher.find()) {
                                        cpuInfo = matcher.group(1);
                                        if (cpuInfo != null) {
                                            cpuInfo = cpuInfo.replace(" ", "");
                                            if ("626".equals(cpuInfo)) {
                                                cpuInfo = "msm8953";
                                            } else {
                                                cpuInfo = "sdm" + cpuInfo;
                                            }
                                        }
                                    } else {
                                        matcher = pattern5.matcher(cpuName2);
                                        if (matcher.find()) {
                                            cpuInfo = matcher.group(1);
                                            if (cpuInfo != null) {
                                                cpuInfo = cpuInfo.replace(" ", "");
                                            }
                                        } else {
                                            // Reset before the last two patterns, which only run
                                            // on SDK 26 and above; below that the candidate stays
                                            // null.
                                            cpuInfo = null;
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                // Catches a word of four or more letters after "inc"
                                                // or "inc.", for example "inc lito" giving "lito",
                                                // which the frequency switch below handles.
                                                matcher = pattern8.matcher(cpuName2);
                                                if (matcher.find()) {
                                                    cpuInfo = matcher.group(1);
                                                    if (cpuInfo != null) {
                                                        cpuInfo = cpuInfo.replace(" ", "");
                                                    }
                                                } else {
                                                    matcher = pattern9.matcher(cpuName2);
                                                    if (matcher.find()) {
                                                        cpuInfo = matcher.group(1);
                                                        if (cpuInfo != null) {
                                                            cpuInfo = cpuInfo.replace(" ", "");
                                                        }
                                                    } else {
                                                        cpuInfo = null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    cpuInfo = null;
                }

                // Tell the variants apart by the max CPU frequency
                if (TextUtils.isEmpty(cpuInfo)) {
                    cpuInfo = null;
                } else {
                    int maxFreq = d5_2.n();
                    if (maxFreq > 0) {
                        // Applied to whatever the pattern chain produced. Example: sm8250 with
                        // 3200 becomes sm8250ac, with 3000 sm8250ab, and with 2800 stays sm8250;
                        // lito with 2400 becomes sm7250ab.
                        switch (cpuInfo) {
                            case "sm4350":
                                if (maxFreq > 2100) {
                                    cpuInfo = "sm4350ac";
                                }
                                break;
                            case "sm6150":
                                if (maxFreq > 2100) {
                                    cpuInfo = "sm6150ac";
                                }
                                break;
                            case "sm7150":
                                if (maxFreq > 2290) {
                                    cpuInfo = "sm7150ac";
                                }
                                break;
                            case "sm7250":
                            case "lito":
                                if (maxFreq > 2750) {
                                    cpuInfo = "sm7250ac";
                                } else if (maxFreq > 2350) {
                                    cpuInfo = "sm7250ab";
                                }
                                break;
                            case "sm8250":
                                if (maxFreq > 3150) {
                                    cpuInfo = "sm8250ac";
                                } else if (maxFreq > 2920) {
                                    cpuInfo = "sm8250ab";
                                }
                                break;
                            case "sm7325":
                                if (maxFreq > 2550) {
                                    cpuInfo = "sm7325af";
                                } else if (maxFreq > 2450) {
                                    cpuInfo = "sm7325ae";
                                }
                                break;
                            case "msm8953":
                                if (maxFreq > 2100) {
                                    cpuInfo = "msm8953pro";
                                }
                                break;
                            case "msm8976":
                                if (maxFreq > 1900) {
                                    cpuInfo = "msm8976pro";
                                }
                                break;
                            default:
                                break;

                        }
                    }
                }
                break;
        }
        // A null or empty candidate makes matchCpu return without effect.
        matchCpu(cpuInfo, cpuList);

        // The fallbacks only run while nothing has matched. Each overwrites cpuInfo, which is why
        // detectedModel ends up holding the last string tried.
        if (!matched) {
            cpuInfo = Build.HARDWARE;
            matchCpu(cpuInfo, cpuList);
        }

        if (!matched) {
            cpuInfo = h_2.u("ro.board.platform", "Null");
            matchCpu(cpuInfo, cpuList);
        }

        // In each vendor case, d5_2 values are compared with fixed thresholds, platform is
        // rewritten and selectCpuBean is called. When no bean contains the new name, platform
        // still changes but matchedCpu stays as it was.
        switch (index) {
            case 3: // HiSilicon
                // Needs a matched bean with a name; without one this vendor is left untouched.
                if (matchedCpu == null || TextUtils.isEmpty(matchedCpu.cpuName)) {
                    break;
                }
                String cpuName = matchedCpu.cpuName;
                int maxFreq = d5_2.n();
                if (maxFreq > 0) {
                    boolean altered = false;
                    if ("HiSilicon KIRIN950".equals(cpuName)) {
                        if (maxFreq > 2400) {
                            altered = true;
                            platform = "kirin955";
                        }
                    } else if ("HiSilicon KIRIN650".equals(cpuName)) {
                        if (maxFreq > 2200) {
                            altered = true;
                            platform = Build.MODEL != null && Build.MODEL.startsWith("WAS-") ?
                                    "kirin658" : "kirin659";
                        } else if (maxFreq >= 2100) {
                            altered = true;
                            platform = "kirin655";
                        }
                    } else if ("HiSilicon KIRIN910".equals(cpuName)) {
                        if (maxFreq > 1700) {
                            altered = true;
                            platform = "kirin910t";
                        }
                    } else if ("HiSilicon KIRIN920".equals(cpuName)) {
                        if (maxFreq > 1900) {
                            altered = true;
                            platform = "kirin928";
                        } else if (maxFreq > 1750) {
                            altered = true;
                            platform = "kirin925";
                        }
                    } else if ("HiSilicon KIRIN930".equals(cpuName)) {
                        if (maxFreq > 2100) {
                            altered = true;
                            platform = "kirin935";
                        }
                    } else if ("HiSilicon KIRIN9000E".equals(cpuName)) {
                        // nothing
                    }
                    if (altered) {
                        selectCpuBean(platform);
                    }
                }
                break;
            case 5: // MediaTek
                // MediaTek needs both platform and normalizedCpu from a successful match, plus
                // positive d5_2.l() and d5_2.n() values. Any one missing ends the refinement.
                if (TextUtils.isEmpty(platform)) {
                    break;
                }
                if (normalizedCpu == null || normalizedCpu.isEmpty()) {
                    break;
                }
                int coreNum = d5_2.l();
                if (coreNum <= 0) {
                    break;
                }
                int maxFreq1 = d5_2.n();
                if (maxFreq1 <= 0) {
                    break;
                }
                boolean altered = false;
                if ("mt6785".equals(platform)) {
                    if (maxFreq1 > 2040) {
                        // Example: normalizedCpu "mt6785v/cd" at 2050 ends in "cd", which this
                        // pattern finds, so platform becomes mt6785v/cd. A string ending in "u"
                        // qualifies too.
                        Pattern wwPattern = Pattern.compile("[cw][wd]$");
                        Matcher matcher = wwPattern.matcher(normalizedCpu);
                        if (normalizedCpu.endsWith("u") || matcher.find()) {
                            altered = true;
                            platform = "mt6785v/cd";
                        }
                    }
                } else if ("mt6762".equals(platform)) {
                    // Both checks run, so the second wins. With d5_2.l() equal to 4 and 1800,
                    // platform first becomes mt6761v/wab, then mt6762v/wb.
                    if (normalizedCpu.endsWith("62m") || coreNum == 4) {
                        altered = true;
                        platform = "mt6761v/wab";
                    }
                    if (maxFreq1 < 1900) {
                        altered = true;
                        platform = "mt6762v/wb";
                    }
                } else if ("mt6768".equals(platform)) {
                    if (normalizedCpu.endsWith("68g")) {
                        altered = true;
                        platform = "mt6769v/cb";
                    }
                } else if ("mt6769".equals(platform)) {
                    if (normalizedCpu.endsWith("u")) {
                        altered = true;
                        platform = "mt6769t";
                    } else if (normalizedCpu.endsWith("y")) {
                        altered = true;
                        platform = "mt6769z";
                    }
                } else if ("mt6833".equals(platform)) {
                    if (normalizedCpu.contains("/p") || normalizedCpu.endsWith("3p")) {
                        altered = true;
                        platform = "mt6833p";
                    }
                } else if ("mt6877".equals(platform)) {
                    if (normalizedCpu.contains("v/t") || normalizedCpu.endsWith("t") || maxFreq1 > 2450) {
                        altered = true;
                        platform = "mt6877t";
                    }
                } else if ("mt6895".equals(platform)) {
                    // "5z/c" in the string blocks the rename even when a suffix or a value of 2820
                    // would otherwise allow it.
                    if (!normalizedCpu.contains("5z/c") && (normalizedCpu.contains("5z/t") || normalizedCpu.endsWith("5t") || maxFreq1 > 2810)) {
                        altered = true;
                        platform = "mt6895z/tcza";
                    }
                } else if ("mt6983".equals(platform)) {
                    if (maxFreq1 >= 3125) {
                        altered = true;
                        platform = "mt6983z/tcza";
                    }
                }
                if (altered) {
                    selectCpuBean(platform);
                }
                break;
            case 6: // Qualcomm
                // Only the taro platform is split by frequency: below 2698 it becomes sm7450ab,
                // above 3090 sm8475, and in between it stays taro.
                int freq = d5_2.n();
                if (freq > 0) {
                    boolean altered1 = false;
                    if ("taro".equals(platform)) {
                        if (freq < 2698) {
                            altered1 = true;
                            platform = "sm7450ab";
                        } else if (freq > 3090) {
                            altered1 = true;
                            platform = "sm8475";
                        }
                    }
                    if (altered1) {
                        selectCpuBean(platform);
                    }
                }

                // This step runs whatever the frequency step did. It uses the d5_2.e strings for
                // the soc0 machine and soc_id paths and stops when either is empty.
                String machine = d5_2.e("/sys/bus/soc/devices/soc0/machine");
                String socId = d5_2.e("/sys/bus/soc/devices/soc0/soc_id");
                if (TextUtils.isEmpty(machine) || TextUtils.isEmpty(socId)) {
                    break;
                }
                machine = machine.toLowerCase(Locale.US);
                // A machine value that already starts with msm, sdm or sm is left as is. Only
                // other names are remapped by soc_id, for example "415" to sm8350.
                if (machine.startsWith("msm") || machine.startsWith("sdm") || machine.startsWith("sm")) {
                    break;
                }
                String newCpu = null;
                if ("239".equals(socId)) {
                    newCpu = "msm8939";
                } else if ("415".equals(socId)) {
                    newCpu = "sm8350";
                } else if ("507".equals(socId)) {
                    newCpu = "sm6375";
                }
                // An unlisted soc_id leaves newCpu null and changes nothing.
                if (!TextUtils.isEmpty(newCpu)) {
                    platform = newCpu;
                    selectCpuBean(platform);
                }
                break;
            case 8: // Samsung
                if (matchedCpu == null || TextUtils.isEmpty(matchedCpu.cpuName)) {
                    break;
                }
                String cpuName8 = matchedCpu.cpuName;
                int maxFreq8 = d5_2.n();
                if (maxFreq8 > 0) {
                    boolean needSelect = false;
                    // Only names ending in 7885 are split: below 1600 becomes exynos7884, below
                    // 1800 exynos7904, otherwise unchanged.
                    if (cpuName8.endsWith("7885")) {
                        if (maxFreq8 < 1600) {
                            needSelect = true;
                            platform = "exynos7884";
                        } else if (maxFreq8 < 1800) {
                            needSelect = true;
                            platform = "exynos7904";
                        }
                    }
                    if (needSelect) {
                        selectCpuBean(platform);
                    }
                }
                break;
            default:
                break;

        }

        detectedModel = cpuInfo;

        // No CPU matched: send the device info unless the flag is already set
        if (!matched) {
            // The report runs only without a match. The DeviceInfo preferences are opened in
            // private mode and their SP_DEVICE_INFO flag gates the request; this method reads the
            // flag but never writes it, and hands the preferences to CpuInfoCallback.
            SharedPreferences sharedPreferences = HelperConfig.context.getSharedPreferences("DeviceInfo",
                    0);
            if (!sharedPreferences.getBoolean("SP_DEVICE_INFO", false)) {
                DeviceInfoRequest request = new DeviceInfoRequest();
                request.model = Build.MODEL;
                request.marketName = h_2.u("ro.product.marketname", request.model);
                request.brand = Build.BRAND;
                request.manufacturer = Build.MANUFACTURER;
                request.product = Build.PRODUCT;
                request.device = Build.DEVICE;
                request.board = Build.BOARD;
                String cpuBrand;
                // Codes 1 to 11 from d5_2.j() map to brand names in their own order, unrelated to
                // index. Any other code leaves cpuBrand null, which is later turned into an empty
                // string.
                switch (d5_2.j()) {
                    case 1:
                        cpuBrand = "MediaTek";
                        break;
                    case 2:
                        cpuBrand = "Rockchip";
                        break;
                    case 3:
                        cpuBrand = "Qualcomm";
                        break;
                    case 4:
                        cpuBrand = "Spreadtrum";
                        break;
                    case 5:
                        cpuBrand = "Samsung";
                        break;
                    case 6:
                        cpuBrand = "HiSilicon";
                        break;
                    case 7:
                        cpuBrand = "Marvell";
                        break;
                    case 8:
                        cpuBrand = "Broadcom";
                        break;
                    case 9:
                        cpuBrand = "Amlogic";
                        break;
                    case 10:
                        cpuBrand = "Allwinner";
                        break;
                    case 11:
                        cpuBrand = "TI";
                        break;
                    default:
                        cpuBrand = null;
                        break;
                }
                request.cpuBrand = cpuBrand;
                request.cpuName = d5_2.m();
                request.hardware = Build.HARDWARE;
                request.platform = h_2.u("ro.board.platform", "Null");
                // jsonModel comes from the detector held in q4_2.e, which need not be this object;
                // when that is null the field is sent empty.
                CpuDetector detector = (CpuDetector) q4_2.e;
                if (detector != null) {
                    request.jsonModel = detector.detectedModel;
                } else {
                    request.jsonModel = "";
                }
                // Every null or empty field is replaced by an empty string, so the serialised JSON
                // carries empty strings rather than nulls.
                if (TextUtils.isEmpty(request.model)) {
                    request.model = "";
                }
                if (TextUtils.isEmpty(request.marketName)) {
                    request.marketName = "";
                }
                if (TextUtils.isEmpty(request.brand)) {
                    request.brand = "";
                }
                if (TextUtils.isEmpty(request.manufacturer)) {
                    request.manufacturer = "";
                }
                if (TextUtils.isEmpty(request.product)) {
                    request.product = "";
                }
                if (TextUtils.isEmpty(request.device)) {
                    request.device = "";
                }
                if (TextUtils.isEmpty(request.board)) {
                    request.board = "";
                }
                if (TextUtils.isEmpty(request.cpuBrand)) {
                    request.cpuBrand = "";
                }
                if (TextUtils.isEmpty(request.cpuName)) {
                    request.cpuName = "";
                }
                if (TextUtils.isEmpty(request.hardware)) {
                    request.hardware = "";
                }
                if (TextUtils.isEmpty(request.platform)) {
                    request.platform = "";
                }
                if (TextUtils.isEmpty(request.jsonModel)) {
                    request.jsonModel = "";
                }
                ClientWrapper client = HttpHolder.instance;
                CpuInfoCallback callback = new CpuInfoCallback(sharedPreferences);
                // If serialisation throws, postData stays empty and the callback is failed
                // directly below with a null call and a null exception.
                try {
                    String json = JsonUtil.mapper.writeValueAsString(request);
                    h_2.d(json);
                    postData = json;
                } catch (JsonProcessingException e) {
                    Log.e(" json\u5e8f\u5217\u5316\u9519\u8bef", e.toString());
                }
                Log.e("PostMan", "postRequest: " + request + " " + postData);
                if (!TextUtils.isEmpty(postData)) {
                    // The JSON goes out as a single multipart form field named data. The target
                    // comes from the camcorder.device_info system property or a built-in default,
                    // and enqueue sends it asynchronously, with the result going to the callback.
                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("data", postData).build();
                    Request httpRequest = new Request.Builder()
                            .url(System.getProperty("camcorder.device_info", "http://127.0.0.1:8080/deviceInfo/insertDeviceInfo"))
                            .header("X-App-Edition", "1").header("X-OS", "a").post(body).build();
                    client.client.newCall(httpRequest).enqueue(callback);
                } else {
                    callback.onFailure(null, null);
                }
            }
        }
    }

    /**
     * Lower-cases the candidate and removes its spaces, then tests every pipe-separated model of
     * every bean as a substring. Each hit overwrites matched, matchedCpu, platform and
     * normalizedCpu, so the last containing model wins unless one equals the candidate exactly,
     * which returns at once. Example: "MT6785V/CD" becomes "mt6785v/cd"; a model "mt6785" matches
     * by containment and the scan continues. Null or empty candidates, lists and models are
     * skipped; a miss leaves every field as it was.
     */
    public final void matchCpu(String cpuInfo, List cpuList) {
        if (TextUtils.isEmpty(cpuInfo)) {
            return;
        }
        cpuInfo = cpuInfo.toLowerCase().replaceAll(" ", "");
        if (cpuList != null && !cpuList.isEmpty()) {
            for (Object o : cpuList) {
                CpuBean cpuBean = (CpuBean) o;
                if (cpuBean == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(cpuBean.model)) {
                    String[] models = cpuBean.model.split("\\|");
                    if (models == null || models.length == 0) {
                        continue;
                    }
                    for (String model : models) {
                        if (!TextUtils.isEmpty(model)) {
                            model = model.toLowerCase();
                            if (cpuInfo.contains(model)) {
                                matched = true;
                                matchedCpu = cpuBean;
                                platform = model;
                                normalizedCpu = cpuInfo;
                                if (cpuInfo.equals(model)) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces matchedCpu with the first bean of the list from getCpuList whose isModelContain
     * accepts the name. With no such bean, or an empty name, matchedCpu keeps its previous value;
     * matched and normalizedCpu are never touched.
     */
    public final void selectCpuBean(final String model) {
        if (TextUtils.isEmpty(model)) {
            return;
        }
        final List cpuList = getCpuList();
        for (Object o : cpuList) {
            CpuBean bean = (CpuBean) o;
            if (bean.isModelContain(model)) {
                matchedCpu = bean;
                break;
            }
        }
    }

    /**
     * Supplies the candidate beans, each with a pipe-separated model string; matching in
     * detectAndReport and selectCpuBean both fetch it through this call.
     */
    public abstract List getCpuList();
}
