/*
 * Tests the home tab through AppTestRunner. setUp sets the amap.location property the tests rely
 * on for the user's position and seeds people at known distances in the Session store. Tests open
 * MainActivity through openHome, then drive the people list, the group grid, the people and group
 * searches, picking a place on the map, and the QR scan. Rows are read and tapped with the Screens
 * helpers. Results of sub-screens are delivered by hand with receiveResult; answer() also takes
 * the main activity through stop and restart around the delivery.
 */
package com.zl5555.zanliao.ui.homepage;

import static com.zl5555.zanliao.Session.id;
import static com.zl5555.zanliao.Ui.text;
import static com.zl5555.zanliao.ui.homepage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.fragment.HomePageFragment;
import com.zl5555.zanliao.ui.fragment.fragment.HomePageSecondFragment;
import com.zl5555.zanliao.ui.homepage.ui.GdMapSearchActivity;
import com.zl5555.zanliao.ui.homepage.ui.GroupMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.SearchLocationSubActivity;
import com.zl5555.zanliao.ui.homepage.ui.SearchMainSubActivity;
import com.zl5555.zanliao.ui.homepage.ui.SearchNearDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** The home tab (people, groups), search, people near a place, QR code. */
@RunWith(AppTestRunner.class)
public class HomePageJobsTest {

    /**
     * near, pinned and the distant people are created by person(). pinned is flagged sticky; me is
     * the logged-in user.
     */
    private Map<String, Object> me, near, pinned;
    /**
     * Kept so answer() can pause, stop, restart and resume the main activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Where the location stand-in puts the user: a town of its own (other tests' people are in Beijing). */
    private static final String HANGZHOU = "30.2741,120.1551,杭州市,杭州市西湖区湖滨路,330106,0571,浙江省,西湖区";

    @Before
    public void setUp() {
        // Must be set before openHome. The tests check that the third and fourth fields (city and
        // street address) end up in SP, and the first two as the user's lat and lng.
        System.setProperty("amap.location", HANGZHOU);
        // near is 0.002° of latitude north of the user, shown as 222.00m. pinned is 0.02° north,
        // shown as 2.22km (about 111 km per degree).
        near = person("13811000002", "近邻小周", "2", 30.2761, 120.1551);
        near.put("sign", "住在湖边");
        pinned = person("13811000003", "置顶小林", "1", 30.2941, 120.1551);
        pinned.put("sticky", true);
        // 35 distant people, i from 10 to 44, sit i/100 degrees north; i = 44 is 0.44° away, shown
        // as 48.93km. Starting at 10 keeps the phone numbers 11 digits long. With near they fill
        // more than one 30-row page.
        for (int i = 10; i < 45; i++) person("138110000" + i, "远客" + i, "1", 30.2741 + i / 100.0, 120.1551);
        // Logs in after seeding and puts the user on the same point as the location property.
        me = Session.loginAs("13811000001", "小赞");
        me.put("lat", 30.2741);
        me.put("lng", 120.1551);
    }

