/*
 * Decides whether a book-store page request should open a native plugin screen, and which screen.
 * match() first takes the real page address from the bundle when the request targets the internal
 * web fragment route. It then reads the loaded plugin version once into a static cache and tests
 * the query parameters key, ca, sectionId, isNative and act, along with URL path fragments, in a
 * fixed order. It returns a type code: 1 for list, channel and book-list pages, 2 for category, 3
 * for category filter, 4 for rank, 11 for club detail, and 0 when no rule applies. getEntryName()
 * turns that type into a fragment name, and getExtra()/makeExtra() build a JSON payload holding
 * the style and the key. SUPPORT_KEY is filled once in the static block, and every match() call
 * also adds ch_vip and ch_selfPub_index to it.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torbedor.iReader.plugin.PluginManager;
import com.torbedor.iReader.plugin.config.PluginConfig;
import com.torbedor.iReader.tools.LOG;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 精品书城
 */
public class BookStorePlugin extends Plugin {
    /**
     * Returned by getName() and also used as the lookup key into
     * PluginManager.getLoadedDiffPlugin() when match() reads the plugin version.
     */
    public static final String PLUGIN_BOOKSTORE = "pluginwebdiff_bookstore";

    /**
     * When match() receives exactly this route string, the page address to test is taken from the
     * bundle's "url" entry instead.
     */
    public static final String INTERNAL_WEBFRAGMENT = "page://main/com.torbedor.iReader.ui.fragment.WebFragment";

    /**
     * Static cache shared by all instances, where 0.000 means "not read yet"; match() keeps
     * retrying the lookup until a non-zero value is stored.
     */
    private static Double mBookStorePluginVersion = 0.000;

    /**
     * Key table for match(): a true value makes match() return 1 at once. A false value blocks the
     * generic channel-page rule, which accepts only keys that are absent or true. Keys missing
     * from the map give null and so fall through to the later URL-based rules.
     */
    private static final HashMap<String, Boolean> SUPPORT_KEY = new HashMap<String, Boolean>();

