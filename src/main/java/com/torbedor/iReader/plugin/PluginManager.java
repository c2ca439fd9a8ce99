package com.torbedor.iReader.plugin;

import java.util.HashMap;

/**
 * 插件管理：记录已加载的差分插件
 */
public class PluginManager {

    /**
     * Plugin name to its version: a Double, or JSON text carrying a "version" string. The app's
     * plugin loader fills it.
     */
    private static final HashMap<String, Object> LOADED_DIFF_PLUGIN = new HashMap<String, Object>();

    /**
     * Returns the live map, not a copy, so a put or remove here changes what every later reader
     * sees.
     */
    public static HashMap<String, Object> getLoadedDiffPlugin() {
        return LOADED_DIFF_PLUGIN;
    }
}
