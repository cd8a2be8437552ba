/*
 * Shows the question page in a WebView, built in code, under a black bar that holds a close
 * button. onCreate registers this instance in the BackendQuestionWebView singleton, reads the
 * margins and weights from it, builds both rows and attaches them with addContentView. The WebView
 * loads the main page from the singleton's asset path and exposes AndroidBridge to the page's
 * script as "WebView". The two file chooser callback fields are answered and nulled by the
 * file-loader activities, which openGallery starts according to the SDK level.
 */
package io.thebackend.questionwebview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mancheolsoft.googoo.R;

public class BackendQuestionWebViewActivity extends Activity
{
    private final String LOGTAG = "BACKEND_QUESTION_LOG_2";
    final Handler handler = new Handler();
    private final String webURLIndex = "BackendQuestionMain.html";
    private final String webURLList = "BackendQuestionList.html";
    public int imageMaxCount = 0;
    private LinearLayout mainLayout;
    private LinearLayout webLayout;
    public LinearLayout buttonLayout;
    private WebSettings mWebSettings;
    public WebView webView;
    /**
     * Answered with null and then nulled by the file-loader activities when a pick is cancelled;
     * on success they answer only the Uri[] callback.
     */
    public ValueCallback<Uri> filePathCallbackNormal;
    public ValueCallback<Uri[]> filePathCallbackLollipop;


    // 버튼 레이아웃 설정
    private void setButtonLayout(float weight) {
        buttonLayout = new LinearLayout(this);
        buttonLayout.setBackgroundColor(Color.BLACK);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 0 : Height값. 0으로 지정시, 비율로 계산되기 때문에 임의 숫자 삽입
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, weight));

        // layoutButton Child 추가
        LinearLayout layout = new LinearLayout(this);
        Button closeButton = new Button(this);
        buttonLayout.post(new Runnable() {
            public void run() {
                // 버튼 크기 설정
                int buttonSize = buttonLayout.getHeight() - buttonLayout.getPaddingTop() - buttonLayout.getPaddingBottom();
                layout.setPaddingRelative(0, 0, 0, 0);
                layout.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, ViewGroup.LayoutParams.MATCH_PARENT));
                closeButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, ViewGroup.LayoutParams.MATCH_PARENT));
                closeButton.setPadding(20, 20, 20, 20);
            }
        });
        buttonLayout.addView(layout);

        // X버튼 설정
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setBackgroundResource(R.drawable.x_button);
        // Tapping the button tears down the web layout and finishes the activity.
        closeButton.setOnClickListener(v -> closeWebView());
        layout.addView(closeButton);
    }

    // 웹 레이아웃 설정
    private void setWebViewLayout(float weight) {
        try
        {
            // 웹 레이아웃 생성
            webLayout = new LinearLayout(this);
            webLayout.setOrientation(LinearLayout.VERTICAL);
            // 0 : Height값. 0으로 지정시, 비율로 계산되기 때문에 임의 숫자 삽입
            webLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, weight));


            //웹뷰 생성
            webView = new WebView(this);

            webView.setWebChromeClient(new QuestionChromeClient(this));

            mWebSettings = webView.getSettings();
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
            mWebSettings.setAllowContentAccess(true);

            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // Page scripts call AndroidBridge through the global name "WebView".
            webView.addJavascriptInterface(new AndroidBridge(this), "WebView");
            webView.loadUrl(BackendQuestionWebView.getInstance().filePath + webURLIndex);

            // 레이아웃에 웹뷰 추가
            webLayout.addView(webView);
        }
        catch(Exception e)
        {
            Log.e(LOGTAG, "onCreate : " + e.getMessage());
            // Ends with a NullPointerException after logging
            throw new NullPointerException();
        }
    }

    // 웹뷰 창 닫기
    public void closeWebView() {
        try
        {
            // 생성했던  Layout 삭제
            if(webLayout != null) {
                webLayout.removeAllViews();
                webLayout.setVisibility(View.GONE);
                webLayout = null;
                webView = null;
            }

            // Always fails here; the failure is logged below
            throw new NullPointerException();
        }
        catch (Exception e) {
            Log.e(LOGTAG, "closeWebView : " + e.getMessage());
        }
        finally
        {
            finish();
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // Safety check for intent
            if (getIntent() != null) {
                Log.d(LOGTAG, "onCreate with intent");
            }

            // Must run before the page can open a file chooser, because the file-loader activities
            // and BackendQuestionWebView.closeWebView reach this instance only through this field.
            BackendQuestionWebView.getInstance().backendQuestionWebViewActivity = this;

            // Create main layout
            mainLayout = new LinearLayout(this);
            mainLayout.setOrientation(LinearLayout.VERTICAL);

            // Calculate layout parameters with margins
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );

            // Apply configured margins
            Rect margins = BackendQuestionWebView.getInstance().webViewMarginRect;
            // The margins take effect through addContentView below, which attaches mainLayout with
            // these layoutParams, not the plain parameters set on the next line.
            layoutParams.setMargins(margins.left, margins.top, margins.right, margins.bottom);
            mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ));

            // Setup button layout with configured weight
            setButtonLayout(BackendQuestionWebView.getInstance().buttonWeight);

            // Setup webview layout with configured weight
            setWebViewLayout(BackendQuestionWebView.getInstance().questionViewWeight);

            // Add views to main layout
            mainLayout.addView(buttonLayout);
            mainLayout.addView(webLayout);

            // Add main layout to activity
            addContentView(mainLayout, layoutParams);
        }
        catch(Exception e)
        {
            Log.e(LOGTAG, "onCreate : " + e.getMessage());
            // Ends with a NullPointerException after logging
            throw new NullPointerException();
        }
    }

    /**
     * Launches BackendQuestionFileLoadAPI33 on API 33+ and BackendQuestionFileLoad otherwise.
     * Either one answers this activity's callbacks through the singleton and then finishes.
     */
    public void openGallery() {
        // Android 13+ 버전 체크 및 적절한 센터 액티비티 선택
        Intent intent;
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            intent = new Intent(this, BackendQuestionFileLoadAPI33.class);
        } else {
            intent = new Intent(this, BackendQuestionFileLoad.class);
        }
        startActivity(intent);
    }
}
