package com.torbedor.iReader.plugin.config.plugin;

/**
 * 轻阅读资讯插件配置
 */
public class LightGlancePlugin {
    /**
     * The page key of the news channel, which the light glance plugin opens and the book store does not.
     */
    public static final String NEWS_KEY = "ch_news";
}
