/*
 * Describes each runtime permission request: a distinct request code, a resource for the text that
 * asks, a resource for the text shown on denial, and the platform permission names.
 */
package app.ui;

import android.Manifest;
import android.os.Build;

import com.navercorp.nng.android.sdk.R;

/**
 * The permissions the SDK asks for, each with its request code, the text that asks for it and
 * the text shown when it was denied.
 */
public enum PermissionType implements ItemSource {
    /**
     * Codes 101 to 103 differ, so a result can be matched back to its type through
     * PermissionStore.
     */
    CAMERA(101, R.string.common_permission_webview_grant_camera, R.string.common_permission_webview_deny_camera),
    MICROPHONE(102, R.string.common_permission_webview_grant_mic, R.string.common_permission_webview_deny_mic),
    STORAGE_READ(103, R.string.common_permission_webview_grant_storage, R.string.common_permission_webview_deny_storage);

    private final int code;
    private final int descriptionResourceId;
    /**
     * Holds the deny text's resource id, passed as the third constructor argument; getLimit
     * returns it.
     */
    private final int limit;

    PermissionType(int code, int descriptionResourceId, int limit) {
        this.code = code;
        this.descriptionResourceId = descriptionResourceId;
        this.limit = limit;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    public int getDescriptionResourceId() {
        return descriptionResourceId;
    }

    @Override
    public String[] getNames() {
        switch (this) {
            case CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case MICROPHONE:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            default:
                // Only STORAGE_READ reaches here: API 33 and later ask for READ_MEDIA_IMAGES,
                // older versions for READ_EXTERNAL_STORAGE.
                return new String[]{Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    public String[] permissions() {
        return getNames();
    }
}
