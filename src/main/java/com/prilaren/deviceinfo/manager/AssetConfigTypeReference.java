/*
 * Captures Config as the generic target so that JsonUtil can parse the bundled config.json for
 * loadConfigList; the ConfigManager it keeps is only stored.
 */
package com.prilaren.deviceinfo.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.deviceinfo.config.Config;

/**
 * 资产配置类型引用
 * 用于在 JSON 反序列化时指定配置类型
 */
class AssetConfigTypeReference extends TypeReference<Config> {
    
    /**
     * 配置管理器实例
     */
    final ConfigManager configManager;

    /**
     * 构造函数
     * 
     * @param configManager 配置管理器实例
     */
    public AssetConfigTypeReference(ConfigManager configManager) {
        super();
        this.configManager = configManager;
    }

}
