/*
 * Captures Config as the type that ConfigCallback.onResult parses the downloaded config.json into;
 * the ConfigManager it keeps is only stored.
 */
package com.prilaren.deviceinfo.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.deviceinfo.config.Config;

/**
 * 服务器配置类型引用
 * 用于在 JSON 反序列化时指定配置类型
 */
class ServerConfigTypeReference extends TypeReference<Config> {
    
    /**
     * 配置管理器实例
     */
    final ConfigManager configManager;

    /**
     * 构造函数
     * 
     * @param configManager 配置管理器实例
     */
    public ServerConfigTypeReference(ConfigManager configManager) {
        super();
        this.configManager = configManager;
    }

}
