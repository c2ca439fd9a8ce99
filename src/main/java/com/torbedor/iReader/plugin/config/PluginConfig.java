/*
 * Exposes the host's fixed version code, 660, through one static getter.
 */
package com.torbedor.iReader.plugin.config;

/**
 * 插件配置：宿主应用的版本号
 */
public class PluginConfig {
    private static final int VERSION_CODE = 660;

    public static int getVersionCode() {
        return VERSION_CODE;
    }
}
