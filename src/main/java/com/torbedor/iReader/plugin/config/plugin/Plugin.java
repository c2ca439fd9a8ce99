package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;

/**
 * 插件配置：页面路由问它是否处理一个页面地址，再问要打开的插件碎片和附加参数
 */
public abstract class Plugin {

    /**
     * The name of the plugin that this config opens.
     */
    public abstract String getName();

    /**
     * Returns the page type of the address, or 0 when this plugin does not handle it.
     */
    public abstract int match(String url, Uri uri, Bundle param);

    /**
     * Returns the name of the plugin fragment for a page type that match gave.
     */
    protected abstract String getEntryName(String url, Uri uri, int type);

    /**
     * Returns the extra handed to the plugin fragment for a page type that match gave.
     */
    protected abstract String getExtra(String url, Uri uri, int type);

    /**
     * The plugin version that this host needs.
     */
    public abstract String getVersion();
}
