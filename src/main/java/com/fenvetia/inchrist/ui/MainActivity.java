/*
 * Hosts three fragments in a ViewPager and keeps a bottom menu of three icons and three labels in
 * step with the visible page. Touching an icon highlights its tab and jumps straight to its page,
 * while swiping reaches onPageSelected, which applies the same highlight. Each of the three
 * highlight helpers colors one label with the accent color and the other two black, and gives that
 * tab the color icon and the others the stroke icon. Positions 0, 1 and 2 map to message, fav and
 * my in every switch, so they must match the order of the fragment list built in onCreate.
 */
package com.fenvetia.inchrist.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetia.inchrist.R;
import com.fenvetia.inchrist.fragment.FavFragment;
import com.fenvetia.inchrist.fragment.MessageFragment;
import com.fenvetia.inchrist.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面 Fragment 使用 Fragment + ViewPager 来实现
 */
public class MainActivity extends BaseActivity implements View.OnTouchListener,
        ViewPager.OnPageChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order of adds fixes the pager positions: 0 message, 1 fav, 2 my, the same numbers
        // onTouch and onPageSelected use.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageFragment());
        fragments.add(new FavFragment());
        fragments.add(new MyFragment());
        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);

        vpMain = findViewById(R.id.vp_main);
        vpMain.setAdapter(fragAdapter);

        // All six menu views must be found before the first highlight call below, because every
        // highlight helper writes to all of them.
        tvMenuMessage = findViewById(R.id.tv_menu_message);
        tvMenuMy = findViewById(R.id.tv_menu_my);
        tvMenuFav = findViewById(R.id.tv_menu_fav);

        ivMenuBooks = findViewById(R.id.iv_menu_books);
        ivMenuFav = findViewById(R.id.iv_menu_fav);
        ivMenuMy = findViewById(R.id.iv_menu_my);

        /**
         * 初始状态显示 tvMenuMessage 和 ivMenuBooks 为颜色
         */
        isMessageClick();

        // Listeners are attached only after the initial highlight, so the first screen starts at
        // page 0 with the message tab marked.
        ivMenuBooks.setOnTouchListener(this);
        ivMenuFav.setOnTouchListener(this);
        ivMenuMy.setOnTouchListener(this);
        vpMain.addOnPageChangeListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the press itself (ACTION_DOWN) switches tabs, not the release; returning false
        // leaves the touch unconsumed, so the icon's other touch handling still runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.iv_menu_books:
                    isMessageClick();
                    // Passing false jumps without a smooth scroll; if the page actually changes,
                    // onPageSelected then applies the same highlight again with no further effect.
                    vpMain.setCurrentItem(0, false);
                    break;
                case R.id.iv_menu_fav:
                    isFavClick();
                    vpMain.setCurrentItem(1, false);
                    break;
                case R.id.iv_menu_my:
                    isMyClick();
                    vpMain.setCurrentItem(2, false);
                    break;
            }
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Shows the new index on every page change, e.g. "position =================== 1" after
        // reaching the second page.
        toast( "position =================== " + position);
        switch (position) {
            case 0:
                isMessageClick();
                break;
            case 1:
                isFavClick();
                break;
            case 2:
                isMyClick();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages straight from the list given to it: getItem(i) is the i-th fragment and
     * getCount is the list size, so the pager has exactly as many pages as the list has fragments.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            // Keeps the caller's list itself rather than a copy, so later changes to that list
            // change what the adapter returns.
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * 0xFFFF5809 and 0xFF000000 are fully opaque ARGB colors; the first marks the active label.
     */
    private void isFavClick() {
        tvMenuFav.setTextColor(0xFFFF5809);
        tvMenuMy.setTextColor(0xff000000);
        tvMenuMessage.setTextColor(0xff000000);

        // All three scale types are reset on each call even though they never differ, so an icon
        // fits its bounds whichever image is swapped in below.
        ivMenuBooks.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivMenuFav.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivMenuMy.setScaleType(ImageView.ScaleType.FIT_CENTER);

        ivMenuBooks.setImageResource(R.mipmap.menu_message_stroke);
        ivMenuFav.setImageResource(R.mipmap.menu_fav_color);
        ivMenuMy.setImageResource(R.mipmap.menu_my_stroke);
    }

    /**
     * Same pattern as isFavClick, with the my tab as the active one.
     */
    private void isMyClick () {
        tvMenuMessage.setTextColor(0xff000000);
        tvMenuMy.setTextColor(0xFFFF5809);
        tvMenuFav.setTextColor(0xff000000);

        ivMenuBooks.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivMenuFav.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivMenuMy.setScaleType(ImageView.ScaleType.FIT_CENTER);

        ivMenuBooks.setImageResource(R.mipmap.menu_message_stroke);
        ivMenuFav.setImageResource(R.mipmap.menu_fav_stroke);
        ivMenuMy.setImageResource(R.mipmap.menu_my_color);
    }

    /**
     * Same pattern, with the message tab active; onCreate also calls it to set the starting state.
     */
    private void isMessageClick() {
        tvMenuMessage.setTextColor(0xFFFF5809);
        tvMenuFav.setTextColor(0xFF000000);
        tvMenuMy.setTextColor(0xFF000000);

        ivMenuBooks.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivMenuFav.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivMenuMy.setScaleType(ImageView.ScaleType.FIT_CENTER);

        ivMenuBooks.setImageResource(R.mipmap.menu_message_color);
        ivMenuFav.setImageResource(R.mipmap.menu_fav_stroke);
        ivMenuMy.setImageResource(R.mipmap.menu_my_stroke);
    }

    /**
     * Assigned in onCreate and used by onTouch to change pages.
     */
    private ViewPager vpMain;

    private TextView tvMenuMessage;
    private TextView tvMenuFav;
    private TextView tvMenuMy;

    /**
     * The icon named books belongs to the message tab at position 0, matching the message label
     * and images.
     */
    private ImageView ivMenuBooks;
    private ImageView ivMenuFav;
    private ImageView ivMenuMy;
}
