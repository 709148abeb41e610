package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which no registry serves: the platform's own
 * android.app.Fragment does the work.
 */
public class Fragment extends android.app.Fragment {
}
