package config;

import com.prilaren.deviceinfo.manager.ConfigManager;

/**
 * Holds the one device-info ConfigManager, which caches each vendor's CPU list.
 */
public final class ConfigHolder {
    public static final ConfigManager configManager = new ConfigManager();
}
