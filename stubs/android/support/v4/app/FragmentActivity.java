package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: its fragment manager hands on to the
 * platform's own.
 */
public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // New wrapper per call; the support library returns one lasting manager.
        return new FragmentManager(getFragmentManager());
    }
}
