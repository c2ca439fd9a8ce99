package com.torbedor.iReader.plugin.config.plugin;

import static org.junit.Assert.assertNotNull;

import android.net.Uri;
import android.os.Bundle;

import com.torbedor.iReader.plugin.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the page router's part for one address: run with
 * {@code mvn -q test -Dtest=BookStorePluginExample -Durl=ADDRESS}, and with -DwebUrl=ADDRESS when
 * -Durl is the internal web page, and -DloadedVersion=TEXT for the loaded plugin's version.
 */
@RunWith(RobolectricTestRunner.class)
public class BookStorePluginExample {

    @Test
    public void open() {
        String url = System.getProperty("url");
        // Stop with a plain message when -Durl is missing, before any parsing.
        assertNotNull("give the page address with -Durl", url);
        Uri uri = Uri.parse(url);
        Bundle param = new Bundle();
        // The internal web page carries the real address in its "url" extra.
        param.putString("url", System.getProperty("webUrl"));

        // The app's plugin loader records the loaded bookstore plugin's version, here as JSON text.
        String loadedVersion = System.getProperty("loadedVersion");
        // Without -DloadedVersion the map is left as it was. The entry is never removed, so it
        // stays for the rest of the test run.
        if (loadedVersion != null) {
            PluginManager.getLoadedDiffPlugin().put(BookStorePlugin.PLUGIN_BOOKSTORE, loadedVersion);
        }

        BookStorePlugin plugin = new BookStorePlugin();
        // The later calls take this type even when it is 0, as the router would pass it on.
        int type = plugin.match(url, uri, param);
        System.out.println("plugin: " + plugin.getName() + ", needs version " + plugin.getVersion());
        System.out.println("type: " + type);
        System.out.println("entry: " + plugin.getEntryName(url, uri, type));
        System.out.println("extra: " + plugin.getExtra(url, uri, type));
    }
}
