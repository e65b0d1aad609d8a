package com.zl5555.zanliao.ui.lisoSquare.ui;

import static com.zl5555.zanliao.Session.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.grace.videoplayer.SimplePlayerActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zl5555.server.AppServer;
import com.zl5555.server.Store;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.OpenScreens;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.fragment.HomeSquareFragment;
import com.zl5555.zanliao.ui.fragment.fragment.HomeSquareFirstFragment;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.ui.mine.ui.MineSquareActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The square: feeds, publishing, a post's detail, likes, comments, video posts,
 * share, the author's page and the picture viewer, from the app's start with the server stand-in.
 */
@RunWith(AppTestRunner.class)
public class SquareTest {
    /**
     * One Store object for the whole class, so rows added by earlier tests stay visible to later
     * ones; seeding helpers look rows up before inserting for that reason.
     */
    private static final Store DB = Session.store();
    /**
     * Set once when the class loads and only moved forward by post, so createDate values keep
     * rising across all tests.
     */
    private static long clock = System.currentTimeMillis();

    /**
     * A fresh folder per test; the picture and clip helpers create their files here and pick
     * selects them by file name.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    /**
     * Opens activities for the tests; every screen here is built through screens.open rather than
     * Robolectric directly.
     */
    @Rule
    public OpenScreens screens = new OpenScreens();

    private Map<String, Object> me;
    private Map<String, Object> author;
    private MainActivity main;

    @Before
    public void setUp() {
        // The logged-in user's nickname 小广场 is what the tests later expect to see on the user's
        // own posts and comments.
        me = Session.loginAs("13812000001", "小广场");
        author = user("13812000002", "阿峰");
        // Set in each setUp because the temporary folder's root differs from test to test.
        System.setProperty("picture.dir", gallery.getRoot().getPath());
    }

    /**
     * Reuses the user with that phone if one exists, so running setUp once per test adds the
     * author only once to the shared Store.
     */
    private static Map<String, Object> user(String phone, String nick) {
        Map<String, Object> u = DB.find("users", "phone", phone);
        return u != null ? u : DB.insert("users", map("phone", phone, "nickName", nick, "sex", "2", "birthday", "1996-06-06"));
    }

    /** A post stored in the stand-in, newer than any before it. */
    private static String post(Map<String, Object> by, String content, String photos, String video) {
        // Guarantees a strictly rising createDate: with clock at 1000 and the current time also
        // 1000, two calls give 1001 and 1002, so the feed order equals the order of post calls
        // even within one millisecond.
        clock = Math.max(clock + 1, System.currentTimeMillis());
        // Inserts are made while holding the Store's monitor, so they cannot interleave with any
        // other code that locks on the same object.
        synchronized (DB) {
            // An empty video string marks a picture or text post (type "1"); any video URL makes
            // it type "2". The new row's id is returned as a String for later lookups.
            return (String) DB.insert("dynamics", map("userId", by.get("id"), "content", content, "photos", photos,
                    "videoUrl", video, "type", video.isEmpty() ? "1" : "2", "location", "北京", "createDate", clock,
                    "readCount", 0)).get("id");
        }
    }

    /** Builds the screen that the activity started last, checking its class. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started Intent from the shadow, so each call consumes one start; repeated
        // calls on the same activity walk through its starts in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return screens.open(type, intent);
    }

    private static void click(View v) {
        // Every click in these tests is followed by Ui.settle(50) before the next check.
        v.performClick();
        Ui.settle(50);
    }

    private static Fragment square(MainActivity main) {
        // Null until MainActivity has added the square fragment, which feed relies on while
        // waiting.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeSquareFragment) return f;
        return null;
    }

    /** The list of the square tab's page ("square" or "attention"), null until it is built. */
    private RecyclerView feed(String type) {
        if (square(main) != null) {
            for (Fragment page : square(main).getChildFragmentManager().getFragments()) {
                // Square pages are told apart by their "_type" argument; a page whose view is not
                // yet created is passed over.
                if (type.equals(page.getArguments().getString("_type")) && page.getView() != null) {
                    RecyclerView list = page.getView().findViewById(R.id.recyclerView_fragment_layout);
                    // Null while the adapter is unset, so conditions built on feed keep failing
                    // until the list is ready.
                    return list.getAdapter() == null ? null : list;
                }
            }
        }
        return null;
    }

