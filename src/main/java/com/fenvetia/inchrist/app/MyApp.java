/*
 * Application subclass that stores itself in a static field and initializes the Bmob SDK at
 * launch.
 */
package com.fenvetia.inchrist.app;

import android.app.Application;

import cn.bmob.v3.Bmob;

public class MyApp extends Application{

    public static MyApp context;

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        Bmob.initialize(this, "YOUR_BMOB_APPLICATION_ID");
    }
}
