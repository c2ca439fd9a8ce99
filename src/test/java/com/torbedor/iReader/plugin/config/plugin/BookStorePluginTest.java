/*
 * Checks BookStorePlugin's routing in the order the page router uses it. match picks a page type
 * for an address, and getEntryName and getExtra are then asked with that type. The helpers build
 * each address from one fixed host and get the type again from match, so every entry and extra
 * check also depends on match. The loaded-plugin registry and the plugin's cached version are
 * static and shared by all tests, so both are reset after each test. The cache is reached by
 * reflection on its private field.
 */
package com.torbedor.iReader.plugin.config.plugin;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;

import com.torbedor.iReader.plugin.PluginManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Calls BookStorePlugin as the page router does: match, then getEntryName and getExtra with the
 * type that match gave.
 */
@RunWith(RobolectricTestRunner.class)
public class BookStorePluginTest {
    /**
     * Prefix for every address the helpers build; the tests vary only path and query.
     */
    private static final String HOST = "https://books.example.org";

    /**
     * JUnit makes a new test object for each test, so this instance is fresh each time, but the
     * version cache it reads is static and outlives it.
     */
    private final BookStorePlugin plugin = new BookStorePlugin();

    /**
     * Runs after every test, so a version that one test puts into the static registry or cache
     * cannot leak into later tests.
     */
    @After
    public void unloadPlugin() throws Exception {
        PluginManager.getLoadedDiffPlugin().remove(BookStorePlugin.PLUGIN_BOOKSTORE);
        // 0.0 counts as not yet read: in the cache test, match reads the registry again only after
        // the cache is set back to 0.0.
        setCachedVersion(0.0);
    }

    /**
     * The Bundle is empty, so there is no "url" extra and only the address decides the type.
     */
    private int match(String path) {
        return plugin.match(HOST + path, Uri.parse(HOST + path), new Bundle());
    }

    private String entryName(String path) {
        // match runs first and its type is passed on, as the router does.
        return plugin.getEntryName(HOST + path, Uri.parse(HOST + path), match(path));
    }

    private String extra(String path) {
        return plugin.getExtra(HOST + path, Uri.parse(HOST + path), match(path));
    }

    /**
     * get and set pass null as the object because the field is static; renaming the field fails
     * only at run time.
     */
    private static Field cachedVersion() throws Exception {
        Field field = BookStorePlugin.class.getDeclaredField("mBookStorePluginVersion");
        field.setAccessible(true);
        return field;
    }

    private static void setCachedVersion(double version) throws Exception {
        cachedVersion().set(null, version);
    }

    /**
     * Path and query work together: a rank page with isNative=true gives 1, with key PR9000 it
     * gives 4, and PR9000 on any other path gives 0.
     */
    @Test
    public void matchGivesEachPageType() {
        assertEquals(1, match("/zybk/rank/index?isNative=true"));
        assertEquals(1, match("/any/page?key=ch_male"));
        assertEquals(1, match("/any/page?ca=Book.GetList&sectionId=42"));
        assertEquals(1, match("/zybk/channel/booklist?sectionId=42"));
        assertEquals(1, match("/zybk/comic/index?act=zhuifan"));
        assertEquals(1, match("/zybk/yousheng/index?act=rank"));
        // An unknown ch_ key on the channel page still counts as a channel.
        assertEquals(1, match("/zybk/channel/index?key=ch_unlisted"));
        assertEquals(2, match("/zybk/category/index"));
        assertEquals(2, match("/zybook/u/p/book.php?key=1K1"));
        assertEquals(3, match("/zybk/category/filter?key=PR9000"));
        assertEquals(4, match("/zybk/rank/index?key=PR9000"));
        assertEquals(4, match("/zybk/api/rank/books"));
        assertEquals(11, match("/zybk/detail/index?key=club18B42"));
        assertEquals(0, match("/any/page?key=PR9000"));
    }

    @Test
    public void firstRuleToHitWins() {
        // The path alone gives category type 2, but the ch_male key makes it 1, so the channel
        // rule is tried first.
        assertEquals(1, match("/zybk/category/index?key=ch_male"));
    }

    @Test
    public void addressesNotHandledGiveZero() {
        assertEquals(0, match("/zybk/channel/index?key=FDA"));
        assertEquals(0, match("/zybk/channel/index?key=xx18B1"));
        // Adding ca=Book.GetList without a sectionId turns this channel address into 0.
        assertEquals(0, match("/zybk/channel/index?key=ch_unlisted&ca=Book.GetList"));
        // The news key belongs to the light glance plugin, so it is refused even with
        // isNative=true.
        assertEquals(0, match("/zybk/channel/index?isNative=true&key=" + LightGlancePlugin.NEWS_KEY));
        assertEquals(0, match("/zybk/rank/index?isNative=false&key=ch_male"));
        // sectionId must be digits: "bl-42" gives 0 where "42" gives 1.
        assertEquals(0, match("/any/page?ca=Book.GetList&sectionId=bl-42"));
        assertEquals(0, match("/any/page?ca=Book.GetList"));
        assertEquals(0, match("/zybk/comic/index?act=other"));
        // club18B must be followed by digits; an empty or non-numeric suffix, or no 18B, gives 0.
        assertEquals(0, match("/zybk/detail/index?key=club18B"));
        assertEquals(0, match("/zybk/detail/index?key=club18Bnull"));
        assertEquals(0, match("/zybk/detail/index?key=club42"));
    }

