/*
 * Holds the shared state the question web view needs and starts BackendQuestionWebViewActivity.
 * The static instance is created with new rather than by the framework, so its fields act as a
 * process-wide store. Callers set mainActivity and any layout through setWebViewLayout, then call
 * openWebView, which records the asset path, app id and inDate. The web view activity reads these
 * values in its onCreate and registers itself in backendQuestionWebViewActivity. closeWebView and
 * the file-loader activities reach it through that field.
 */
package io.thebackend.questionwebview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;

public class BackendQuestionWebView extends Activity
{
    private static final BackendQuestionWebView ourInstance = new BackendQuestionWebView();
    public BackendQuestionWebViewCallback unityCallback;
    public String clientAppId = "";
    public String gamerInDate = "";
    private final String LOGTAG = "BACKEND_QUESTION_LOG_1";
    /**
     * Asset base URL built by openWebView; the activity appends the page file name to it.
     */
    public String filePath = "";
    public BackendQuestionWebViewActivity backendQuestionWebViewActivity;
    public android.graphics.Rect webViewMarginRect = new android.graphics.Rect(0, 0, 0, 0);
    public int buttonWeight = 1;
    public int questionViewWeight = 11;

    /**
     * Must be assigned before openWebView. If it is null, startActivity throws, and the catch
     * turns that into a NullPointerException.
     */
    public static Activity mainActivity;

    public static BackendQuestionWebView getInstance() {
        return ourInstance;
    }

    public BackendQuestionWebView() { }

    public void openWebView(String webGLPath, String appId, String inDate, BackendQuestionWebViewCallback unityCallback) {
        try
        {
            filePath = "file:///android_asset" + webGLPath;
            clientAppId = appId;
            gamerInDate = inDate;
            this.unityCallback = unityCallback;

            // WebView Activity 시작
            Intent intent = new Intent(mainActivity, BackendQuestionWebViewActivity.class);
            mainActivity.startActivity(intent);
        }
        catch (Exception e) {
            Log.e(LOGTAG, "openWebView : " + e.getMessage());
            // Ends with a NullPointerException after logging
            throw new NullPointerException();
        }
    }

    public void closeWebView() {
        try
        {
            // Throws if the web view activity has not yet run onCreate, because the field is still
            // null then.
            backendQuestionWebViewActivity.closeWebView();
        }
        catch (Exception e) {
            Log.e(LOGTAG, "closeWebView : " + e.getMessage());
            // Ends with a NullPointerException after logging
            throw new NullPointerException();
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                Log.d(LOGTAG, "onCreate with intent extras");
            }
        } catch (Exception e) {
            Log.e(LOGTAG, "onCreate error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Must be called before openWebView, since the activity reads these values in onCreate. The
     * Rect is used as left, top, right and bottom margins, so width and height act as the right
     * and bottom margins. weight1 and weight2 split the height, so the defaults 1 and 11 give the
     * button bar 1/12 of it.
     */
    public void setWebViewLayout(int x, int y, int width, int height, int weight1, int weight2)
    {
        webViewMarginRect = new android.graphics.Rect(x, y, width, height);
        buttonWeight = weight1;
        questionViewWeight = weight2;
    }
}
