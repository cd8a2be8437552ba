/*
 * Shows a sign-in page in a WebView, set inside a layout inset by margins, under a black bar with
 * a close button, and reports the outcome through the callback on the shared AppleLoginWebView
 * instance. onCreate reads the margins and client id from that instance, builds the views and
 * loads the URL from createUrl. When a page finishes loading, its URL decides what happens. Pages
 * under the authorization endpoint are ignored, the redirect page's body text is sent as the
 * token, and any other URL is sent as an "invalid_url_" token; after either of the last two the
 * activity closes. The close button reports a close click and then closes.
 */
package io.thebackend.applelogin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

public class BackendAppleLoginActivity extends Activity {
    /**
     * Margins in pixels, copied from AppleLoginWebView in onCreate and applied to the whole layout
     * through setMargins.
     */
    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;

    private final String mAuthEndpoint = "https://appleid.apple.com/auth/authorize";
    /**
     * Query values are stored already percent-encoded, so createUrl appends them unchanged; %20
     * separates the two values.
     */
    private final String mResponseType = "code%20id_token";
    private final String mResponseMode = "form_post";
    private final String mScope = "name%20email";
    private final String mRedirectUrl = "https://redirect.login-service.example";

    /**
     * Last value passed to SetAppleToken; it stays empty until a load finishes on the redirect
     * page or on some other URL.
     */
    public String appleToken = "";

    private WebView webView = null;
    private LinearLayout mainLayout = null;
    private LinearLayout.LayoutParams mainLayoutParam = null;

    /**
     * Joins the endpoint and the parameters with "?" and "&" and no further encoding, giving
     * "...authorize?response_type=code%20id_token&client_id=<id>&redirect_uri=...&scope=name%20email&response_mode=form_post".
     * The client id is inserted exactly as stored.
     */
    private String createUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(mAuthEndpoint);
        sb.append("?");
        sb.append("response_type=" + mResponseType);
        sb.append("&");
        sb.append("client_id=" + AppleLoginWebView.getInstance().mClientId);
        sb.append("&");
        sb.append("redirect_uri=" + mRedirectUrl);
        sb.append("&");
        sb.append("scope=" + mScope);
        sb.append("&");
        sb.append("response_mode=" + mResponseMode);
        return sb.toString();
    }

    /**
     * Stores the token and passes it straight on; the callback must already be set on
     * AppleLoginWebView, or this call throws.
     */
    public void SetAppleToken(final String token) {
        this.appleToken = token;
        AppleLoginWebView.getInstance().unityCallback.onGetAccessToken(this.appleToken);
    }

    /**
     * The view tree is torn down only once, since mainLayout becomes null and later calls go
     * straight to finish. Exceptions are printed, not rethrown, so a close from the button or from
     * a page callback does not crash.
     */
    public void closeWebView() {
        try {
            if (mainLayout != null) {
                mainLayout.removeAllViews();
                mainLayout.setVisibility(View.GONE);
                mainLayout = null;

                webView = null;
                mainLayoutParam = null;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        left = AppleLoginWebView.getInstance().mLeft;
        top = AppleLoginWebView.getInstance().mTop;
        right = AppleLoginWebView.getInstance().mRight;
        bottom = AppleLoginWebView.getInstance().mBottom;

        mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        final LinearLayout buttonLayout = new LinearLayout(this);
        buttonLayout.setBackgroundColor(Color.BLACK);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Weight 1 against the web area's weight 10 gives the bar one eleventh of the height, e.g.
        // 110 px of 1210 px.
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.f));

        final LinearLayout buttonInnerLayout = new LinearLayout(this);

        final Button closeButton = new Button(this);

        // Size the close button from the bar height once it has been laid out
        buttonLayout.post(new Runnable() {
            @Override
            public void run() {
                // The height is zero before layout, which is why this runs in post. With a 110 px
                // bar the inner box is 110 by 110 and the button 55 by 55, centered in it.
                final int height = buttonLayout.getHeight();

                buttonLayout.setGravity(Gravity.RIGHT);
                buttonInnerLayout.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                height,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                buttonInnerLayout.setGravity(Gravity.CENTER);
                closeButton.setLayoutParams(new LinearLayout.LayoutParams(
                        (int) (height * 0.5),
                        (int) (height * 0.5)));
            }
        });

        buttonLayout.addView(buttonInnerLayout);


        closeButton.setBackgroundColor(Color.TRANSPARENT);
        // The drawable comes from this package's R class and replaces the transparent color set
        // just before.
        closeButton.setBackgroundResource(R.drawable.x_button);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppleLoginWebView.getInstance().unityCallback.onClickCloseButton();
                closeWebView();
            }
        });
        buttonInnerLayout.addView(closeButton);

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 10.f));

        webView = new WebView(this);

        WebSettings webSettings = webView.getSettings();
        webView.setKeepScreenOn(true);
        webView.setVisibility(View.VISIBLE);
        webView.onResume();

        // evaluateJavascript needs JavaScript in order to read the redirect page's body.
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The endpoint check comes first, so pages within the sign-in flow are left alone
                // and only a finished load elsewhere ends it.
                if (url.startsWith(mAuthEndpoint)) {
                    return;
                } else if (url.startsWith(mRedirectUrl)) {
                    // The redirect page's body text carries the token
                    webView.evaluateJavascript("(function() { return document.body.textContent; })();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String token) {
                            // evaluateJavascript hands back the result JSON-encoded, so the token
                            // string includes its surrounding quotes and any escapes.
                            SetAppleToken(token);
                        }
                    });

                    closeWebView();
                } else {
                    // Any other finished URL goes through the token channel with a prefix, e.g.
                    // "invalid_url_" followed by the full URL.
                    SetAppleToken("invalid_url_" + url);
                    closeWebView();
                }
            }
        });

        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(createUrl());

        layout.addView(webView);

        mainLayout.addView(buttonLayout);
        mainLayout.addView(layout);
        mainLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // addContentView lays the layout over the window with these margins, so a nonzero margin
        // leaves a border uncovered.
        mainLayoutParam.setMargins(left, top, right, bottom);
        addContentView(mainLayout, mainLayoutParam);
    }
}