    static {
        //书城首页频道支持
        SUPPORT_KEY.put("ch_feature_feed", true);// 「推荐」feed
        SUPPORT_KEY.put("ch_feature", true); //「推荐」老模板
        SUPPORT_KEY.put("ch_male", true);// 「男生」
        SUPPORT_KEY.put("ch_female", true);//「女生」
        SUPPORT_KEY.put("ch_publish", true);//「出版」
        SUPPORT_KEY.put("ch_cartoon", true); //「动漫」
        SUPPORT_KEY.put("ch_femaleAncRoman", true); //「古代言情」
        SUPPORT_KEY.put("ch_femaleModRoman", true); //「现代言情」
        SUPPORT_KEY.put("ch_maleFant", true);   //「玄幻仙侠」
        SUPPORT_KEY.put("ch_maleCity", true);//「都市言情」
        SUPPORT_KEY.put("ch_pubForLiter", true); //出版-书单-「文学」
        // Evaluated once, at class load. With version code 639 the value is false, so
        // "ch_readClub" passes neither the direct-key rule nor the channel-page rule; with 640 or
        // more it returns 1.
        SUPPORT_KEY.put("ch_readClub", PluginConfig.getVersionCode() >= 640); // 「读书圈」

        SUPPORT_KEY.put("PR1300", true); // 「书店」排行榜
        SUPPORT_KEY.put("PR1567", true); // 「女生」- 社区版书库
        SUPPORT_KEY.put("PR1568", true); // 「网文」- 社区版书库
        SUPPORT_KEY.put("PR1569", true); // 「男生」- 社区版书库
        SUPPORT_KEY.put("PR1570", true); //「网文」- 社区版书库
        SUPPORT_KEY.put("TC9", true); // 「出版」
        SUPPORT_KEY.put("TC8", true); // 「动漫」
        SUPPORT_KEY.put("TC5", true); // 「女生」
        SUPPORT_KEY.put("TC6", true); // 「男生」
        SUPPORT_KEY.put("TC11", true); // 「网文」

        SUPPORT_KEY.put("ch_net", true); // 「精选」
        SUPPORT_KEY.put("ceshi-hk", true); // 「json书店」 自有书城
        SUPPORT_KEY.put("csbd-xys", true); // 「锁定书店」 自有书城
        SUPPORT_KEY.put("cs_recser", true); // 「服务推荐」 自有书城
        SUPPORT_KEY.put("ch_male_v2", true); // 「男生」
        SUPPORT_KEY.put("ch_female_v2", true); // 「女生」
        SUPPORT_KEY.put("ch_publish_v2", true); // 「出版」
        SUPPORT_KEY.put("ch_cartoon_v2", true); // 「动漫」
        SUPPORT_KEY.put("ch_magezine", true); // 「杂志」
        SUPPORT_KEY.put("ch_free", true); // 「免费」
        SUPPORT_KEY.put("PR109", true); // 图标-「文学」
        SUPPORT_KEY.put("ch_pub_xiaoshuo", true); // 小说-「文学」
        SUPPORT_KEY.put("PR504", true); // 小说-「文学」
        SUPPORT_KEY.put("ch_pub_duxinshu", true); // 小说-「文学」
        SUPPORT_KEY.put("ch_pub_yingxiao", true); // 商业理财-财经
        SUPPORT_KEY.put("ch_pub_zhuanqian", true); // 商业理财-财经
        SUPPORT_KEY.put("ch_pub_yuer", true); // 亲子育儿-亲子
        SUPPORT_KEY.put("ch_pub_liangxing", true); // 亲子育儿-亲子
        SUPPORT_KEY.put("ch_pub_junshi", true); // 人文历史
        SUPPORT_KEY.put("ch_pubJingguan", true); // 人文历史
        SUPPORT_KEY.put("ch_pubLizhi", true); // 人文历史
        SUPPORT_KEY.put("PR105", true); // 人文历史 - 社科
        SUPPORT_KEY.put("ch_pub_lishi", true); // 人文历史 - 社科
        // HashMap.put on a key that is already present replaces its value. Both values here are
        // true, so the map does not change. The same holds for the repeated PR109, PR148, PR1753,
        // PR1787, ch_earclub and ch_earclub_test entries.
        SUPPORT_KEY.put("PR504", true); // 人文历史 - 社科
        SUPPORT_KEY.put("ch_pub_zhichang", true); // 人文历史 - 社科
        SUPPORT_KEY.put("ch_pubKeji", true); // 人文历史 - 社科
        SUPPORT_KEY.put("ch_pubShenghuo", true); // 休闲娱乐-生活
        SUPPORT_KEY.put("ch_pubWenxue", true); // 休闲娱乐-生活
        SUPPORT_KEY.put("4B140", true); // 休闲娱乐-生活
        SUPPORT_KEY.put("PR1500", true); // 热门-「男生」
        SUPPORT_KEY.put("PR983", true); // 热门-「男生」
        SUPPORT_KEY.put("0B211", true); // 热门-「男生」
        SUPPORT_KEY.put("0B111", true); // 排行-「男生」
        SUPPORT_KEY.put("ch_pubSale", true); // 排行-「男生」
        SUPPORT_KEY.put("4B143", true); // 排行-「男生」
        SUPPORT_KEY.put("ch_7.0qiwen", true); // 排行-「男生」
        SUPPORT_KEY.put("PR087", true); // 男-干货推荐
        SUPPORT_KEY.put("PR088", true); // 男-干货推荐
        SUPPORT_KEY.put("4B142", true); // 男-干货推荐
        SUPPORT_KEY.put("PR109", true); // 女-干货推荐
        SUPPORT_KEY.put("PR148", true); // 男-畅销
        SUPPORT_KEY.put("PR147", true); // 男-柬埔寨
        SUPPORT_KEY.put("PR961", true); // 男-编辑推荐
        SUPPORT_KEY.put("PR909", true); // 男-排行扉页-本月热销
        SUPPORT_KEY.put("0B213", true); // 女-编辑推荐
        SUPPORT_KEY.put("PR323", true); // 女-畅销
        SUPPORT_KEY.put("4B160", true); // 女-风格流派
        SUPPORT_KEY.put("PR1443", true); // 女-排行
        SUPPORT_KEY.put("PR265", true);// 出版-排行
        SUPPORT_KEY.put("PR183", true); // 女-力荐
        SUPPORT_KEY.put("PR148", true); // 女-热阅
        SUPPORT_KEY.put("PR1432", true); // 女-新人
        SUPPORT_KEY.put("PR795", true); // 男-冷门佳作
        SUPPORT_KEY.put("ch_femaleFree", true); // 女-免费
        SUPPORT_KEY.put("PR121", true); // 动漫tab 精选
        SUPPORT_KEY.put("PR1378", true); // 女-「最近更新」tab
        SUPPORT_KEY.put("4B800", true); // 男-「用户推荐」tab
        SUPPORT_KEY.put("4B141", true); // 女-每日更新
        SUPPORT_KEY.put("PR237", true); // 男-「会员福利」
        SUPPORT_KEY.put("4B364", true); // 男-免费
        SUPPORT_KEY.put("PR1275", true); // 女-特约连载
        SUPPORT_KEY.put("PR1539", true); // 新的女生频道二级页
        SUPPORT_KEY.put("PR477", true); // 男-一级排行
        SUPPORT_KEY.put("PR1527", true); // 男-畅销点击
        SUPPORT_KEY.put("PR1528", true); // 男-收藏点击
        SUPPORT_KEY.put("PR1529", true); // 男-打赏点击
        SUPPORT_KEY.put("PR1530", true); // 女-畅销点击
        SUPPORT_KEY.put("PR1535", true); // 女-收藏点击
        SUPPORT_KEY.put("PR1533", true); // 女-打赏点击
        SUPPORT_KEY.put("PR1537", true); // 出版-排行点击
        SUPPORT_KEY.put("ch_freecomic7.2", true); // 免费漫画

        //////------------- 特价 start ---------------/////////////
        SUPPORT_KEY.put("PR1644", true); // 特价
        SUPPORT_KEY.put("PR1643", true); // 特价
        SUPPORT_KEY.put("PR1642", true); // 特价
        SUPPORT_KEY.put("PR1641", true); // 特价
        SUPPORT_KEY.put("PR1640", true); // 特价
        SUPPORT_KEY.put("PR1639", true); // 特价
        //////------------- 特价 end -----------------/////////

        //////------------- 书荒 start ---------------/////////////
        //////male
        SUPPORT_KEY.put("PR1603", true); // 书荒
        SUPPORT_KEY.put("PR1602", true); // 书荒
        SUPPORT_KEY.put("PR1601", true); // 书荒
        SUPPORT_KEY.put("PR1600", true); // 书荒
        SUPPORT_KEY.put("PR1599", true); // 书荒
        //////female
        SUPPORT_KEY.put("PR1598", true); // 书荒
        SUPPORT_KEY.put("PR1597", true); // 书荒
        SUPPORT_KEY.put("PR1596", true); // 书荒
        //////output
        SUPPORT_KEY.put("PR1645", true); // 书荒
        //////------------ 书荒 end -------------/////////

        SUPPORT_KEY.put("ch_earclub", true);
        SUPPORT_KEY.put("ch_earclub_test", true);

        //////////---------------自出版 start --------------/////////////
        SUPPORT_KEY.put("ch_selfPub_indexxinshu", true);   //自出版 精选
        SUPPORT_KEY.put("ch_selfPub_indexxianmian", true);   //自出版 精选 线下检面
        SUPPORT_KEY.put("ch_selfPub_indexqianyue", true);   //自出版 精选 签约活动
        SUPPORT_KEY.put("ch_selfPub_indexyue", true);   //自出版 精选 阅好书
        //////////---------------自出版 end --------------/////////////

        //////////---------------网文 书单 start --------------/////////////
        SUPPORT_KEY.put("PR1577", true); // 「女生」
        SUPPORT_KEY.put("PR1549", true); // 「网文」
        SUPPORT_KEY.put("PR1742", true); // 「网文」
        SUPPORT_KEY.put("PR1743", true); // 「网文」
        //////////---------------网文 书单 end --------------/////////////

        ////----------start ----书城一级分类页--
        SUPPORT_KEY.put("PR1531", true); // 男生一级分类
        SUPPORT_KEY.put("PR1532", true); // 女生一级分类
        ////----------end --------------------------------------------------

        ////----------start ----杂志改版
        SUPPORT_KEY.put("PR1753", true); // 男生杂志
        SUPPORT_KEY.put("PR1787", true); // 女生杂志
        ////----------end --------------------------------------------------

        //////////---------------免费听书频道 start --------------/////////////
        SUPPORT_KEY.put("PR1753", true); // 「男生」频道
        SUPPORT_KEY.put("PR1787", true); // 「女生」频道
        SUPPORT_KEY.put("ch_earclub", true); // 听书频道
        SUPPORT_KEY.put("ch_earclub_test", true); // 听书频道
        //////////---------------免费听书频道 end --------------/////////////

        //////////---------------免费动漫频道 start --------------/////////////
        SUPPORT_KEY.put("ch_comiccolumn", true); // 动漫频道
        //////////---------------免费动漫频道 end --------------/////////////

        //////////---------------自出版 特价 start --------------/////////////
        SUPPORT_KEY.put("ch_selfPub_indextejia", true);   //自出版 特价
        //////////---------------自出版 特价 end --------------/////////////

        //////////---------------女生特价 特价 start --------------/////////////
        SUPPORT_KEY.put("PR1754", true);   //女生特价
        //////////---------------女生特价 特价 end --------------/////////////

        //////////---------------月票 现代经典 古代言情  男生干货推荐 start --------------/////////////
        SUPPORT_KEY.put("PR1786", true);
        //////////---------------月票 现代经典 古代言情 男生干货推荐 end --------------/////////////

        //////////---------------出版 排行 死亡投票 大神经典 start --------------/////////////
        SUPPORT_KEY.put("0B212", true);
        SUPPORT_KEY.put("PR1784", true);
        //////////---------------出版 死亡投票 大神经典 排行 PR1784  end --------------/////////////

        //////////---------------男生频道 日常活动 PR1740  start --------------/////////////
        SUPPORT_KEY.put("PR1740", true);
        //////////---------------男生频道 日常活动 PR1740  end --------------/////////////

        //////////---------------出版排行点击pb 排行点击 PR1750  start --------------/////////////
        SUPPORT_KEY.put("PR1750", true);
        //////////---------------出版排行点击pb 排行点击 PR1750  end --------------/////////////

        //////////---------------热门畅销点击 start --------------/////////////
        SUPPORT_KEY.put("PR1652", true); // 「女生」
        SUPPORT_KEY.put("PR1653", true); // 「网文」
        //////////---------------热门畅销点击 end --------------/////////////

        //////////---------------热门最新活动运营位 start --------------/////////////
        SUPPORT_KEY.put("PR3897", true); // 「女生」
        //////////---------------热门最新活动运营位 end --------------/////////////

        //////////---------------男生点击 start --------------/////////////
        SUPPORT_KEY.put("PR1505", true); // 「男生」
        //////////---------------male点击 end --------------/////////////

        //////////---------------网文重构 新渠道 start --------------/////////////
        SUPPORT_KEY.put("PR1781", true); // 「网文」
        SUPPORT_KEY.put("PR1782", true); // 「网文」
        //////////---------------网文重构 新渠道 end --------------/////////////

        SUPPORT_KEY.put("pluhw_pub", true); // 出版方

        ////----------start ----内置网页---
        SUPPORT_KEY.put("CPhuazhangtuwen01", false); //图文会员购买页
        // Entries mapped to false are never accepted through the key table or the channel-page
        // rule. "1K1" can still give type 2 through the book.php path check, because that check
        // does not consult this map.
        SUPPORT_KEY.put("1P1", false); //PDF阅读器
        SUPPORT_KEY.put("1K1", false);
        ////-----end----------------------------------------------------

        SUPPORT_KEY.put("4BISBN1", false);// 知识服务
        SUPPORT_KEY.put("PR1964", false); // 「网文」
        SUPPORT_KEY.put("PR1981", false); // 「网文」
        SUPPORT_KEY.put("FDA", false); // 「开放书城」
    }

