/*
 * Classifies the device's processor. getHardware reads a hardware name, strips its spaces and
 * caches it. detectLevel matches that name against high and medium lists, taken from
 * cpu_config.json or the built-in ones, and stores 3, 2 or 1 in level. getCpuLevel separately maps
 * the stored cpu_rank and mem preferences to a value from 0 to 4.
 */
package app.cpu;

import android.os.Build;
import android.text.TextUtils;

import com.android.billingclient.api.f0_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.data.PreferenceStore;
import com.prilaren.camcorder.model.CPUConfig;
import com.prilaren.utils.JsonUtil;

import app.paths.StoragePaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public abstract class CpuInfo {

    public static final String configDir = StoragePaths.orConfigDir;

    /**
     * Read once at class load from the "mem" preference, 0 when absent.
     */
    public static float memGb;
    /**
     * Read once at class load; later changes to "cpu_rank" are not picked up.
     */
    public static int cpuRank;

    public static String hardwareModel;

    /**
     * -1 until detectLevel has run.
     */
    public static int level = -1;

    static {
        PreferenceStore store = AppDataStore.store;
        cpuRank = store.getInt("cpu_rank");
        memGb = store.getPrefs().getFloat("mem", 0);
    }

    public static String getHardware() {
        // Cached after the first non-null result; a null result is computed again on the next
        // call.
        if (hardwareModel == null) {
            // e_2.a is checked first and, when null, filled below so later reads reuse it.
            String hardWare = e_2.a;
            if (hardWare == null) {
                try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
                    // only the last line of cpuinfo is inspected
                    String lastLine = "";
                    String line;
                    while ((line = reader.readLine()) != null) {
                        lastLine = line;
                    }
                    // Example: a last line "Hardware : Foo vendor Bar" splits at the first colon
                    // plus whitespace into "Foo vendor Bar".
                    if (lastLine.contains("Hardware")) {
                        e_2.a = lastLine.split(":\\s+", 2)[1];
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (e_2.a == null) {
                        // A read failure, or a last line without "Hardware", falls back to
                        // Build.HARDWARE.
                        e_2.a = Build.HARDWARE;
                    }
                }

                if (e_2.a != null) {
                    // "Foo vendor Bar" becomes "Foo  Bar" here, and the space removal below turns
                    // it into "FooBar".
                    e_2.a = e_2.a.replace("vendor", "").trim();
                }
                hardWare = e_2.a;
            }
            hardwareModel = hardWare;

            if (hardWare != null) {
                // All spaces are removed, which is why the list entries are written without
                // spaces.
                hardwareModel = hardWare.replaceAll(" +", "");
            }
        }

        return hardwareModel;
    }

    public static byte getCpuLevel() {
        // In debug builds, any value of f0_2.m other than -1 is returned instead of the table.
        if (CamApp.isDebugBuild) {
            byte debugCpuLv = f0_2.m;
            if (debugCpuLv != -1) {
                return debugCpuLv;
            }
        }

        // Each rank has its own memory thresholds, checked from the highest down; e.g. cpuRank 2
        // with memGb 8.0 fails 10.9, passes 7.2 and returns 4.
        if (cpuRank == 1) {
            if (memGb >= 7.2f) {
                return 2;
            } else if (memGb >= 5.4f) {
                return 4;
            } else if (memGb >= 3.6f) {
                return 1;
            } else {
                return 3;
            }
        } else if (cpuRank == 2) {
            if (memGb >= 10.9f) {
                return 2;
            } else if (memGb >= 7.2f) {
                return 4;
            } else if (memGb >= 3.6f) {
                return 1;
            } else {
                return 0;
            }
        } else if (cpuRank == 3) {
            if (memGb >= 10.9f) {
                return 4;
            } else if (memGb >= 5.4f) {
                return 1;
            } else if (memGb >= 3.6f) {
                return 3;
            } else {
                return 0;
            }
        } else if (cpuRank == 4 || cpuRank == 0) {
            if (memGb >= 7.2f) {
                return 1;
            } else if (memGb >= 3.6f) {
                return 3;
            } else {
                return 0;
            }
        } else {
            if (memGb >= 10.9f) {
                return 2;
            } else if (memGb >= 7.2f) {
                return 1;
            } else if (memGb >= 5.4f) {
                return 3;
            } else {
                return 0;
            }
        }
    }

    /**
     * Runs under the class lock, so two callers never write level at the same time.
     */
    public static synchronized void detectLevel() {
        String currentCpuHardwareModel = getHardware();

        // An unknown hardware name counts as the unspecified level.
        if (currentCpuHardwareModel == null) {
            level = 1;
            return;
        }

        File configFile = new File(configDir, "cpu_config.json");
        String configFilePath = configFile.exists() ? configFile.getPath() : null;
        // A missing file gives a null string, and the isEmpty check below then skips parsing.
        String jsonString = configFilePath != null ? t0_2.y(configFilePath) : null;
        CPUConfig config = null;

        // read
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                config = (CPUConfig) JsonUtil.fromJsonClass(jsonString, CPUConfig.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (config == null) {
            config = new CPUConfig();
        }

        // check
        config.highList = config.highList != null ? config.highList : CpuInfo.getHighList();
        config.mediumList = config.mediumList != null ? config.mediumList : CpuInfo.getMediumList();

        // Both sides are lowercased, so the match ignores case.
        currentCpuHardwareModel = currentCpuHardwareModel.toLowerCase();

        // for high category
        for (String hardwareModel : config.highList) {
            hardwareModel = hardwareModel.toLowerCase();
            // Matches in either direction: for a model "abc123x", an entry "abc123" matches, and
            // so does an entry "abc123xyz". The first hit returns, and the high list is scanned
            // before the medium one, so a name found in both gets 3.
            if (hardwareModel.contains(currentCpuHardwareModel) || currentCpuHardwareModel.contains(hardwareModel)) {
                level = 3;
                return;
            }
        }

        // for medium category
        for (String hardwareModel : config.mediumList) {
            hardwareModel = hardwareModel.toLowerCase();
            if (hardwareModel.contains(currentCpuHardwareModel) || currentCpuHardwareModel.contains(hardwareModel)) {
                level = 2;
                return;
            }
        }

        // for unspecified category
        level = 1;
    }

    public static ArrayList<String> getMediumList() {
        // Built-in medium list, used when the config has no mediumList; entries are lowercased
        // before comparing, so their case does not matter.
        ArrayList<String> list = new ArrayList<>(36);

        list.add("QualcommTechnologies,IncSDM636");
        list.add("QualcommTechnologies,IncSDM660");
        list.add("QualcommTechnologies,IncSDM665");
        list.add("QualcommTechnologies,IncSDM670");
        list.add("QualcommTechnologies,IncSDM675");
        list.add("QualcommTechnologies,IncMSM8996");
        list.add("QualcommTechnologies,IncMSM8996pro");
        list.add("QualcommTechnologies,IncSM7125");
        list.add("QualcommTechnologies,IncSM6150");
        list.add("QualcommTechnologies,IncMSM8976SG");
        list.add("QualcommTechnologies,IncSM7150");

        list.add("HisiliconKirin710");
        list.add("HisiliconKirin960");
        list.add("HisiliconKirin950");
        list.add("HisiliconKirin955");
        list.add("HisiliconKirin965");

        list.add("samsungexynos8890");
        list.add("SAMSUNGExynos8895");
        list.add("samsungexynos890");

        // mtk 联发科
        list.add("MT6885");
        list.add("MT6875");
        list.add("MT6873");
        list.add("MT6853");
        list.add("MTK6785");
        list.add("MT6771");
        list.add("MT6768");
        list.add("MT6762");
        list.add("MT6763");
        list.add("MT6785V/CC");

        // misc
        list.add("QualcommTechnologies,IncSDM730GAIE");

        return list;
    }

    public static ArrayList<String> getHighList() {
        // Built-in high list, used when the config has no highList; the capacity of 50 only sizes
        // the backing array.
        ArrayList<String> list = new ArrayList<>(50);

        // HiSilicon
        list.add("HisiliconKirin9000E");
        list.add("HisiliconKirin9000");
        list.add("HisiliconKirin990E");
        list.add("HisiliconKirin990");
        list.add("HisiliconKirin985");
        list.add("HisiliconKirin980");
        list.add("HisiliconKirin970");
        list.add("HisiliconKirin810");
        list.add("HisiliconKirin820");

        // kirin
        list.add("kirin990E");
        list.add("kirin990");
        list.add("kirin985");
        list.add("kirin980");
        list.add("kirin970");
        list.add("kirin9000");
        list.add("kirin9000E");
        list.add("kirin820");
        list.add("kirin810");

        // Qualcomm 高通骁龙
        list.add("VenusbasedonQualcommTechnologies,IncSM8350");
        list.add("QualcommTechnologies,IncSM8350");
        list.add("QualcommTechnologies,IncKONA");
        list.add("QualcommTechnologies,IncSM8250");
        list.add("QualcommTechnologies,IncSM8250_Plus");
        list.add("QualcommTechnologies,IncSM8250AB");
        list.add("QualcommTechnologies,IncSM8250AC");
        list.add("QualcommTechnologies,IncSM8150_Plus");
        list.add("QualcommTechnologies,IncSM8150");
        list.add("QualcommTechnologies,IncSM8150P");
        list.add("QualcommTechnologies,IncSDM845");
        list.add("QualcommTechnologies,IncSDM730");
        list.add("QualcommTechnologies,IncSDM768GAIE");
        list.add("QualcommTechnologies,IncSDM765");
        list.add("QualcommTechnologies,IncSDM765GATE");
        list.add("QualcommTechnologies,IncMSM8998");

        // samsung exynos
        list.add("samsungexynos2100");
        list.add("SAMSUNGExynos9820");
        list.add("SAMSUNGExynos9810");
        list.add("SAMSUNGExynos990");
        list.add("SAMSUNGExynos9825");
        list.add("SAMSUNGExynos9820");
        list.add("SAMSUNGExynos980");
        list.add("SAMSUNGExynos1080");

        // mtk 联发科
        list.add("MT6893");
        list.add("MT6891Z");
        list.add("MT6889Z/CZA");
        list.add("MT6877");
        list.add("s5e9815");

        // misc
        list.add("QualcommTechnologies,IncSM7325");
        list.add("QualcommTechnologies,Inc.SM7325");
        list.add("MT6983");
        list.add("MT6895");

        return list;
    }

}
