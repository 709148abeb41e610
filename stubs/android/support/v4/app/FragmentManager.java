package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager: a handle on the platform's own
 * android.app.FragmentManager.
 */
public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }
}
