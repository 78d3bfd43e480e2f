package com.prilaren.deviceinfo.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.deviceinfo.cpu.CpuBean;

import java.util.List;

/**
 * 资产 CPU Bean 列表 fallback 类型引用
 * 用于在 JSON 反序列化时指定 CPU Bean 列表类型（作为备选方案）
 */
class AssetCpuBeanListFallbackTypeReference extends TypeReference<List<CpuBean>> {
    
    /**
     * 配置管理器实例
     */
    final ConfigManager configManager;

    /**
     * 构造函数
     * 
     * @param configManager 配置管理器实例
     */
    public AssetCpuBeanListFallbackTypeReference(ConfigManager configManager) {
        // This captures the same List<CpuBean> type. It is used only for the retry from assets
        // when the first load gives null or an empty list.
        super();
        this.configManager = configManager;
    }

}