    @Override
    public String getName() {
        // Same constant used as the version lookup key in match().
        return PLUGIN_BOOKSTORE;
    }

    @Override
    public int match(String url, Uri uri, Bundle param) {
        // The caller must pass a non-null bundle whenever the URL equals the internal route. If
        // the bundle has no "url", url becomes null or empty, every path-based rule below fails,
        // and only the query parameters of the original uri can still match.
        if (INTERNAL_WEBFRAGMENT.equals(url)) {
            url = param.getString("url");
            try {
                if (!TextUtils.isEmpty(url)) {
                    // A parse failure is logged and uri keeps the value passed in, while url
                    // already holds the new string.
                    uri = Uri.parse(url);
                }
            } catch (Exception e) {
                LOG.e(e.getMessage());
            }
        }

        // The cached Double is unboxed for this comparison. The lookup runs only while the cache
        // is still 0, so a missing or unparseable value leaves 0 and is retried on the next call.
        if (mBookStorePluginVersion == 0.000) {
            // The stored value is either a Double, used directly, or an object whose toString() is
            // JSON with a "version" field. optString returns "" when that field is absent,
            // Double.valueOf("") then throws, the catch ignores it, and the cache stays 0.
            Object objectBookStorePluginVersion = PluginManager.getLoadedDiffPlugin().get(PLUGIN_BOOKSTORE);
            if (objectBookStorePluginVersion != null) {
                if (objectBookStorePluginVersion instanceof Double) {
                    mBookStorePluginVersion = (Double) objectBookStorePluginVersion;
                } else {
                    try {
                        String version = new JSONObject(objectBookStorePluginVersion.toString()).optString("version");
                        if (version != null) {
                            mBookStorePluginVersion = Double.valueOf(version);
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        }


        // 「vip升级」 -- 样式一
        SUPPORT_KEY.put("ch_vip", true);

        // 经典集 -- 样式一
        SUPPORT_KEY.put("ch_selfPub_index", true);

        // With a null uri no rule can run, so the method returns 0 without looking at the URL
        // path.
        if (uri != null) {
            String key = uri.getQueryParameter("key");
            if (LightGlancePlugin.NEWS_KEY.equals(key)) {
                // This check comes before every other rule, so this key yields 0 whatever the
                // other parameters say.
                return 0;

            }
            String ca = uri.getQueryParameter("ca");
            String sectionId = uri.getQueryParameter("sectionId");
            String nativeKey = uri.getQueryParameter("isNative");
            String act = uri.getQueryParameter("act"); //有声书 未完结的书过滤
            // 分类过滤页 --全部最热最新
            if ("false".equals(nativeKey)) {
                // The isNative flag outranks the key table: isNative=false gives 0 even for a key
                // mapped to true in SUPPORT_KEY.
                return 0;
            }
            // 首页频道或者活动运营位网页跳转到插件
            if ("true".equals(nativeKey)) {
                return 1;
            }

            // Support key列表页  -- 样式一
            if (SUPPORT_KEY.get(key) != null && SUPPORT_KEY.get(key).booleanValue() == true) {
                // get() is called twice, and the null test before the unboxing keeps absent keys
                // from throwing.
                return 1;
            }
            // 书单页面
            if ( ("Book.GetList".equals(ca) || (!TextUtils.isEmpty(url) && url.contains("/zybk/channel/booklist")))  //目前书单栏目页返回带上sectionId
                    && !TextUtils.isEmpty(sectionId)
                    && !(sectionId.contains("bl-")) ) {
                // Book-list rule: ca=Book.GetList, or a URL containing /zybk/channel/booklist,
                // together with a non-empty sectionId that does not contain "bl-". For example,
                // ca=Book.GetList&sectionId=123 gives 1, while sectionId=bl-5 falls through to the
                // next rules.
                return 1;
            }
            // 未完结的专辑过滤
            if ( !TextUtils.isEmpty(url) && (url.contains("/zybk/comic/index") || url.contains("/zybk/yousheng/index"))) {
                if (!TextUtils.isEmpty(act) && (act.equals("catebook") || act.equals("category") || act.equals("rank") || act.equals("zhuifan"))) {
                    // Applies only to comic or audio index URLs with one of these four act values.
                    // For example, .../zybk/yousheng/index?act=rank gives 1, and getEntryName then
                    // returns VoiceRankFragment. Any other act value falls through.
                    return 1;
                }
            }
            // 频道页 -- 样式一
            if (!TextUtils.isEmpty(key) && !key.contains("17B") && !key.contains("18B") && !key.contains("20B") && !key.equals("PR343") && !key.contains("130B")
                    && !TextUtils.isEmpty(url) && (url.contains("/zybk/channel/index?") || url.contains("zybk/api/channel/list?")) && TextUtils.isEmpty(ca)
                    && (SUPPORT_KEY.get(key) == null || SUPPORT_KEY.get(key).booleanValue() == true)) {
                // Generic channel rule for channel index or channel list URLs that carry no ca
                // parameter. Keys containing 17B, 18B, 20B or 130B, and the key PR343, are
                // excluded. For example, key=PR9999 on /zybk/channel/index?key=PR9999 gives 1
                // because the key is absent from the map, while key=FDA is refused because it is
                // mapped to false.
                return 1;

            }
            // The path rules below run only after every type-1 rule has failed, so a URL that also
            // satisfies an earlier rule returns 1 instead.
            if ( !TextUtils.isEmpty(url) ) {
                // 分类页
                if (url.contains("/zybk/category/index") || (url.contains("/zybook/u/p/book.php") && "1K1".equals(key))) {
                    // The book.php path counts as a category page only with key=1K1, even though
                    // that key is mapped to false in SUPPORT_KEY.
                    return 2;
                }
                // 分类二级页
                if (url.contains("/zybk/category/filter")) {
                    // getEntryName has no branch for type 3 and returns "" for it.
                    return 3;
                }
                // 排行页, add /zybk/api/rank/books 远程查询插件
                if (url.contains("/zybk/rank/index") || url.contains("/zybk/api/rank/books") || url.contains("/zybk/rank/books")) {
                    // Each of these three rank paths gives 4, which getEntryName maps to
                    // BookRankFragment.
                    return 4;
                }
                // 精品书城俱乐部创建页面
                if ( url.contains("/zybk/detail/index")) {
                    // Re-reads the same key, which is needed because url may have come from the
                    // bundle. Keys containing 18B were kept out of the channel rule above, so they
                    // can reach this check.
                    key = uri.getQueryParameter("key");
                    if (key != null) {
                        if (key.contains("18B")) {
                            String tmp = key.substring(key.indexOf("18B") + 3);
                            if (!TextUtils.isEmpty(tmp) && !"NULL".equalsIgnoreCase(tmp)) {
                                // Needs text after the first "18B". For example, key=abc18B42
                                // leaves "42" and returns 11, while key=18BNULL or key=abc18B
                                // leave "NULL" or "" and end at 0.
                                return 11;
                            }
                        }
                    }
                }
            }
        }
        // Reached when uri is null or when no rule matched.
        return 0;

    }

    @Override
    protected String getEntryName(String url, Uri uri, int type) {
        // For type 1, a yousheng URL with act=rank maps to the audio rank fragment. The zhuifan
        // check runs only when the URL is not a yousheng index, so a yousheng URL with act=zhuifan
        // gets "". All other type-1 requests fall through to "".
        if (type == 1) {
            if (!TextUtils.isEmpty(url) && url.contains("/zybk/yousheng/index") && uri != null) {
                String act = uri.getQueryParameter("act");
                if ("rank".equals(act)) {
                    return "VoiceRankFragment";             //有声书排行榜  返回碎片名称
                }
            } else if (uri != null) {
                String act = uri.getQueryParameter("act");
                if ("zhuifan".equals(act)) {
                    return "CartoonWatchingFragment";       //连载漫画  返回碎片名称
                }
            }
        }

        if (type == 2) {
            return "CategoryFragment";                      //分类页
        }

        if (type == 4) {
            return "BookRankFragment";                      //排行
        }

        if (type == 11) {
            return "ClubDetailFragment";                      //俱乐部创建
        }

        // Returned for type 3, for unmatched type-1 requests and for any unknown type.
        return "";
    }

    @Override
    protected String getExtra(String url, Uri uri, int type) {
        // Needs a non-null uri, since getQueryParameter is called on it directly. A missing key
        // gives null, and JSONObject.put with a null value stores nothing, so the extra then holds
        // only "style".
        String key = uri.getQueryParameter("key");
        return makeExtra(key).toString();
    }

    @Override
    public String getVersion() {
        // Returns "25" while the host version code is below 700, and "2147483647" from 700 on.
        return String.valueOf(PluginConfig.getVersionCode() < 700 ? 25 : Integer.MAX_VALUE);
    }

    /**
     * Style defaults to 1, and the feature and PR1300 branch keeps it at 1. ch_readClub gives 3
     * and ch_readClub_detail gives 4, so makeExtra("ch_readClub") yields
     * {"style":3,"key":"ch_readClub"}. A JSONException is logged, and the object built so far is
     * returned.
     */
    public static JSONObject makeExtra(String key) {
        JSONObject extra = new JSONObject();
        try {
                int style = 1;
                if ("ch_feature".equals(key) || "ch_feature_feed".equals(key) || "PR1300".equals(key)) {
                    style = 1;
                } else if ("ch_readClub".equals(key)) {
                    style = 3;
                } else if ("ch_readClub_detail".equals(key)) {
                    style = 4;
                }
                extra.put("style", style);
                extra.put("key", key);
        } catch (Exception e) {
            LOG.e(e.getMessage());
        }
        return extra;
    }
}
