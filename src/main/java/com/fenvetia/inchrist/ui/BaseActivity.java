package com.fenvetia.inchrist.ui;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Parent of the app's activities: gives them the support fragment manager and a short toast.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Short duration only; a longer toast needs Toast called directly.
     */
    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
