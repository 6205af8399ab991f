/*
 * start puts a title and a URL into the intent extras. onCreate reads them back, shows the title
 * in the bar and loads the URL into the WebView, and the back arrow closes the screen.
 */
package com.raldetor.luping.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldetor.luping.R;

/**
 * A web page (the agreements) under a title bar.
 */
public class WebActivity extends AppCompatActivity {
    /**
     * Extra keys shared by start and onCreate, which must both use these same constants.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra(TITLE));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
