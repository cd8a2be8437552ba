/*
 * Picks one image for the question web page on Android 13 and above, where
 * BackendQuestionWebViewActivity.openGallery launches it in place of BackendQuestionFileLoad. It
 * requests READ_MEDIA_IMAGES on API 33+ and READ_EXTERNAL_STORAGE below that. After the permission
 * step it calls openView, which starts an ACTION_GET_CONTENT picker on every SDK level.
 * onActivityResult wraps the single returned URI into an array itself and passes it to the web
 * view activity's Uri[] callback, reached through the BackendQuestionWebView singleton. Each
 * answered callback is cleared, and onActivityResult always finishes the activity.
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class BackendQuestionFileLoadAPI33 extends Activity {
    private final String LOGTAG = "BACKEND_QUESTION_LOG_4";
    /**
     * Shared by the picker launch and by the synthetic cancel in onRequestPermissionsResult;
     * onActivityResult does not check it.
     */
    int REQ_CODE_SELECT_IMAGE = 0;

    /**
     * Chooses the permission by SDK level: READ_MEDIA_IMAGES from TIRAMISU (API 33),
     * READ_EXTERNAL_STORAGE below. It opens the picker if the permission is granted, or requests
     * it with code 1 and waits for onRequestPermissionsResult.
     */
    public void checkSelfPermission() {
        try
        {
            // Android 13 (API 33) 이상인 경우
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    openView();
                }
                else {
                    ActivityCompat.requestPermissions(this, new String[] {
                            Manifest.permission.READ_MEDIA_IMAGES,
                    }, 1);
                }
            }
            // Android 13 미만인 경우
            else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[] {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    }, 1);
                }
                else {
                    openView();
                }
            }
        }
        catch (Exception e) {
            Log.e(LOGTAG, "checkSelfPermission : " + e.getMessage());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            BackendQuestionWebView questionWebViewKR = BackendQuestionWebView.getInstance();
            // A null backendQuestionWebViewActivity makes the next access throw; the catch logs it
            // and finally still finishes.
            BackendQuestionWebViewActivity questionWebViewActivity = questionWebViewKR.backendQuestionWebViewActivity;
            // 선택사항이 없는 경우
            if(resultCode != RESULT_OK || intent == null)
            {
                Log.d(LOGTAG, "File selection cancelled or failed");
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

            // Only intent.getData() is read, so the page receives at most one URI, in a
            // one-element array. filePathCallbackNormal is not answered on success.
            if (questionWebViewActivity.filePathCallbackLollipop != null) {
                // 단일 이미지 선택을 위한 처리
                Uri uri = intent.getData();
                
                if (uri != null) {
                    try {
                        // 선택한 이미지를 웹뷰에 전달할 수 있도록 URI 권한 유지
                        final int takeFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // 권한 유지 시도
                        if (takeFlags != 0) {
                            // takePersistableUriPermission throws SecurityException when the
                            // provider offered no persistable grant; the catch below still hands
                            // the URI to the page.
                            getContentResolver().takePersistableUriPermission(uri, takeFlags);
                        }
                        
                        Log.d(LOGTAG, "Selected image URI: " + uri.toString());
                        
                        // 이미지 URI 배열을 생성하여 WebView에 전달
                        Uri[] results = new Uri[]{uri};
                        questionWebViewActivity.filePathCallbackLollipop.onReceiveValue(results);
                    }
                    catch (SecurityException e) {
                        Log.w(LOGTAG, "Cannot take persistable permission for URI: " + uri + ", " + e.getMessage());
                        // 권한 획득 실패해도 URI는 그대로 전달
                        Uri[] results = new Uri[]{uri};
                        questionWebViewActivity.filePathCallbackLollipop.onReceiveValue(results);
                    }
                }
                else {
                    Log.w(LOGTAG, "URI is null");
                    // A result with no data URI is answered as a cancel.
                    questionWebViewActivity.filePathCallbackLollipop.onReceiveValue(null);
                }
                
                // Cleared on both branches so the callback is answered only once.
                questionWebViewActivity.filePathCallbackLollipop = null;
            }
        }
        catch (Exception e)
        {
            Log.e(LOGTAG, "onActivityResult : " + e.getMessage());
        }
        finally {
            // Finishes on every exit, including the early return and caught exceptions.
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Unlike BackendQuestionFileLoad, a recreated instance runs the permission check again
        // immediately instead of waiting for the earlier picker or dialog. A fresh start defers it
        // through a post on the decor view.
        try {
            super.onCreate(savedInstanceState);

            // Log the action of the starting intent
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                Log.d(LOGTAG, "onCreate with intent: " + action);
            }

            // On a fresh start, run the permission check once the decor view has been laid out
            if(savedInstanceState == null)
                getWindow().getDecorView().post(() -> checkSelfPermission());
            else
                checkSelfPermission();
        }
        catch(Exception e)
        {
            Log.e(LOGTAG, "onCreate error: " + e.getMessage());
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates; no callback or picker state is released here.
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. A denial or an empty result answers the page as a
        // cancelled pick and finishes the activity; a grant falls through to openView.
        if(requestCode == 1) {
            try
            {
                // Android 13 (API 33) 이상인 경우에만 READ_MEDIA_IMAGES 확인
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Looks for a matching entry in the results. For example, permissions
                    // {READ_MEDIA_IMAGES} with grantResults {PERMISSION_GRANTED} sets the flag; an
                    // empty array leaves it false.
                    boolean permissionGranted = false;
                    for(int i = 0; i < grantResults.length; ++i) {
                        // Reads permissions[i] alongside grantResults[i], relying on both arrays
                        // having the same length.
                        if(permissions[i].equals(Manifest.permission.READ_MEDIA_IMAGES) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            permissionGranted = true;
                            Log.d(LOGTAG, "READ_MEDIA_IMAGES permission granted");
                            break;
                        }
                    }
                    if (!permissionGranted) {
                        Log.e(LOGTAG, "Image access permission denied");
                        // The synthetic cancel answers the page with null and finishes through
                        // onActivityResult's finally.
                        onActivityResult(REQ_CODE_SELECT_IMAGE, RESULT_CANCELED, null);
                        return;
                    }
                } else {
                    // Android 13 미만에서는 기존 권한 확인
                    boolean permissionGranted = false;
                    for(int i = 0; i < grantResults.length; ++i) {
                        if(permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            permissionGranted = true;
                            Log.d(LOGTAG, "READ_EXTERNAL_STORAGE permission granted");
                            break;
                        }
                    }
                    if (!permissionGranted) {
                        Log.e(LOGTAG, "Image access permission denied");
                        onActivityResult(REQ_CODE_SELECT_IMAGE, RESULT_CANCELED, null);
                        return;
                    }
                }

                // Reached only after the matching permission was granted.
                openView();
            }
            catch (Exception e) {
                Log.e(LOGTAG, "onRequestPermissionsResult : " + e.getMessage());
                finish();
            }
        }
    }

    public void openView() {
        try
        {
            // 단일 이미지 선택
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/gif", "image/webp", "image/bmp"});
            
            // URI 권한 플래그 추가
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            startActivityForResult(intent, REQ_CODE_SELECT_IMAGE);
        }
        catch (Exception e) {
            // A failed launch finishes without answering the page's callback.
            Log.e(LOGTAG, "openView : " + e.getMessage());
            finish();
        }
    }
}