    @Test
    public void internalWebPageFollowsItsUrlExtra() {
        // The uri is the internal page itself, but the type 2 comes from the category address in
        // the "url" extra.
        Bundle param = new Bundle();
        param.putString("url", HOST + "/zybk/category/index");
        Uri uri = Uri.parse(BookStorePlugin.INTERNAL_WEBFRAGMENT);
        assertEquals(2, plugin.match(BookStorePlugin.INTERNAL_WEBFRAGMENT, uri, param));
    }

    @Test
    public void internalWebPageWithEmptyExtraKeepsUri() {
        Bundle param = new Bundle();
        Uri rank = Uri.parse(HOST + "/zybk/rank/index");
        // With no "url" extra the passed uri is used: a bare rank path gives 0 here though it
        // gives 4 as a direct address, while a channel key still gives 1.
        assertEquals(0, plugin.match(BookStorePlugin.INTERNAL_WEBFRAGMENT, rank, param));
        Uri channel = Uri.parse(HOST + "/zybk/rank/index?key=ch_male");
        assertEquals(1, plugin.match(BookStorePlugin.INTERNAL_WEBFRAGMENT, channel, param));
    }

    @Test
    public void entryNameNamesTheFragmentOfEachType() {
        assertEquals("VoiceRankFragment", entryName("/zybk/yousheng/index?act=rank"));
        // Only act=rank names a yousheng fragment.
        assertEquals("", entryName("/zybk/yousheng/index?act=zhuifan"));
        assertEquals("CartoonWatchingFragment", entryName("/zybk/comic/index?act=zhuifan"));
        assertEquals("", entryName("/any/page?key=ch_male"));
        assertEquals("CategoryFragment", entryName("/zybk/category/index"));
        assertEquals("", entryName("/zybk/category/filter"));
        assertEquals("BookRankFragment", entryName("/zybk/rank/index"));
        assertEquals("ClubDetailFragment", entryName("/zybk/detail/index?key=club18B42"));
        assertEquals("", entryName("/any/page"));
    }

    @Test
    public void extraCarriesStyleAndKey() {
        // Style depends on the key: ch_readClub gives 3, ch_male gives 1, and a page without a key
        // gets only the style.
        assertEquals("{\"style\":3,\"key\":\"ch_readClub\"}", extra("/any/page?key=ch_readClub"));
        assertEquals("{\"style\":1,\"key\":\"ch_male\"}", extra("/any/page?key=ch_male"));
        assertEquals("{\"style\":1}", extra("/zybk/rank/index"));
        assertEquals("{\"style\":4,\"key\":\"ch_readClub_detail\"}",
                BookStorePlugin.makeExtra("ch_readClub_detail").toString());
    }

    @Test
    public void nameAndVersionForThisHost() {
        assertEquals("pluginwebdiff_bookstore", plugin.getName());
        // The needed version is text, while the cached loaded version is a double.
        assertEquals("25", plugin.getVersion());
        assertEquals(1, match("/any/page?key=ch_readClub"));
    }

    @Test
    public void loadedPluginVersionIsReadAndCached() throws Exception {
        // A Double in the registry is cached as is.
        PluginManager.getLoadedDiffPlugin().put(BookStorePlugin.PLUGIN_BOOKSTORE, 2.5);
        assertEquals(4, match("/zybk/rank/index"));
        assertEquals(2.5, cachedVersion().get(null));

        PluginManager.getLoadedDiffPlugin().put(BookStorePlugin.PLUGIN_BOOKSTORE, "{\"version\":\"3.5\"}");
        match("/zybk/rank/index");
        // Once the cache holds 2.5, a new registry value is ignored until the cache is reset to
        // 0.0; the JSON's version string then gives 3.5.
        assertEquals(2.5, cachedVersion().get(null));
        setCachedVersion(0.0);
        match("/zybk/rank/index");
        assertEquals(3.5, cachedVersion().get(null));

        setCachedVersion(0.0);
        PluginManager.getLoadedDiffPlugin().put(BookStorePlugin.PLUGIN_BOOKSTORE, "not json");
        // Text that is not JSON leaves the cache at 0.0, and match still returns the type.
        assertEquals(4, match("/zybk/rank/index"));
        assertEquals(0.0, cachedVersion().get(null));
    }
}
