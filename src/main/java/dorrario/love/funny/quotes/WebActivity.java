/*
 * Shows the privacy policy page in a WebView with JavaScript enabled. InAppWebViewClient keeps
 * every link the page follows inside the same WebView, instead of handing it to another app.
 */
package dorrario.love.funny.quotes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_activity);

        WebView webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InAppWebViewClient());
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

       webView.loadUrl("http://apps.example/2017/03/privacy-policy.html");

    }

    private class InAppWebViewClient extends WebViewClient {

        /**
         * Loading the URL here and returning true makes this WebView, not an outside browser,
         * handle each navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
