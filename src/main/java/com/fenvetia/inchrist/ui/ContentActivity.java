/*
 * Displays one web page chosen by the integer "loadurl" intent extra, keeps link navigation inside
 * the same WebView, and lets the back key walk back through the visited pages before leaving the
 * screen. onCreate sets up the view and a client that loads every clicked URL in place, then picks
 * one of sixteen fixed addresses; two of them are built from today's day of the year. onKeyDown
 * depends on the WebView field that onCreate assigns.
 */
package com.fenvetia.inchrist.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvetia.inchrist.R;

import java.util.Calendar;

public class ContentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        // JavaScript and DOM storage are switched on because the loaded pages may need script and
        // local storage to render.
        webShowXinxi = findViewById(R.id.web_daily_head_line);
        webShowXinxi.getSettings().setJavaScriptEnabled(true);
        webShowXinxi.getSettings().setDomStorageEnabled(true);

        // Loading each clicked URL into this same view and returning true marks the navigation as
        // handled here, so visited pages pile up in this view's history, which onKeyDown steps
        // back through.
        webShowXinxi.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });

        // A missing extra gives -1, which matches no case, so nothing is loaded and the view stays
        // blank.
        int loadurl = getIntent().getIntExtra("loadurl", -1);
        // DAY_OF_YEAR counts from 1 in the device's local calendar; on February 1 it is 32, so
        // case 8 loads the yhb page "32.html".
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        switch (loadurl) {
            case 0:
                webShowXinxi.loadUrl("http://www.reading-site.example/bible/index.htm");
                break;
            case 1:
                webShowXinxi.loadUrl("http://www.reading-site.example/wsj/index.html");
                break;
            case 2:
                webShowXinxi.loadUrl("http://www.reading-site.example/Bible00/Bible.html");
                break;
            case 3:
                webShowXinxi.loadUrl("http://www.reading-site.example/1l1l1l1l1l11111l1l1l1l1l11111l1l1l1l1l/index.htm");
                break;
            case 4:
                webShowXinxi.loadUrl("http://www.reading-site.example/smdj/index.htm");
                break;
            case 5:
                webShowXinxi.loadUrl("http://www.reading-site.example/Nee/index.htm");
                break;
            case 6:
                webShowXinxi.loadUrl("http://www.reading-site.example/11111l1l1l1l1l1l11111l1l1l1l1l11111l/index.htm");
                break;
            case 7:
                webShowXinxi.loadUrl("http://www.reading-site.example/1000ju/index.htm");
                break;
            case 8:
                webShowXinxi.loadUrl("http://www.reading-site.example/yhb/" + day + ".html");
                break;
            case 9:
                webShowXinxi.loadUrl("http://www.reading-site.example/bible2/index.html");
                break;
            case 10:
                webShowXinxi.loadUrl("http://www.reading-site.example/7cth/index.htm");
                break;
            case 11:
                webShowXinxi.loadUrl("http://www.reading-site.example/books/index.htm");
                break;
            case 12:
                webShowXinxi.loadUrl("http://www.reading-site.example/zsrm365/index.htm");
                break;
            case 13:
                webShowXinxi.loadUrl("http://www.reading-site.example/xrwy/index.html");
                break;
            case 14:
                webShowXinxi.loadUrl("http://www.reading-site.example/sg/");
                break;
            case 15:
                webShowXinxi.loadUrl("http://www.reading-site.example/1l1l1l1l1l11111l1l1l1l1l11111l1l1l1l1l/xy1n1b" + day + ".html");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed only while the page history is non-empty; otherwise default
        // handling runs and normally closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webShowXinxi.canGoBack()) {   //表示按返回键
            webShowXinxi.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Assigned in onCreate; onKeyDown assumes it is already non-null.
     */
    WebView webShowXinxi;   //显示每日头条信息
}
