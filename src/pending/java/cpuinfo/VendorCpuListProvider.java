/*
 * Supplies CpuDetector with the CPU list of one vendor index. Each list is loaded from its JSON
 * file through the shared ConfigManager on first use and kept in that manager's field, so later
 * calls and other instances with the same index reuse it.
 */
package cpuinfo;

import java.util.List;

import com.prilaren.deviceinfo.manager.ConfigManager;

import config.ConfigHolder;

public final class VendorCpuListProvider extends CpuDetector {
    /**
     * Values 0 to 9 pick the labelled lists, and any other value, negatives included, falls to the
     * TI list. The same value drives the switches in CpuDetector.detectAndReport.
     */
    public final int index;

    public VendorCpuListProvider(int i) {
        this.index = i;
    }

    // Lazily loads the CPU list of the vendor selected by index
    @Override
    public final List getCpuList() {
        // ConfigHolder.configManager has to be set before the first call, or this throws
        // NullPointerException. A null result from loadCpuList is not cached, so the next call
        // tries the load again.
        ConfigManager configManager = ConfigHolder.configManager;
        switch (index) {
            case 0: // Allwinner
                if (configManager.allwinnerList == null) {
                    configManager.allwinnerList = configManager.loadCpuList("allwinner.json");
                }
                return configManager.allwinnerList;
            case 1: // Amlogic
                if (configManager.amlogicList == null) {
                    configManager.amlogicList = configManager.loadCpuList("amlogic.json");
                }
                return configManager.amlogicList;
            case 2: // Broadcom
                if (configManager.broadcomList == null) {
                    configManager.broadcomList = configManager.loadCpuList("broadcom.json");
                }
                return configManager.broadcomList;
            case 3: // HiSilicon
                if (configManager.hisiliconList == null) {
                    configManager.hisiliconList = configManager.loadCpuList("hisilicon.json");
                }
                return configManager.hisiliconList;
            case 4: // Marvell
                if (configManager.marvellList == null) {
                    configManager.marvellList = configManager.loadCpuList("marvell.json");
                }
                return configManager.marvellList;
            case 5: // MediaTek
                if (configManager.mediatekList == null) {
                    configManager.mediatekList = configManager.loadCpuList("mediatek.json");
                }
                return configManager.mediatekList;
            case 6: // Qualcomm
                if (configManager.qualcommList == null) {
                    configManager.qualcommList = configManager.loadCpuList("qualcomm.json");
                }
                return configManager.qualcommList;
            case 7: // Rockchip
                if (configManager.rockchipList == null) {
                    configManager.rockchipList = configManager.loadCpuList("rockchip.json");
                }
                return configManager.rockchipList;
            case 8: // Samsung
                if (configManager.samsungList == null) {
                    configManager.samsungList = configManager.loadCpuList("samsung.json");
                }
                return configManager.samsungList;
            case 9: // Spreadtrum
                if (configManager.spreadtrumList == null) {
                    configManager.spreadtrumList = configManager.loadCpuList("spreadtrum.json");
                }
                return configManager.spreadtrumList;
            default: // TI
                if (configManager.tiList == null) {
                    configManager.tiList = configManager.loadCpuList("ti.json");
                }
                return configManager.tiList;
        }
    }
}
