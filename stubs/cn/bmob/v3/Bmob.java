package cn.bmob.v3;

import android.content.Context;

/**
 * Stand-in for the Bmob cloud back end's SDK, which no registry serves: it keeps what it is given
 * and reaches no server.
 */
public class Bmob {
    static Context context;
    static String applicationId;

    public static void initialize(Context context, String applicationId) {
        Bmob.context = context;
        Bmob.applicationId = applicationId;
    }
}