    private RecyclerView squareTab() {
        // Opens a new MainActivity each time and stores it in main, which square, feed and the
        // next calls in the tests all use.
        main = screens.open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_store_manage));
        // Waits for at least one card, so tests must seed a post before calling this.
        Ui.waitFor(() -> feed("square") != null && feed("square").getAdapter().getItemCount() > 0);
        return feed("square");
    }

    /** The shown row of the list at the position (scrolled to). */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for positions not laid out, so the list is
        // scrolled there first and the holder awaited.
        list.scrollToPosition(position);
        Ui.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag over the list's refresh layout: down (dy > 0) refreshes, up loads more. */
    private static void drag(RecyclerView list, int dy) {
        // The touches go to the list's parent, taken to be the refresh layout that reads the drag.
        View layout = (View) list.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        // With dy = 600 the finger goes down at y 400, moves in ten steps of 60 (460, 520, … 1000)
        // one millisecond apart and lifts at 1000; dy = -600 ends at -200 instead.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        // Moves the main looper's clock on by 1.1 seconds so work the layout posts with a delay up
        // to that span runs before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    private static int icon(TextView v) {
        // Index 0 of getCompoundDrawables is the left drawable, where the like count shows its
        // thumb icon.
        Drawable d = v.getCompoundDrawables()[0];
        // The shadow reports which drawable resource the icon was loaded from, so callers compare
        // it with R.drawable ids.
        return shadowOf(d).getCreatedFromResId();
    }

    private static View popup() {
        // The latest popup window the application shadow recorded; it must still be showing.
        PopupWindow w = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    private File picture(String name) throws Exception {
        File f = gallery.newFile(name);
        // An 8×8 bitmap written as PNG, small but a real image file for the picker to offer and
        // the upload to send.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
        return f;
    }

    /** Ticks the named files in the gallery stand-in, taps 完成 and hands the answer back. */
    private void pick(Activity caller, String... names) {
        // The picker request is the caller's next started Intent, so nothing else may be started
        // between the tap on the add tile and this call.
        Intent request = shadowOf(caller).getNextStartedActivity();
        PictureSelectorActivity picker = screens.open(PictureSelectorActivity.class, request);
        ListView list = Ui.find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        // Child i is used as the view for item i, so the named files must be among the rows laid
        // out from the top.
        for (int i = 0; i < list.getCount(); i++) {
            if (Arrays.asList(names).contains(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        click(Ui.find(picker.getWindow().getDecorView(), labelled("完成")));
        // The picker's result code and Intent are handed back to the caller as the answer to its
        // own request Intent.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A TextView whose text starts with the given one. */
    private static Predicate<View> labelled(String start) {
        // Matches by prefix, so a label such as 完成 is found even when a count follows it.
        return v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(start);
    }

    /** The bytes that the stand-in holds for an object URL that the app built (host: bucket.endpoint). */
    private static byte[] uploaded(String appUrl) throws Exception {
        URL url = new URL(System.getProperty("zanliao.server") + appUrl.substring(appUrl.indexOf('/', 8) + 1));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            // The connection's stream is closed by the try block after the body is read.
            return AppServer.readAll(in);
        }
    }

    // ---------- feeds ----------

    @Test
    public void squareAndFollowingFeedsShowCardsRefreshAndLoadMore() {
        // Twelve posts in all: the stranger's is newest, then the author's 11th with three photos,
        // then the author's 10th down to 1st.
        Map<String, Object> stranger = user("13812000003", "路人");
        for (int i = 1; i <= 11; i++) post(author, "阿峰的第" + i + "条", i == 11 ? "http://p/1.jpg,http://p/2.jpg,http://p/3.jpg" : "", "");
        post(stranger, "路人的动态", "", "");
        synchronized (DB) {
            // Only the author is followed, so the following feed must hold no post by the
            // stranger.
            DB.insert("follows", map("userId", me.get("id"), "otherId", author.get("id")));
        }
        RecyclerView square = squareTab();
        // The first page holds 10 of the 12 seeded posts.
        assertEquals(10, square.getAdapter().getItemCount());
        assertTrue(Ui.texts(row(square, 0)).contains("路人的动态"));
        List<String> card = Ui.texts(row(square, 1));
        assertTrue(card.toString(), card.containsAll(Arrays.asList("阿峰", "阿峰的第11条", "0")));
        assertEquals(View.VISIBLE, row(square, 1).findViewById(R.id.rv_square_list_image).getVisibility());
        assertEquals(3, ((RecyclerView) row(square, 1).findViewById(R.id.rv_square_list_image)).getAdapter().getItemCount());

        // Scrolling to the last loaded card first puts the list at its end before the upward drag
        // loads more.
        row(square, 9);
        drag(square, -600);
        Ui.waitFor(() -> square.getAdapter().getItemCount() > 10);
        // After loading more, position 11, the twelfth and oldest post, is the author's first one.
        assertTrue(Ui.texts(row(square, 11)).contains("阿峰的第1条"));

        post(author, "刚刚发的", "", "");
        // The list is brought back to its top so the downward drag is a refresh.
        row(square, 0);
        drag(square, 600);
        Ui.waitFor(() -> Ui.texts(row(square, 0)).contains("刚刚发的"));
        // A refresh leaves one page of 10 again, with the new post on top.
        assertEquals(10, square.getAdapter().getItemCount());

        // The second entry of the tab strip switches the square to its "attention" page.
        click(((RecyclerView) square(main).getView().findViewById(R.id.rv_home_near_fragment_middle)).getChildAt(1));
        Ui.waitFor(() -> feed("attention") != null && feed("attention").getAdapter().getItemCount() > 0);
        RecyclerView following = feed("attention");
        assertEquals(10, following.getAdapter().getItemCount());
        // All ten cards of the following feed carry the author's name.
        for (int i = 0; i < 10; i++) assertTrue(Ui.texts(row(following, i)).contains("阿峰"));
    }

    // ---------- likes ----------

    @Test
    public void likeAndUnlikeFromTheFeed() {
        post(author, "点个赞吧", "", "");
        RecyclerView square = squareTab();
        // A fresh post starts at 0 likes with the plain thumb icon.
        TextView zan = row(square, 0).findViewById(R.id.tv_square_item_zan_number);
        assertEquals("0", zan.getText().toString());
        assertEquals(R.drawable.icon_square_item_zan, icon(zan));
        click(zan);
        // Liking raises the count to 1 and swaps to the filled thumb; the row is looked up again
        // for each check.
        Ui.waitFor(() -> "1".equals(((TextView) row(square, 0).findViewById(R.id.tv_square_item_zan_number)).getText().toString()));
        assertEquals(R.drawable.icon_square_thumb_yes, icon((TextView) row(square, 0).findViewById(R.id.tv_square_item_zan_number)));
        click(row(square, 0).findViewById(R.id.tv_square_item_zan_number));
        Ui.waitFor(() -> "0".equals(((TextView) row(square, 0).findViewById(R.id.tv_square_item_zan_number)).getText().toString()));
        assertEquals(R.drawable.icon_square_item_zan, icon((TextView) row(square, 0).findViewById(R.id.tv_square_item_zan_number)));
    }

    // ---------- publishing ----------

    /** The top icon's menu entry ("发布图片" / "发布视频") on the square tab, and the screen it opens. */
    private <T extends Activity> T publishScreen(int entry, String label, Class<T> type) {
        // squareTab waits for a non-empty feed, so one post is seeded before the tab is opened.
        post(author, "广场上有人", "", "");
        squareTab();
        click(square(main).getView().findViewById(R.id.iv_home_near_phone));
        // The entry is checked by its label as well as its id before it is clicked.
        TextView item = popup().findViewById(entry);
        assertEquals(label, item.getText().toString());
        click(item);
        return next(main, type);
    }

    private static void addTile(Activity release, int grid) {
        GridView g = release.findViewById(grid);
        // The last tile of the grid is the one that opens the picker.
        click(g.getChildAt(g.getChildCount() - 1).findViewById(R.id.iv_gridview_image_null));
    }

    /**
     * Fills the post's text box, then taps the submit button.
     */
    private static void submit(Activity release, String text) {
        ((EditText) release.findViewById(R.id.et_release_active_input)).setText(text);
        click(release.findViewById(R.id.tv_login_phone_submit));
    }

    /** Pulls the square feed down and waits for the post on top. */
    private View newestCard(String content) {
        RecyclerView square = feed("square");
        // Scrolls to the top first so the drag refreshes instead of loading more.
        row(square, 0);
        drag(square, 600);
        Ui.waitFor(() -> Ui.texts(row(square, 0)).contains(content));
        return row(square, 0);
    }

    private static Map<String, Object> stored(String content) {
        return DB.find("dynamics", "content", content);
    }

    @Test
    public void publishPicturePost() throws Exception {
        File a = picture("a.png");
        File b = picture("b.png");
        LiaoReleaseSquareActivity release = publishScreen(R.id.tv_mine_main_share, "发布图片", LiaoReleaseSquareActivity.class);
        addTile(release, R.id.rv_release_square_image_list);
        pick(release, "a.png", "b.png");
        // endList must hold both picked pictures before the form is sent.
        Ui.waitFor(() -> release.endList.size() == 2);
        // The grid shows three tiles once two pictures are picked.
        assertEquals(3, ((GridView) release.findViewById(R.id.rv_release_square_image_list)).getAdapter().getCount());
        submit(release, "周末去爬山");
        Ui.waitToast("发布成功");
        // A successful publish closes the form.
        assertTrue(release.isFinishing());

        View card = newestCard("周末去爬山");
        assertTrue(Ui.texts(card).contains("小广场"));
        // The new card shows the two uploaded pictures.
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.rv_square_list_image)).getAdapter().getItemCount());
        String[] urls = ((String) stored("周末去爬山").get("photos")).split(",");
        assertEquals(2, urls.length);
        byte[] first = uploaded(urls[0]), second = uploaded(urls[1]), fa = Files.readAllBytes(a.toPath()), fb = Files.readAllBytes(b.toPath());
        // Either pairing of stored URLs and local files is accepted, so the check does not depend
        // on which upload finishes first.
        assertTrue(Arrays.equals(first, fa) && Arrays.equals(second, fb) || Arrays.equals(first, fb) && Arrays.equals(second, fa));
    }

    private File clip() throws Exception {
        File f = gallery.newFile("clip.mp4");
        // A few fixed bytes give the picker a file ending in .mp4 with content to upload.
        Files.write(f.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Registers a frame for this path with ShadowMediaMetadataRetriever so a frame read from
        // the clip yields an 8×8 bitmap for the cover.
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return f;
    }

    @Test
    public void publishVideoPost() throws Exception {
        File clip = clip();
        ReleaseSquareVideoActivity release = publishScreen(R.id.tv_mine_main_fale, "发布视频", ReleaseSquareVideoActivity.class);
        addTile(release, R.id.rv_release_square_video);
        pick(release, "clip.mp4");
        // Both the video and its cover must have uploaded URLs before submitting.
        Ui.waitFor(() -> !release.videoUrl.isEmpty() && !release.coverUrl.isEmpty());
        // After one clip is picked the grid holds a single tile.
        assertEquals(1, ((GridView) release.findViewById(R.id.rv_release_square_video)).getAdapter().getCount());
        submit(release, "海边的浪");
        Ui.waitToast("发布成功");

        View card = newestCard("海边的浪");
        assertEquals(View.VISIBLE, card.findViewById(R.id.view_square_item_video).getVisibility());
        Map<String, Object> d = stored("海边的浪");
        assertEquals("2", d.get("type"));
        // The bytes stored under the post's videoUrl equal the local clip's bytes.
        assertTrue(Arrays.equals(Files.readAllBytes(clip.toPath()), uploaded((String) d.get("videoUrl"))));
        click(card.findViewById(R.id.iv_square_item_image));
        SimplePlayerActivity player = next(main, SimplePlayerActivity.class);
        // The player screen shows the same URL the post stores.
        assertTrue(Ui.texts(player).contains(d.get("videoUrl")));
    }

    // ---------- a post's detail ----------

    private LiaoSquareDetailActivity detail(RecyclerView square, int position) {
        // Tapping a card opens the detail from main, so this must be the next screen main starts.
        click(row(square, position));
        LiaoSquareDetailActivity detail = next(main, LiaoSquareDetailActivity.class);
        // A non-empty author nickname marks the detail as loaded.
        Ui.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_square_detail_nick)).getText().length() > 0);
        return detail;
    }

    @Test
    public void readPostsAndTheirComments() {
        // Three posts, oldest first, so the feed shows the video at 0, the text post at 1 and the
        // picture post at 2.
        String pics = post(author, "三张图的动态", "http://p/1.jpg,http://p/2.jpg,http://p/3.jpg", "");
        post(author, "只有文字", "", "");
        post(author, "没封面的视频", "", "http://v/plain.mp4");
        Map<String, Object> stranger = user("13812000003", "路人");
        synchronized (DB) {
            // Two comments on the picture post, by me and by the stranger, make the detail count
            // read "评论    2".
            DB.insert("comments", map("dynamicId", pics, "userId", me.get("id"), "content", "好看", "createDate", clock));
            DB.insert("comments", map("dynamicId", pics, "userId", stranger.get("id"), "content", "在哪拍的", "createDate", clock));
        }
        RecyclerView square = squareTab();
        LiaoSquareDetailActivity detail = detail(square, 2);
        Ui.waitFor(() -> Ui.texts(detail).contains("评论    2"));
        List<String> shown = Ui.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("动态详情", "阿峰", "三张图的动态", "好看", "在哪拍的", "小广场", "路人")));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_square_item_image_list)).getAdapter().getItemCount());

        LiaoSquareDetailActivity text = detail(square, 1);
        // A post with no comments shows 暂无评论.
        Ui.waitFor(() -> Ui.texts(text).contains("暂无评论"));
        assertTrue(Ui.texts(text).contains("只有文字"));
        // A text-only post hides both the single image and the picture list.
        assertEquals(View.GONE, text.findViewById(R.id.iv_square_item_image).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.rv_square_item_image_list).getVisibility());

        LiaoSquareDetailActivity video = detail(square, 0);
        // A video post without a cover still shows the video mark and starts the player with its
        // URL.
        assertEquals(View.VISIBLE, video.findViewById(R.id.view_square_item_video).getVisibility());
        click(video.findViewById(R.id.iv_square_item_image));
        assertTrue(Ui.texts(next(video, SimplePlayerActivity.class)).contains("http://v/plain.mp4"));
    }

    @Test
    public void commentOnAPost() {
        post(author, "求评论", "", "");
        LiaoSquareDetailActivity detail = detail(squareTab(), 0);
        EditText input = detail.findViewById(R.id.et_detail_bottom_input_content);
        input.setText("沙发");
        // Sending goes through the editor action, as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.waitFor(() -> Ui.texts(detail).contains("评论    1"));
        assertEquals("发布成功", Ui.toast());
        assertTrue(Ui.texts(detail).containsAll(Arrays.asList("沙发", "小广场")));
        // A sent comment clears the input box.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void likeAndUnlikeInTheDetail() {
        String id = post(author, "详情里点赞", "", "");
        LiaoSquareDetailActivity detail = detail(squareTab(), 0);
        TextView count = detail.findViewById(R.id.tv_square_detail_zan_number);
        ImageView thumb = detail.findViewById(R.id.iv_square_detail_thumb);
        // In the detail the thumb is an ImageView, read with Ui.icon rather than the compound
        // drawable.
        assertEquals(R.drawable.icon_square_item_zan, Ui.icon(thumb));
        click(detail.findViewById(R.id.li_square_detail_like));
        Ui.waitToast("点赞成功");
        assertEquals("1", count.getText().toString());
        assertEquals(R.drawable.icon_square_thumb_yes, Ui.icon(thumb));
        // Each like or unlike is checked against the thumbs rows the Store holds for the post.
        assertEquals(1, DB.where("thumbs", "dynamicId", id).size());
        click(detail.findViewById(R.id.li_square_detail_like));
        Ui.waitToast("取消点赞成功");
        assertEquals("0", count.getText().toString());
        assertEquals(R.drawable.icon_square_item_zan, Ui.icon(thumb));
        assertEquals(0, DB.where("thumbs", "dynamicId", id).size());
    }

    // ---------- video posts ----------

    @Test
    public void watchVideoPostsFromMyPosts() {
        // Two video posts by me: the one with a cover is newer, so it is row 0 in my posts.
        String plainId = post(me, "没封面的视频", "", "http://v/plain.mp4");
        String withCover = post(me, "我的小视频", "http://p/cover.jpg", "http://v/clip.mp4");
        synchronized (DB) {
            DB.insert("comments", map("dynamicId", withCover, "userId", author.get("id"), "content", "拍得好", "createDate", clock));
            // Seeding my like on the plain video lets its detail open already liked.
            DB.insert("thumbs", map("dynamicId", plainId, "userId", me.get("id")));
        }
        main = screens.open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_order_release));
        // Reaches my posts through the tab at rb_order_release and its my-release button.
        click(main.findViewById(R.id.btn_home_mine_my_release));
        MineSquareActivity mine = next(main, MineSquareActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> list.getAdapter().getItemCount() >= 2);

        click(row(list, 0));
        SquareVideoDetailActivity video = next(mine, SquareVideoDetailActivity.class);
        assertTrue(Ui.texts(video).containsAll(Arrays.asList("我的小视频", "北京", "评论")));
        // Not yet liked, the covered video shows icon_home_square_like; liking changes it to
        // icon_mine_fragment_like.
        assertEquals(R.drawable.icon_home_square_like, Ui.icon(video.findViewById(R.id.iv_square_video_detail_thumb)));
        click(video.findViewById(R.id.li_square_video_detail_message));
        View comments = popup();
        // The comment popup fills after opening, so its count line is awaited.
        Ui.waitFor(() -> Ui.texts(comments).contains("1条评论"));
        assertTrue(Ui.texts(comments).contains("拍得好"));
        click(video.findViewById(R.id.li_square_video_detail_thumb));
        Ui.waitToast("点赞成功");
        assertEquals("1", ((TextView) video.findViewById(R.id.tv_square_video_detail_like_number)).getText().toString());
        assertEquals(R.drawable.icon_mine_fragment_like, Ui.icon(video.findViewById(R.id.iv_square_video_detail_thumb)));
        assertEquals(1, DB.where("thumbs", "dynamicId", withCover).size());

        click(row(list, 1));
        SquareVideoDetailActivity plain = next(mine, SquareVideoDetailActivity.class);
        assertTrue(Ui.texts(plain).contains("没封面的视频"));
        // The seeded like shows on open as the liked icon.
        assertEquals(R.drawable.icon_mine_fragment_like, Ui.icon(plain.findViewById(R.id.iv_square_video_detail_thumb)));
        click(plain.findViewById(R.id.li_square_video_detail_message));
        Ui.waitFor(() -> Ui.texts(popup()).contains("暂无评论"));

        // The grid of video cards (HomeSquareFirstFragment, placed on no screen) passes no extras.
        FragmentActivity host = screens.open(FragmentActivity.class, new Intent());
        // commitNow adds the fragment at once, so its list can be read right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeSquareFirstFragment()).commitNow();
        click(row(host.findViewById(R.id.rv_home_page_second_list), 0));
        SquareVideoDetailActivity none = next(host, SquareVideoDetailActivity.class);
        click(none.findViewById(R.id.li_square_video_detail_thumb));
        // Without the extras the screen has no post, and a like is answered with 该动态已删除.
        Ui.waitToast("该动态已删除");
    }

    // ---------- share ----------

    private static void shareTo(String platform) {
        // The share board is the latest dialog shown and must still be showing.
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        // The platform is chosen by the text its entry starts with.
        click(Ui.find(board.getWindow().getDecorView(), labelled(platform)));
        Ui.settle(50);
    }

    @Test
    public void shareAPost() {
        post(author, "分享这张图", "http://p/one.jpg", "");
        post(author, "分享这段话", "", "");
        RecyclerView square = squareTab();
        // Shares the newest post, a text one, from its card's more button.
        click(row(square, 0).findViewById(R.id.rl_square_lits_more));
        shareTo("微信");
        assertEquals("WEIXIN 分享成功啦", Ui.toast());

        LiaoSquareDetailActivity detail = detail(square, 1);
        click(detail.findViewById(R.id.rl_square_detail_more));
        // The detail's own more button opens the same board.
        shareTo("新浪微博");
        assertEquals("SINA 分享成功啦", Ui.toast());
    }

    // ---------- the author's page ----------

    @Test
    public void authorsPageAndPictureViewerFromACard() {
        // 三张图 is newer, so it is row 0 and 一张图 is row 1.
        post(author, "一张图", "http://p/solo.jpg", "");
        post(author, "三张图", "http://p/1.jpg,http://p/2.jpg,http://p/3.jpg", "");
        RecyclerView square = squareTab();
        click(row(square, 0).findViewById(R.id.iv_square_item_head));
        PeopleMainActivity page = next(main, PeopleMainActivity.class);
        Ui.waitFor(() -> Ui.texts(page).contains("阿峰"));

        // Tapping the second of three pictures opens the viewer at 2/3.
        click(row((RecyclerView) row(square, 0).findViewById(R.id.rv_square_list_image), 1).findViewById(R.id.iv_mine_main_image_head));
        ShowPicActivity viewer = next(main, ShowPicActivity.class);
        assertTrue(Ui.texts(viewer).contains("2/3"));
        click(row(square, 1).findViewById(R.id.iv_square_item_image));
        // A post with one picture shows it as a single image, and the viewer reads 1/1.
        assertTrue(Ui.texts(next(main, ShowPicActivity.class)).contains("1/1"));
    }

    // ---------- checks ----------

    @Test
    public void emptyFormsAreRefused() throws Exception {
        LiaoReleaseSquareActivity pictures = publishScreen(R.id.tv_mine_main_share, "发布图片", LiaoReleaseSquareActivity.class);
        // Text is checked before pictures: an empty form gets 请输入发布内容, text alone 请选择动态照片.
        submit(pictures, "");
        assertEquals("请输入发布内容", Ui.toast());
        submit(pictures, "没有图");
        assertEquals("请选择动态照片", Ui.toast());

        // The video form is opened directly with an empty Intent.
        ReleaseSquareVideoActivity video = screens.open(ReleaseSquareVideoActivity.class, new Intent());
        submit(video, "没有视频");
        assertEquals("请选择视频", Ui.toast());
        clip();
        addTile(video, R.id.rv_release_square_video);
        pick(video, "clip.mp4");
        // Clicked without settling, so the upload is still running and the form answers 视频上传中，请稍候.
        video.findViewById(R.id.tv_login_phone_submit).performClick();
        assertEquals("视频上传中，请稍候", Ui.toast());

        post(author, "别空着评论", "", "");
        LiaoSquareDetailActivity detail = detail(squareTab(), 0);
        Ui.settle(500); // TimeCompare drops a tap within half a second of the last one
        detail.<EditText>findViewById(R.id.et_detail_bottom_input_content).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", Ui.toast());
        // A refused comment leaves no comment row for the post.
        assertNull(DB.find("comments", "dynamicId", DB.find("dynamics", "content", "别空着评论").get("id")));
    }
}
