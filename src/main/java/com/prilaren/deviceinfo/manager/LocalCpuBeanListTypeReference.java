package com.prilaren.deviceinfo.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.deviceinfo.cpu.CpuBean;

import java.util.List;

/**
 * 本地 CPU Bean 列表类型引用
 * 用于在 JSON 反序列化时指定 CPU Bean 列表类型
 */
class LocalCpuBeanListTypeReference extends TypeReference<List<CpuBean>> {
    
    /**
     * 配置管理器实例
     */
    final ConfigManager configManager;

    /**
     * 构造函数
     * 
     * @param configManager 配置管理器实例
     */
    public LocalCpuBeanListTypeReference(ConfigManager configManager) {
        // Jackson reads List<CpuBean> from the generic superclass. It is used when the cached
        // config is newer than the bundled one.
        super();
        this.configManager = configManager;
    }

}
