/*
 * Drives the main screen under Robolectric and checks that the three pager pages, the menu tabs
 * and the tile grid stay in step. Each test starts a fresh MainActivity in start(). assertShown
 * checks page visibility, tab text colour and tab icon together for one selected page. The tile
 * test and the daily-button test read the started intent, then replay it into a ContentActivity to
 * see which address its web view loaded.
 */
package com.fenvetia.inchrist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetia.inchrist.R;
import com.fenvetia.inchrist.app.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ViewGroup pager;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.vp_main);
    }

    @Test
    public void startsOnTheMessagePageWithItsTabStyled() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // The test expects the application to store itself in the static MyApp.context when it is
        // created.
        assertSame(RuntimeEnvironment.getApplication(), MyApp.context);
        // There is one child for each adapter page, because the pager instantiates every page as
        // soon as its adapter is set.
        assertEquals(3, pager.getChildCount());
        assertShown(0, R.mipmap.menu_message_color);
    }

    @Test
    public void touchingAMenuIconMovesThePagerAndRestylesTheMenu() {
        // touch sends only a down event, so the test expects the menu to react on touch-down. The
        // order my, fav, books checks moves both forward and back.
        touch(R.id.iv_menu_my);
        assertShown(2, R.mipmap.menu_my_color);
        touch(R.id.iv_menu_fav);
        assertShown(1, R.mipmap.menu_fav_color);
        touch(R.id.iv_menu_books);
        assertShown(0, R.mipmap.menu_message_color);
    }

    @Test
    public void swipingMovesOnePageRestylesTheMenuAndToasts() {
        long t = SystemClock.uptimeMillis();
        // Worked swipe: the down is at x 300, the move to 200 passes the touch slop so the pager
        // intercepts, and the up at 20 gives dx = 20 - 300 = -280, which moves one page forward,
        // from 0 to 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 20, 300, 0));
        assertShown(1, R.mipmap.menu_fav_color);
        assertEquals("position =================== 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favAndMyPagesShowTheirOwnViews() {
        touch(R.id.iv_menu_fav);
        // The test expects each page's root view to be a TextView that shows that menu's string.
        assertEquals(activity.getString(R.string.menu_fav), ((TextView) pager.getChildAt(1)).getText());
        touch(R.id.iv_menu_my);
        assertEquals(activity.getString(R.string.menu_my), ((TextView) pager.getChildAt(2)).getText());
    }

    @Test
    public void messagePageShowsTheVerseAndTheColouredTiles() {
        assertEquals("约五39~40", ((TextView) activity.findViewById(R.id.tv_daily_title)).getText());
        String[] labels = {"圣经", "微圣经", "中英圣经", "一年一遍", "生命读经", "倪柝声文集", "李弟兄文集",
                "1000句", "鱼和饼", "投影圣经", "七次特会", "书报合辑", "365题", "新人喂养", "诗歌"};
        // Tile colours repeat every three tiles. For example, tile 7 takes colours[7 % 3], which
        // is colours[1], 0xfffa8072.
        int[] colours = {0xff5a88ca, 0xfffa8072, 0xff4abebd};
        GridView grid = activity.findViewById(R.id.gv_messages);
        assertEquals(labels.length, grid.getCount());
        for (int i = 0; i < labels.length; i++) {
            // A null convertView makes the adapter build each tile afresh, so the tiles need not
            // be on screen.
            TextView tile = (TextView) grid.getAdapter().getView(i, null, grid);
            assertEquals(labels[i], tile.getText());
            assertEquals(colours[i % 3], ((ColorDrawable) tile.getBackground()).getColor());
        }
    }

    @Test
    public void tappingATileOpensItsPage() {
        GridView grid = activity.findViewById(R.id.gv_messages);
        // The test expects the tapped position, 8, to travel as the loadurl extra.
        grid.performItemClick(null, 8, 8);
        assertEquals(8, shadowOf(activity).peekNextStartedActivity().getIntExtra("loadurl", -1));
        // On day 45 of the year, for example, the loaded address must end in /yhb/45.html.
        assertTrue(loadedUrl().endsWith("/yhb/" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + ".html"));
    }

    @Test
    public void dailyButtonOpensTheDailyReading() {
        activity.findViewById(R.id.btn_daily).performClick();
        // The daily button sends 15, one past the last tile position, 14. Its address has no slash
        // before the day, so day 45 gives /xy1n1b45.html.
        assertEquals(15, shadowOf(activity).peekNextStartedActivity().getIntExtra("loadurl", -1));
        assertTrue(loadedUrl().endsWith("/xy1n1b" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + ".html"));
    }

    private String loadedUrl() {
        // getNextStartedActivity consumes the intent that the assertions above only peeked at.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        return shadowOf((WebView) content.findViewById(R.id.web_daily_head_line)).getLastLoadedUrl();
    }

    private void touch(int id) {
        long t = SystemClock.uptimeMillis();
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private void assertShown(int page, int mipmap) {
        int[][] tabs = {{R.id.tv_menu_message, R.id.iv_menu_books}, {R.id.tv_menu_fav, R.id.iv_menu_fav},
                {R.id.tv_menu_my, R.id.iv_menu_my}};
        for (int i = 0; i < 3; i++) {
            assertEquals(i == page ? View.VISIBLE : View.GONE, pager.getChildAt(i).getVisibility());
            assertEquals(i == page ? 0xFFFF5809 : 0xFF000000,
                    ((TextView) activity.findViewById(tabs[i][0])).getCurrentTextColor());
            // getCreatedFromResId gives the resource the drawable was loaded from, so the check
            // covers which icon was set rather than its pixels.
            int icon = shadowOf(((ImageView) activity.findViewById(tabs[i][1])).getDrawable()).getCreatedFromResId();
            if (i == page) {
                assertEquals(mipmap, icon);
            } else {
                // Each tab that is not selected must show an icon whose resource name ends in
                // _stroke.
                assertTrue(activity.getResources().getResourceEntryName(icon).endsWith("_stroke"));
            }
        }
    }
}
