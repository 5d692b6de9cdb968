/*
 * Builds its layout in code: a themed toolbar stacked above a WebView that takes the rest of the
 * height, then loads the URL passed in the intent. getIntent packs the URL and title under two
 * keys, and onCreate reads the same keys back after the content view is set and the toolbar is
 * configured.
 */
package com.elnetix.driver.stripe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;

/**
 * Shows a payment-account web page (the URL the server hands out) under a toolbar with the given
 * title. Links and form posts stay in the page's own view.
 */
public class StripeWebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    /**
     * Callers should start this activity with the intent built here, since onCreate reads back
     * exactly these two keys.
     */
    public static Intent getIntent(Context context, String url, String title) {
        return new Intent(context, StripeWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // The dark action-bar overlay theme gives the toolbar's title and icons colours meant for
        // the primary-colour background set below.
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(this, R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
        toolbar.setBackgroundResource(R.color.colorPrimary);
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A bare WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 lets the WebView fill whatever vertical space the toolbar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        configureToolBar(toolbar);
        // The title is set only after configureToolBar has run on the toolbar.
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