    private void openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The first page has loaded once the all-people list has child views.
        Ui.waitFor(() -> ((android.view.ViewGroup) main.findViewById(R.id.rv_home_page_first_all_list)).getChildCount() > 0);
    }

    @Test
    public void locationFixIsSavedAndReported() {
        // With lat and lng removed, only the location fix can set them. The test waits until they
        // come back as Doubles equal to the property's values.
        me.remove("lat");
        me.remove("lng");
        openHome();
        Ui.waitFor(() -> me.get("lat") != null);
        assertEquals(30.2741, (Double) me.get("lat"), 1e-9);
        assertEquals(120.1551, (Double) me.get("lng"), 1e-9);
        assertEquals("杭州市", SP.get(main, SpContent.userCity, ""));
        assertEquals("杭州市西湖区湖滨路", SP.get(main, SpContent.userAddress, ""));
    }

    @Test
    public void peopleListShowsPinnedAndPagedRowsAndOpensAPerson() {
        openHome();
        View all = main.findViewById(R.id.rv_home_page_first_all_list), refresh = main.findViewById(R.id.second_hand_refreshLayout);
        // Sticky people appear in the top list and are left out of the all list, which shows a
        // first page of 30 rows.
        List<String> top = rows(main.findViewById(R.id.rv_home_page_first_good_list));
        assertTrue(top.toString(), top.contains("置顶小林 " + age() + " 2.22km"));
        assertEquals(30, rows(all).size());
        assertTrue(rows(all).contains("近邻小周 " + age() + " 222.00m 住在湖边"));
        assertFalse(rows(all).toString().contains("置顶小林"));

        // Scrolls the list's scroll view to the bottom so an upward drag on the refresh layout
        // loads the next page. Scrolling back to the top and dragging down reloads just the first
        // 30.
        android.support.v4.widget.NestedScrollView scroll = (android.support.v4.widget.NestedScrollView) all.getParent().getParent();
        scroll.scrollTo(0, 100_000);
        drag(refresh, -400);
        Ui.waitFor(() -> rows(all).size() > 30);
        later();
        assertTrue(rows(all).toString(), rows(all).contains("远客44 " + age() + " 48.93km"));
        scroll.scrollTo(0, 0);
        drag(refresh, 400);
        Ui.waitFor(() -> rows(all).size() == 30);

        // The row click starts PeopleMainActivity with a userId extra equal to near's id.
        row(all, "近邻小周").performClick();
        Intent person = shadowOf(main).getNextStartedActivity();
        assertEquals(PeopleMainActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(id(near), person.getStringExtra("userId"));
    }

    /** The home tab's group page (HomePageSecondFragment), shown. */
    private View groupPage() {
        ((android.view.ViewGroup) main.findViewById(R.id.rv_home_near_fragment_middle)).getChildAt(1).performClick();
        // Lets the tab switch attach HomePageSecondFragment, which is then found among
        // HomePageFragment.instance's child fragments.
        Ui.settle(100);
        for (Fragment f : HomePageFragment.instance.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePageSecondFragment) return f.getView();
        }
        throw new AssertionError("no group page");
    }

    private void seedGroups() {
        Map<String, Object> photo = category("摄影11"), run = category("跑步11");
        // Gives groups times 100,000,000 ms ahead plus their index, so a higher number comes
        // earlier in the grid: 赞聊群12, then 11. Groups 01–06 are in the photo category and 07–12 in
        // the run category; 12 has three members, shown as 3人.
        long t = System.currentTimeMillis() + 100_000_000L;
        for (int i = 1; i < 12; i++) group(String.format("赞聊群%02d", i), i <= 6 ? photo : run, t + i, near);
        group("赞聊群12", run, t + 12, near, pinned, me);
    }

    @Test
    public void groupGridShowsCountsLoadsMoreAndOpensAGroup() {
        seedGroups();
        openHome();
        View page = groupPage();
        RecyclerView grid = page.findViewById(R.id.rv_home_page_second_list);
        // The first page holds 10 groups. The same top and non-overlapping sides show two columns.
        Ui.waitFor(() -> grid.getAdapter().getItemCount() == 10 && grid.getChildCount() > 1);
        assertEquals("赞聊群12 3人 赞聊群12的简介", rows(grid).get(0));
        assertEquals("赞聊群11 1人 赞聊群11的简介", rows(grid).get(1));
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(0).getRight() <= grid.getChildAt(1).getLeft());

        // Scrolls at most 20 times, until the end-of-data toast appears; by then at least all 12
        // groups are loaded.
        for (int i = 0; i < 20 && !"您已加载完全部数据".equals(Ui.toast()); i++) {
            grid.scrollBy(0, 100_000);
            later();
        }
        assertEquals("您已加载完全部数据", Ui.toast());
        assertTrue(grid.getAdapter().getItemCount() >= 12);

        grid.scrollToPosition(0);
        Ui.settle(50);
        // The click starts GroupMainActivity with the group's igroupId and id as extras.
        row(grid, "赞聊群12").performClick();
        Map<String, Object> g = Session.store().find("groups", "name", "赞聊群12");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(g.get("igroupId"), open.getStringExtra("igroupId"));
        assertEquals(id(g), open.getStringExtra("id"));
    }

    /** The home tab's search icon, on the people page: the people search. */
    private SearchMainSubActivity peopleSearch() {
        // On the people page the search icon opens the people search.
        // groupSearchFiltersTheGridByCategoryOrName clicks the same icon on the group page and
        // gets the category picker.
        openHome();
        main.findViewById(R.id.iv_home_near_phone).performClick();
        return next(main, SearchMainSubActivity.class);
    }

    @Test
    public void searchFindsAPersonByNicknameOrId() {
        SearchMainSubActivity search = peopleSearch();
        assertTrue(Ui.texts(search).contains("搜索"));
        // Seeded with no position after the search is open; it is still found and shows 0km. The
        // three cases search by nickname fragment, by uid and by a person with no position.
        person("13811000004", "无定位小马", "1", null, null);
        String[][] cases = {{"近邻", "近邻小周 " + age() + " 222.00m"}, {String.valueOf(near.get("uid")), "近邻小周"},
                {"无定位", "无定位小马 " + age() + " 0km"}};
        for (String[] c : cases) {
            EditText input = search.findViewById(R.id.et_search_first_input);
            input.setText(c[0]);
            // Each search starts a new SearchNearDataActivity, whose list must hold exactly one
            // row starting with the expected text.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            SearchNearDataActivity found = next(search, SearchNearDataActivity.class);
            View list = found.findViewById(R.id.rv_search_near_list);
            Ui.waitFor(() -> rows(list).size() > 0);
            assertEquals(c[0], 1, rows(list).size());
            assertTrue(rows(list).get(0), rows(list).get(0).startsWith(c[1]));
        }
    }

    @Test
    public void groupSearchFiltersTheGridByCategoryOrName() {
        seedGroups();
        openHome();
        RecyclerView grid = groupPage().findViewById(R.id.rv_home_page_second_list);
        Ui.waitFor(() -> grid.getChildCount() > 1);

        main.findViewById(R.id.iv_home_near_phone).performClick();
        // peek leaves the intent in place so next() can still build the screen; asked is kept to
        // deliver the result later.
        Intent asked = shadowOf(main).peekNextStartedActivity();
        SearchMainSubActivity search = next(main, SearchMainSubActivity.class);
        assertTrue(Ui.texts(search).contains("选择群聊分类"));
        View categories = search.findViewById(R.id.recyclerView_search_group);
        Ui.waitFor(() -> rows(categories).contains("摄影11"));
        // Picking a category finishes the search. After answer() the grid holds only the 6 photo
        // groups, newest (06) first.
        row(categories, "摄影11").performClick();
        assertTrue(search.isFinishing());
        answer(asked, shadowOf(search).getResultIntent());
        Ui.waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals("赞聊群06 1人 赞聊群06的简介", rows(grid).get(0));

        main.findViewById(R.id.iv_home_near_phone).performClick();
        asked = shadowOf(main).peekNextStartedActivity();
        search = next(main, SearchMainSubActivity.class);
        EditText name = search.findViewById(R.id.et_search_group_input);
        // "赞聊群1" occurs in 赞聊群10, 11 and 12 but not in 01–09, so the grid drops to 3 items.
        name.setText("赞聊群1");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        answer(asked, shadowOf(search).getResultIntent());
        Ui.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("赞聊群12 3人 赞聊群12的简介", rows(grid).get(0));
    }

    @Test
    public void peopleNearAPlaceChosenOnTheMap() {
        // Overrides the position with a point in Beijing before the search opens, so the map shows
        // that street address.
        System.setProperty("amap.location", "39.9042,116.4074,北京市,北京市东城区东长安街,110101,010,北京市,东城区");
        person("13811000005", "王府井小周", "2", 39.9062, 116.4074).put("sign", "住在长安街边");
        SearchMainSubActivity search = peopleSearch();
        search.findViewById(R.id.iv_search_first_map).performClick();
        GdMapSearchActivity map = next(search, GdMapSearchActivity.class);
        Ui.waitFor(() -> text(map, R.id.tv_gd_map_search_location).equals("北京市东城区东长安街"));
        map.findViewById(R.id.layout_gd_map_search_people).performClick();
        Intent asked = shadowOf(map).peekNextStartedActivity();
        SearchLocationSubActivity place = next(map, SearchLocationSubActivity.class);
        EditText input = place.findViewById(R.id.et_select_location_address_input);
        // An empty query gives the "请输入搜索内容" toast. An unmatched query gives "没有搜索到相关数据". "王府井"
        // lists the place.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", Ui.toast());
        input.setText("火星基地");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitToast("没有搜索到相关数据");
        input.setText("王府井");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = place.findViewById(R.id.rv_search_location_list);
        Ui.waitFor(() -> rows(results).contains("王府井百货大楼"));
        row(results, "王府井百货大楼").performClick();
        assertTrue(place.isFinishing());
        // The place screen's result is delivered to the map by hand, and the map then shows the
        // place name.
        shadowOf(map).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(place).getResultIntent());
        assertEquals("王府井百货大楼", text(map, R.id.tv_gd_map_search_location));

        map.findViewById(R.id.btn_gd_map_search_confirm).performClick();
        SearchNearDataActivity nearby = next(map, SearchNearDataActivity.class);
        assertEquals("“王府井百货大楼”附近用户", text(nearby, R.id.tv_search_near_location));
        View people = nearby.findViewById(R.id.rv_search_near_list);
        Ui.waitFor(() -> rows(people).toString().contains("王府井小周"));
        assertTrue(rows(people).toString(), rows(people).contains("王府井小周 " + age() + " 981.00m 住在长安街边"));
        // near, who is in Hangzhou, is not listed near the chosen place.
        assertFalse(rows(people).toString().contains("近邻小周"));

        // Reopening the place search shows a history holding only "王府井". The empty and unmatched
        // queries are not kept.
        Ui.settle(300);
        map.findViewById(R.id.layout_gd_map_search_people).performClick();
        SearchLocationSubActivity again = next(map, SearchLocationSubActivity.class);
        assertEquals(java.util.Arrays.asList("王府井"), rows(again.findViewById(R.id.rv_search_location_history)));
    }

    @Test
    public void qrCodeOpensThePersonOrAsksToScanAgain() {
        SearchMainSubActivity search = peopleSearch();
        // The camera permission lets the QR icon open CaptureActivity. The zxing.result property
        // set to near's id is what the scanner returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        System.setProperty("zxing.result", id(near));
        search.findViewById(R.id.iv_search_first_qr).performClick();
        Intent asked = shadowOf(search).peekNextStartedActivity();
        CaptureActivity scanner = next(search, CaptureActivity.class);
        Ui.settle(50);
        // Forwards the scanner's result code and intent by hand. The search screen then opens
        // PeopleMainActivity for near.
        shadowOf(search).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        PeopleMainActivity person = next(search, PeopleMainActivity.class);
        Ui.waitFor(() -> text(person, R.id.tv_people_main_id).equals("ID:" + near.get("uid")));
        assertEquals("近邻小周", text(person, R.id.tv_people_main_middle_nick));

        // With the property cleared the scanner shows "未识别到二维码". Backing out makes the search
        // screen toast a request to scan again.
        System.clearProperty("zxing.result");
        Ui.settle(300);
        search.findViewById(R.id.iv_search_first_qr).performClick();
        asked = shadowOf(search).peekNextStartedActivity();
        CaptureActivity blank = next(search, CaptureActivity.class);
        Ui.settle(50);
        assertTrue(Ui.texts(blank).contains("未识别到二维码"));
        blank.onBackPressed();
        shadowOf(search).receiveResult(asked, shadowOf(blank).getResultCode(), shadowOf(blank).getResultIntent());
        assertEquals("扫描出错，请您重新扫描！", Ui.toast());
    }

    /** The search screen closed with its answer: the home screen comes back with it. */
    private void answer(Intent asked, Intent result) {
        // Stops the main activity before delivering the result and restarts it afterward, so the
        // result arrives between stop and restart. The settle lets the grid reload.
        controller.pause().stop();
        shadowOf(main).receiveResult(asked, android.app.Activity.RESULT_OK, result);
        controller.restart().resume();
        Ui.settle(100);
    }
}
