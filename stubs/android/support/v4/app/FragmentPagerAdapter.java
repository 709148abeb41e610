package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter: each page is a fragment, added into the
 * pager by the platform's fragment manager, which puts its view there.
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // Commits each page alone and untagged, unlike the support adapter's tagged, batched
        // transaction.
        fragmentManager.platform.beginTransaction().add(container.getId(), fragment).commit();
        return fragment;
    }
}
