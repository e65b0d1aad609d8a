/*
 * Seeds the session store, then drives the store and goods screens. setUp makes the logged-in user
 * and a friend follow each other, and gives a store twelve goods with one SKU each. It also fills
 * in a mall goods record with one priced detail row. The first test finds the store from the
 * nearby-store map, checks its name and distance, pages its goods grid from 10 to 12, and opens
 * the last item. The second test opens a store item and then the mall item, shares each to the
 * friend, and checks that clicking the chat card reopens the details.
 */
package com.zl5555.zanliao.ui.news;

import static com.zl5555.zanliao.Session.map;
import static com.zl5555.zanliao.Ui.text;
import static com.zl5555.zanliao.ui.news.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zl5555.server.Store;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.community.activity.GoodsDetailsActivity;
import com.zl5555.zanliao.ui.homepage.ui.GdMapSearchActivity;
import com.zl5555.zanliao.ui.store.ui.CheckJoinStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Map;

/** A store's goods, and goods shared to a friend in a chat. */
@RunWith(AppTestRunner.class)
public class StoreGoodsTest {

    /**
     * store is a row named in "stores" and mall a row named in "goods". setUp adds fields to both,
     * and the tests read their ids.
     */
    private Map<String, Object> store, mall;

    @Before
    public void setUp() {
        Store db = Session.store();
        Map<String, Object> friend = person("13813500022", "小雨");
        Map<String, Object> me = Session.loginAs("13813500021", "阿明");
        // Each follow row is inserted only when an identical row is missing. This gives a follow
        // in both directions without duplicates, even though setUp runs before every test.
        for (Map<String, Object> f : list(map("userId", me.get("id"), "otherId", friend.get("id")), map("userId", friend.get("id"), "otherId", me.get("id")))) {
            if (db.where("follows", r -> r.equals(f)).isEmpty()) db.insert("follows", f);
        }
        store = named("stores", "巷口便利店");
        store.putAll(map("logo", "", "pic", "", "latitude", "39.9050", "longitude", "116.4080", "address", "东长安街1号"));
        // Goods are seeded only when the store has none, so the total stays 12, which the paging
        // checks in the first test rely on.
        if (db.where("storeGoods", "storeId", store.get("id")).isEmpty()) {
            for (int i = 1; i <= 12; i++) {
                // Item i is named 零食i and has one SKU with id "13500" + i, priced i + ".50". For
                // example, i = 1 gives SKU "135001", the _data used by the share test, and i = 12
                // gives "12.50".
                db.insert("storeGoods", map("storeId", store.get("id"), "name", "零食" + i, "pic", "", "albumPics", "",
                        "detailHtml", "<p>好吃</p>", "transfee", "0", "skus", list(map("id", "13500" + i, "pic", "",
                                "sp1", "袋装", "sp2", "100g", "salePrice", i + ".50", "stock", "30"))));
            }
        }
        mall = named("goods", "纯棉T恤");
        // The mall item has a single detail row priced 59.00, and its planId "31" matches the
        // _extend sent when the share test opens it.
        mall.putAll(map("goodsName", "纯棉T恤", "planId", "31", "goodsCover", "", "goodsPic", "", "deliverPrice", "0",
                "startDate", "1577808000000", "endDate", "4102358400000", "address", "北京市", "goodsDetailsList",
                list(map("id", "135031", "goodsDetailValue1", "白色", "goodsDetailValue2", "M", "salePrice", "59.00",
                        "shopPrice", "99.00", "actualSalesCount", "1", "remaindSalesCount", "50"))));
    }

