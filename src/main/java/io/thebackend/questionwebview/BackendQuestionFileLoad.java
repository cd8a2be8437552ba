/*
 * Lets the question web page pick one image from device storage and hands the result back to the
 * page's pending file input. On launch the activity checks storage access, calls openView to show
 * the system picker, and receives the pick in onActivityResult. Below API 30 it first requests
 * READ_EXTERNAL_STORAGE, and onRequestPermissionsResult either opens the picker or answers the
 * page as cancelled. The result goes to the file chooser callbacks held on
 * BackendQuestionWebViewActivity, reached through the BackendQuestionWebView singleton, so that
 * activity must already have registered itself. Each answered callback is set to null, and
 * onActivityResult always ends by finishing this activity.
 */
package io.thebackend.questionwebview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class BackendQuestionFileLoad extends Activity {
    private final String LOGTAG = "BACKEND_QUESTION_LOG_3";
    /**
     * Used both for the real picker request and for the synthetic cancel sent from
     * onRequestPermissionsResult; onActivityResult never checks requestCode, so either call is
     * handled as the pick.
     */
    int REQ_CODE_SELECT_IMAGE = 0;
    
    /**
     * A no-argument overload, separate from Context.checkSelfPermission(String). On API 30 and
     * above it opens the picker at once. Below that, it either opens the picker or requests the
     * permission and leaves the next step to onRequestPermissionsResult.
     */
    public void checkSelfPermission() {
        try
        {
            // Check Android version and handle file access accordingly
            if (Build.VERSION.SDK_INT >= 30) { // Android 11 (API 30)
                // For Android 11+, use Scoped Storage - no permission needed for file picker
                Log.d(LOGTAG, "Android 11+: Opening file picker without permission (Scoped Storage)");
                openView();
            } else {
                // For Android 10 and below, check and request storage permission
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(LOGTAG, "Android 10 or lower: Requesting READ_EXTERNAL_STORAGE permission");
                    // Request code 1 must match the check in onRequestPermissionsResult, which
                    // ignores every other code.
                    ActivityCompat.requestPermissions(this, new String[] {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    }, 1);
                }
                else {
                    Log.d(LOGTAG, "Permission already granted, opening file picker");
                    openView();
                }
            }
        }
        catch (Exception e) {
            Log.e(LOGTAG, "checkSelfPermission : " + e.getMessage());
            finish();
        }
    }

    /**
     * Resolves the page's file input from the picker result. Any non-OK result or missing intent
     * answers both callback kinds with null, which the WebView treats as a cancelled choice, so
     * the page is not left waiting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // backendQuestionWebViewActivity is only set in
            // BackendQuestionWebViewActivity.onCreate. If it is still null, the field access below
            // throws, the catch logs it, and finally still finishes.
            BackendQuestionWebView questionWebViewKR = BackendQuestionWebView.getInstance();
            BackendQuestionWebViewActivity questionWebViewActivity = questionWebViewKR.backendQuestionWebViewActivity;

            // 선택사항이 없는 경우
            if (resultCode != RESULT_OK || intent == null) {
                Log.d(LOGTAG, "File selection cancelled or failed");
                // Each callback is cleared right after it is answered, so the same callback is
                // never invoked twice.
                if (questionWebViewActivity.filePathCallbackLollipop != null) {
                    questionWebViewActivity.filePathCallbackLollipop.onReceiveValue(null);
                    questionWebViewActivity.filePathCallbackLollipop = null;
                }
                if (questionWebViewActivity.filePathCallbackNormal != null) {
                    questionWebViewActivity.filePathCallbackNormal.onReceiveValue(null);
                    questionWebViewActivity.filePathCallbackNormal = null;
                }
                return;
            }

            // On success only the Uri[] callback is answered; filePathCallbackNormal is left
            // untouched on this path.
            if (questionWebViewActivity.filePathCallbackLollipop != null) {
                // Handle URI permissions for Android 11+
                if (Build.VERSION.SDK_INT >= 30) { // Android 11 (API 30)
                    Uri uri = intent.getData();
                    if (uri != null) {
                        // Take persistable URI permission for Android 11+
                        final int takeFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        if (takeFlags != 0) {
                            try {
                                getContentResolver().takePersistableUriPermission(uri, takeFlags);
                                Log.d(LOGTAG, "Persistable URI permission granted for: " + uri);
                            } catch (SecurityException e) {
                                // A refused persistable grant is only logged, and the URI is still
                                // delivered below.
                                Log.w(LOGTAG, "Cannot take persistable permission: " + e.getMessage());
                            }
                        }
                    }
                }

                // parseResult turns the returned intent into the Uri[] the WebView expects.
                questionWebViewActivity.filePathCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                questionWebViewActivity.filePathCallbackLollipop = null;
            }
        }
        catch (Exception e)
        {
            Log.e(LOGTAG, "onActivityResult : " + e.getMessage());
        }
        finally {
            // Runs on the early return and after exceptions too, so this activity handles exactly
            // one pick.
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If anything here throws, the activity finishes without showing a picker or answering the
        // callbacks.
        try {
            super.onCreate(savedInstanceState);

            // Log the action of the starting intent
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                Log.d(LOGTAG, "onCreate with intent: " + action);
            }

            // May show the picker or the permission dialog immediately; a recreated activity
            // still waits for the one it already showed.
            if (savedInstanceState == null) checkSelfPermission();
        }
        catch (Exception e)
        {
            Log.e(LOGTAG, "onCreate error: " + e.getMessage());
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates; no picker or callback state is cleaned up here.
        super.onDestroy();

    }

    /**
     * Scans for a granted READ_EXTERNAL_STORAGE. For example, grantResults {PERMISSION_DENIED} is
     * skipped, the loop ends, and the page receives a cancel. The loop indexes permissions with
     * the same i, relying on both arrays lining up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 1) {
            try {
                for(int i = 0; i < grantResults.length; ++i) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        continue;
                    }

                    String permission = permissions[i];
                    if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))
                    {
                        Log.d(LOGTAG, "READ_EXTERNAL_STORAGE permission granted");
                        // Returning here skips the cancel path below, and the activity stays open
                        // for the picker result.
                        openView();
                        return;
                    }
                }

                Log.e(LOGTAG, "Storage permission denied");
                // Answers the page's file input as a cancelled pick, which also finishes.
                onActivityResult(REQ_CODE_SELECT_IMAGE, RESULT_CANCELED, null);
            }
            catch (Exception e) {
                Log.e(LOGTAG, "onRequestPermissionsResult : " + e.getMessage());
                finish();
            }
        }
    }

    public void openView() {
        try {
            Intent intent;

            // Choose the appropriate intent based on Android version
            if (Build.VERSION.SDK_INT >= 30) { // Android 11 (API 30)
                // Use ACTION_OPEN_DOCUMENT for Android 11+ with proper URI permissions
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/gif", "image/webp", "image/bmp"});

                // Request persistable URI permissions for Android 11+
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

                Log.d(LOGTAG, "Using ACTION_OPEN_DOCUMENT for Android 11+");
            } else {
                // Use ACTION_GET_CONTENT for Android 10 and below
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/gif", "image/webp", "image/bmp"});

                Log.d(LOGTAG, "Using ACTION_GET_CONTENT for Android 10 or lower");
            }

            // The answer arrives in onActivityResult with the same request code.
            startActivityForResult(intent, REQ_CODE_SELECT_IMAGE);
        }
        catch (Exception e)
        {
            // Covers a failed launch, such as when no app handles the intent; the activity
            // finishes without answering the page.
            Log.e(LOGTAG, "openView : " + e.getMessage());
            finish();
        }
    }
}
