package app.mediation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.core.Cache;
import androidx.core.os.HandlerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewBoundsCheck;
import androidx.viewpager2.widget.FakeDrag;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.model.ModelCache$1;
import com.bumptech.glide.util.Util;
import com.facebook.ads.AdView$1;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.appopen.zza;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzeo;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.service.zab;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbmi;
import com.google.android.gms.internal.ads.zzhbd;
import com.google.android.gms.internal.ads.zzimh;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.df;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.datastorage.JavaDataStorage$$ExternalSyntheticLambda0;
import com.google.firebase.iid.Store;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import tasks.TaskResults;

/**
 * Every method casts delegate to the one type it needs, so an instance only serves the callbacks
 * that match the object it was built with. Any other call throws ClassCastException.
 */
public final class MultiAdapter implements ContentFrameLayout.OnAttachListener, Toolbar.OnMenuItemClickListener,
        MenuItemHoverListener, MenuBuilder.Callback, CorruptionHandler, ProfileInstaller.DiagnosticsCallback,
        ViewBoundsCheck.Callback, AccessibilityViewCommand, DataFetcher, MediaViewListener, Factory,
        InitializationStatus, zzhbd, RemoteCall, Continuation {
    public static MultiAdapter sharedInstance;
    public Object delegate;

    public MultiAdapter() {
    }

    public MultiAdapter(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * 15 builds an asynchronous main-thread Handler, 19 builds ModelCache$1 with 500, 21 builds an
     * empty ArrayDeque, and any other value builds an AtomicInteger at 0.
     */
    public MultiAdapter(int i) {
        switch (i) {
            case 15: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 a public factory exists. Older releases reach the same constructor
                // through reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.Api28Impl.createAsync$1(mainLooper);
                } else {
                    // Asynchronous handler through the hidden Handler(Looper, Callback, boolean) constructor
                    try {
                        Class<?>[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // The fallback Handler is synchronous, so its messages can wait behind
                        // synchronization barriers.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // The constructor itself threw. Its RuntimeException or Error is rethrown
                        // as is, and any other cause is wrapped.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.delegate = handler;
                return;
            }
            case 19:
                this.delegate = new ModelCache$1(500);
                return;
            case 21: {
                char[] cArr = Util.HEX_CHAR_ARRAY;
                this.delegate = new ArrayDeque<>(0);
                return;
            }
            default:
                this.delegate = new AtomicInteger(0);
                return;
        }
    }

    @Override
    public ListenableFuture zza() {
        zzap zzap = (zzap) this.delegate;
        try {
            return zzap.zzW(zzap.zzg, null, AdFormat.BANNER.name(), null, null, new Bundle()).zza();
        } catch (NullPointerException e) {
            // A NullPointerException from the request becomes a failed future instead of reaching
            // the caller.
            return zzimh.zzc(e);
        }
    }

    @Override // com.google.android.datatransport.runtime.dagger.internal.Factory
    public Object get() {
        return this.delegate;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object obj, Object obj2) {
        try {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            zaa service = (zaj) ((zab) obj).getService();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(service.zab);
            com.google.android.gms.common.internal.zab request =
                    (com.google.android.gms.common.internal.zab) this.delegate;
            // non-null marker followed by the parcelable itself
            obtain.writeInt(1);
            request.writeToParcel(obtain, 0);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and transact returns
                // without waiting. The task therefore succeeds once the call is dispatched, not
                // once the service has handled it.
                service.zaa.transact(1, obtain, null, 1);
            } finally {
                // Recycled in finally so the pooled parcel is returned even when transact throws.
                obtain.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException pass through unchanged, even though
            // accept declares none.
            throw rethrow(th);
        }
    }

    public synchronized void clear() {
        Storage storage = (Storage) this.delegate;
        ReentrantLock reentrantLock = storage.zac;
        // The lock is released on both the normal and the throwing path.
        reentrantLock.lock();
        try {
            storage.zad.edit().clear().apply();
            reentrantLock.unlock();
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
    }

    @Override // com.google.android.gms.ads.initialization.InitializationStatus
    public Map getAdapterStatusMap() {
        // A new map each call, always holding the single MobileAds entry.
        HashMap hashMap = new HashMap();
        hashMap.put("com.google.android.gms.ads.MobileAds", new zzeo());
        return hashMap;
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public Object then(Task task) {
        // Successful and canceled tasks, and failures that are not ApiException, are returned
        // unchanged.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                // Codes 43001, 43002, 43003 and 17 retry through the delegate's getAppSetIdInfo().
                // Codes 43000 and 15 become failed tasks with a retry message. Any other code
                // returns the original failed task.
                if (!(statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17)) {
                    if (statusCode == 43000) {
                        return TaskResults.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        return TaskResults.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = ((Cache) ((Store) this.delegate).subtypeCreationTimes).getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    @Override // androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override // androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
    public void onResultReceived(int code, Serializable data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // For codes 6, 7 and 8, data must be a Throwable or null, or the cast throws. Unknown
        // codes log an empty message, but every code is still passed to the receiver.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    /**
     * Drops buffer references so the decoder can be queued for reuse in the ArrayDeque from
     * constructor value 21.
     */
    public synchronized void release(GifDecoder gifDecoder) {
        gifDecoder.header = null;
        gifDecoder.mainPixels = null;
        gifDecoder.mainScratch = null;
        Bitmap previousImage = gifDecoder.previousImage;
        // The bitmap is recycled only when the pool refuses it, so a pooled bitmap is never
        // recycled.
        if (previousImage != null && !((LruBitmapPool) gifDecoder.bitmapProvider.a).put(previousImage)) {
            previousImage.recycle();
        }
        gifDecoder.previousImage = null;
        gifDecoder.rawData = null;
        ((ArrayDeque) this.delegate).offer(gifDecoder);
    }

    /**
     * The static synchronized method and the inner block use the same monitor, so the instance is
     * created once.
     */
    public static synchronized MultiAdapter getInstance(Context context) {
        MultiAdapter multiAdapter;
        synchronized (MultiAdapter.class) {
            // The application context is used so the shared instance never holds an Activity.
            Context applicationContext = context.getApplicationContext();
            multiAdapter = sharedInstance;
            if (multiAdapter == null) {
                MultiAdapter adapter = new MultiAdapter();
                Storage storage = Storage.getInstance(applicationContext);
                adapter.delegate = storage;
                storage.getSavedDefaultGoogleSignInAccount();
                String defaultAccount = storage.zab("defaultGoogleSignInAccount");
                // A missing or empty saved account skips the options lookup.
                if (!TextUtils.isEmpty(defaultAccount)) {
                    String optionsJson = storage.zab(Storage.zae("googleSignInOptions", defaultAccount));
                    if (optionsJson != null) {
                        try {
                            GoogleSignInOptions.zaa(optionsJson);
                        } catch (JSONException e) {
                        }
                    }
                }
                sharedInstance = adapter;
                multiAdapter = adapter;
            }
        }
        return multiAdapter;
    }

    @Override // androidx.datastore.core.CorruptionHandler
    public Object handleCorruption(CorruptionException corruptionException) {
        return ((JavaDataStorage$$ExternalSyntheticLambda0) this.delegate).invoke(corruptionException);
    }

    public void setMediaViewImageScaleType(ImageView.ScaleType scaleType) {
        zzbmi adViewDelegate = ((NativeAdView) this.delegate).zzb;
        // A null view delegate or a null scale type does nothing.
        if (adViewDelegate != null && scaleType != null) {
            try {
                // keeps the RemoteException handler reachable for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                adViewDelegate.zzdC(new ObjectWrapper(scaleType));
            } catch (RemoteException e) {
                // Binder failures are logged, not thrown.
                zzo.zzg("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }

    @Override
    public void onComplete(MediaView mediaView) {
        FacebookRtbNativeAd facebookRtbNativeAd = (FacebookRtbNativeAd) this.delegate;
        MediationNativeAdCallback mediationNativeAdCallback = facebookRtbNativeAd.nativeAdCallback;
        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onVideoComplete();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override
    public Object loadData(int i) {
        // Each call returns a new stream over the same array. The priority argument is ignored.
        return new ByteArrayInputStream((byte[]) this.delegate);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder builder, MenuItemImpl item) {
        CascadingMenuPopup popup = (CascadingMenuPopup) this.delegate;
        // Pending hover callbacks for every menu are cleared before scheduling a new one.
        popup.mSubMenuHoverHandler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.mShowingMenus;
        int size = showingMenus.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (builder == ((CascadingMenuPopup.CascadingMenuInfo) showingMenus.get(i)).menu) {
                index = i;
                break;
            }
        }
        // A menu that is not currently shown schedules nothing.
        if (index == -1) {
            return;
        }
        index++;
        // The next cascading menu, or null when this menu is the last one shown.
        CascadingMenuPopup.CascadingMenuInfo nextInfo = index < showingMenus.size()
                ? (CascadingMenuPopup.CascadingMenuInfo) showingMenus.get(index) : null;
        zza hoverRunnable = new zza(1, this, nextInfo, item, builder);
        // open the submenu after a short hover delay
        long uptime = SystemClock.uptimeMillis() + 200L;
        // Posted with builder as the token so onItemHoverExit cancels only this menu's callbacks.
        popup.mSubMenuHoverHandler.postAtTime(hoverRunnable, builder, uptime);
    }

    @Override
    public void onItemHoverExit(MenuBuilder builder, MenuItemImpl item) {
        ((CascadingMenuPopup) this.delegate).mSubMenuHoverHandler.removeCallbacksAndMessages(builder);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem menuItem) {
        Toolbar.OnMenuItemClickListener toolbarListener;
        ActionMenuView.OnMenuItemClickListener menuListener = ((ActionMenuView) this.delegate).mOnMenuItemClickListener;
        // Returns true only when the menu listener, the toolbar listener and the window callback
        // all exist and the window callback handles the item.
        if (menuListener == null || (toolbarListener = ((Toolbar) ((AdView$1) menuListener).this$0).mOnMenuItemClickListener) == null || !((ToolbarActionBar) ((MultiAdapter) toolbarListener).delegate).mWindowCallback.mWrapped.onMenuItemSelected(0, menuItem)) {
            return false;
        }
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder builder) {
        FakeDrag menuBuilderCallback = ((ActionMenuView) this.delegate).mMenuBuilderCallback;
        if (menuBuilderCallback != null) {
            menuBuilderCallback.onMenuModeChange(builder);
        }
    }

    @Override
    public void perform(View view) {
        // Steps back one page. This is ignored while user input is disabled.
        int item = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager = (ViewPager2) ((df) this.delegate).b;
        if (viewPager.mUserInputEnabled) {
            viewPager.setCurrentItemInternal(item);
        }
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(i);
    }

    @Override
    public int getChildEnd(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The child's end includes its decoration inset and margin, e.g. right 500 + inset 8 +
        // margin 4 = 512.
        return view.getRight() + layoutParams.mDecorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public int getChildStart(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The start subtracts them, e.g. left 100 − inset 8 − margin 4 = 88.
        return view.getLeft() - layoutParams.mDecorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        // Content end is the width minus right padding, e.g. 1080 − 16 = 1064.
        return layoutManager.mWidth - layoutManager.getPaddingRight();
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.delegate).getPaddingLeft();
    }

    public void removeViewAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        View childAt = recyclerView.getChildAt(i);
        // The detach callback and animation clearing run before removal, and only when a child
        // exists at that index.
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw rethrow(th), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