    @Test
    public void aStoresGoodsPagedAndOpened() {
        GdMapSearchActivity map = open(GdMapSearchActivity.class, new Intent().putExtra("_type", "findStore"));
        RecyclerView stores = map.findViewById(R.id.recyclerView_gd_map_search_near_store);
        Ui.waitFor(() -> stores.getAdapter().getItemCount() > 0);
        map.findViewById(R.id.btn_gd_map_search_check_near_store).performClick();
        tapRow(map, R.id.recyclerView_gd_map_search_near_store, "巷口便利店");
        CheckJoinStoreActivity shop = next(map);
        assertEquals("巷口便利店", text(shop, R.id.btn_check_join_store_back));
        String distance = text(shop, R.id.tv_check_join_store_distance);
        // The distance must have the form digits, point, two digits, "m" (e.g. "812.37m") and must
        // also be among the texts read from the store list, so both screens show the same figure.
        assertTrue(distance, distance.matches("\\d+\\.\\d\\dm") && Ui.texts(stores).contains(distance));
        RecyclerView grid = shop.findViewById(R.id.recyclerView_fragment_layout);
        // Only 10 of the 12 goods are expected at first; the large scroll below must bring the
        // total to 12, which proves a second page is loaded.
        Ui.waitFor(() -> grid.getAdapter().getItemCount() == 10 && grid.getChildCount() > 0);
        assertTrue(Ui.texts(grid).containsAll(list("零食1", "\u00a51.50", "零食2")));
        grid.scrollBy(0, 100000);
        Ui.waitFor(() -> grid.getAdapter().getItemCount() == 12);
        // A second scroll to the end brings 零食12, the last appended row, on screen before it is
        // tapped.
        grid.scrollBy(0, 100000);
        tapRow(shop, R.id.recyclerView_fragment_layout, "零食12");
        GoodsDetailsActivity goods = next(shop);
        Ui.waitFor(() -> text(goods, R.id.tv_goods_details_name).equals("零食12"));
        // The SKU price "12.50" is expected with its trailing zero dropped.
        assertEquals("\u00a512.5", text(goods, R.id.tv_goods_details_price));
    }

    @Test
    public void shareGoodsToAFriend() {
        // The first goods row of the store is expected to be 零食1, since names[0] checks for that
        // name.
        Map<String, Object> snack = Session.store().where("storeGoods", "storeId", store.get("id")).get(0);
        // The store item is opened with _type "store", its id, the store id as _extend and SKU
        // "135001" as _data. The mall item is opened with _type "1", its id and plan "31".
        Intent[] opened = {
                new Intent().putExtra("_type", "store").putExtra("_id", (String) snack.get("id"))
                        .putExtra("_extend", (String) store.get("id")).putExtra("_data", "135001"),
                new Intent().putExtra("_type", "1").putExtra("_id", (String) mall.get("id")).putExtra("_extend", "31")};
        String[] names = {"零食1", "纯棉T恤"}, prices = {"\u00a51.5", "\u00a559.0"};
        // The test expects the store item's name in the name view and the mall item's name in the
        // description view.
        int[] nameViews = {R.id.tv_goods_details_name, R.id.tv_goods_details_desc};
        for (int i = 0; i < 2; i++) {
            // at is an effectively final copy of i, which the lambdas below need.
            int at = i;
            GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, opened[i]);
            Ui.waitFor(() -> text(goods, nameViews[at]).equals(names[at]));
            Activity share = tap(goods, R.id.btn_goods_details_share);
            assertTrue(Ui.texts(share).contains("分享"));
            tapRow(share, R.id.rv_mine_firend_list, "小雨");
            Activity chat = next(share);
            Ui.waitFor(() -> Ui.texts(chat).containsAll(list(names[at], prices[at])));
            ArrayList<View> cards = new ArrayList<>();
            // Every view whose text contains the goods name is collected, and the parent of the
            // last match in view order is clicked as the card; this must open the details screen
            // again.
            chat.getWindow().getDecorView().findViewsWithText(cards, names[at], View.FIND_VIEWS_WITH_TEXT);
            ((View) cards.get(cards.size() - 1).getParent()).performClick();
            GoodsDetailsActivity again = next(chat);
            Ui.waitFor(() -> text(again, nameViews[at]).equals(names[at]));
        }
    }
}
