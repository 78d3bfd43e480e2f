/*
 * Binds a detector to one vendor by index and serves that vendor's CPU beans from lists cached on
 * the ConfigManager held in ConfigHolder. Index n selects cpuBeanList(n+1) and its JSON file,
 * which is loaded on first use.
 */
package cpuinfo;

import java.util.List;

import com.prilaren.deviceinfo.manager.ConfigManager;

import config.ConfigHolder;

public final class VendorCpuListProvider extends CpuDetector {
    /**
     * Vendor selector, fixed at construction; CpuDetector.detectAndReport reads it to choose both
     * its candidate extraction and its refinement case.
     */
    public final int index;

    public VendorCpuListProvider(int i) {
        this.index = i;
    }

    // Lazily loads the CPU list of the vendor selected by index
    @Override
    public final List getCpuList() {
        // The cache lives on the shared ConfigManager, so every provider with the same index
        // reuses one list. A load that returns null is retried on the next call.
        ConfigManager configManager = ConfigHolder.configManager;
        switch (index) {
            case 0: // Allwinner
                if (configManager.cpuBeanList1 == null) {
                    configManager.cpuBeanList1 = configManager.loadConfigList("allwinner.json");
                }
                return configManager.cpuBeanList1;
            case 1: // Amlogic
                if (configManager.cpuBeanList2 == null) {
                    configManager.cpuBeanList2 = configManager.loadConfigList("amlogic.json");
                }
                return configManager.cpuBeanList2;
            case 2: // Broadcom
                if (configManager.cpuBeanList3 == null) {
                    configManager.cpuBeanList3 = configManager.loadConfigList("broadcom.json");
                }
                return configManager.cpuBeanList3;
            case 3: // HiSilicon
                if (configManager.cpuBeanList4 == null) {
                    configManager.cpuBeanList4 = configManager.loadConfigList("hisilicon.json");
                }
                return configManager.cpuBeanList4;
            case 4: // Marvell
                if (configManager.cpuBeanList5 == null) {
                    configManager.cpuBeanList5 = configManager.loadConfigList("marvell.json");
                }
                return configManager.cpuBeanList5;
            case 5: // MediaTek
                if (configManager.cpuBeanList6 == null) {
                    configManager.cpuBeanList6 = configManager.loadConfigList("mediatek.json");
                }
                return configManager.cpuBeanList6;
            case 6: // Qualcomm
                if (configManager.cpuBeanList7 == null) {
                    configManager.cpuBeanList7 = configManager.loadConfigList("qualcomm.json");
                }
                return configManager.cpuBeanList7;
            case 7: // Rockchip
                if (configManager.cpuBeanList8 == null) {
                    configManager.cpuBeanList8 = configManager.loadConfigList("rockchip.json");
                }
                return configManager.cpuBeanList8;
            case 8: // Samsung
                if (configManager.cpuBeanList9 == null) {
                    configManager.cpuBeanList9 = configManager.loadConfigList("samsung.json");
                }
                return configManager.cpuBeanList9;
            case 9: // Spreadtrum
                if (configManager.cpuBeanList10 == null) {
                    configManager.cpuBeanList10 = configManager.loadConfigList("spreadtrum.json");
                }
                return configManager.cpuBeanList10;
            // Any index outside 0 to 9, negative ones included, falls here and gets the ti.json
            // list.
            default: // TI
                if (configManager.cpuBeanList11 == null) {
                    configManager.cpuBeanList11 = configManager.loadConfigList("ti.json");
                }
                return configManager.cpuBeanList11;
        }
    }
}
