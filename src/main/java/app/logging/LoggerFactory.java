/*
 * Static entry point for the SDK-wide context and for loggers, plus banner helpers that report a
 * tap and then land on the banner's target. setAppContext must run first; until it does,
 * getContext and getAppContext return null.
 */
package app.logging;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.navercorp.nng.android.core.jackpot.JackpotSendType;
import com.navercorp.nng.android.core.jackpot.JackpotEvent;
import com.navercorp.nng.android.sdk.ActivityState;
import com.navercorp.nng.android.sdk.LifecycleFragmentHelper;
import com.navercorp.nng.android.sdk.PopupCreateAction;
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel;
import com.navercorp.nng.android.sdk.api.entity.banner.BannerGroup;
import com.navercorp.nng.android.sdk.api.entity.banner.BannerItem;
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse;
import com.navercorp.nng.android.sdk.BoardAccessCheckAction;
import com.navercorp.nng.android.sdk.OpenArticleAction;

import app.base.SchemeIntentLauncher;
import event.SceneEvent;
import kotlin.jvm.internal.Ref;
import nng.sdk.support.AnalyticsTracker;

/**
 * Holds the application context the SDK works with (set once by the start) and hands out loggers.
 */
public final class LoggerFactory {

    private static Context appContext;

    private LoggerFactory() {
    }

    public static void setAppContext(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held after it ends.
        appContext = context.getApplicationContext();
    }

    /** The application context, or null before the SDK is started. */
    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static SharedPreferences getPreference(Context context) {
        // Uses the file name PreferenceManager gives default preferences: for package a.b it opens
        // a.b_preferences, private to the app.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Each factory method builds a new Logger. None of them caches, and all loggers share Logger's
     * global enable switch.
     */
    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static Logger getInstance(String tag) {
        return new Logger(tag);
    }

    /** The place of [item] among all banners of [response], counted from 0; -1 if absent. */
    public static int getPosition(BannerResponse response, BannerItem item) {
        // Counts items across groups in order and compares by identity. With groups of two and
        // three items, the second item of the second group gives 3; an equal but different object
        // is not found.
        int position = 0;
        for (BannerGroup group : response.getBannerGroups()) {
            for (BannerItem each : group.getBannerItems()) {
                if (each == item) {
                    return position;
                }
                position++;
            }
        }
        return -1;
    }

    /** Reports a tap on a home banner. */
    public static void logClick(BannerItem item, int position, String templateType) {
        JackpotEvent event = new JackpotEvent();
        // The attributes identify the home banner scene; the extras describe the tapped banner,
        // with landing_type as the enum constant's name.
        event.getAttributes().put("action_id", "click");
        event.getAttributes().put("scene_id", SceneEvent.HOME_BANNER.getSceneId());
        event.getAttributes().put("classifier", "sdk_home_banner_item");
        event.getExtras().put("lounge_id", AnalyticsTracker.getLounge().getLoungeId());
        event.getExtras().put("position", position);
        event.getExtras().put("template_type", templateType);
        event.getExtras().put("landing_type", item.getLandingType().name());
        event.send(JackpotSendType.DIRECT);
    }

    /**
     * Lands where a tapped banner points: an article (FEED), a board's feed (MENU), or its scheme
     * or URL outside the SDK (SCHEME).
     */
    public static void logItem(BannerItem item) {
        Activity activity = ActivityState.getCurrentActivity();
        // Without a current Activity, the tap does nothing.
        if (activity == null) {
            return;
        }
        switch (item.getLandingType()) {
            case FEED: {
                // The view model sits in a shared Ref, so the access check and the article opener
                // use the same instance; the opener is passed into the check rather than run here.
                Ref.ObjectRef<ArticleServiceViewModel> viewModel = new Ref.ObjectRef<>();
                viewModel.element = ArticleServiceViewModel.getInstance();
                new BoardAccessCheckAction(viewModel, item.getFeedId(), activity, new OpenArticleAction(viewModel, activity, item.getFeedId(), false)).invoke();
                break;
            }
            case MENU: {
                // The board id falls back to the quick menu id, then to 0: boardId null and
                // quickMenuId 7 gives 7, and both null gives 0.
                Integer boardId = item.getBoardId() != null ? item.getBoardId() : item.getQuickMenuId();
                LifecycleFragmentHelper.INSTANCE.showLifecycleDialog(activity, boardId != null ? boardId : 0, new PopupCreateAction(activity));
                break;
            }
            // Every other landing type, SCHEME included, ends here.
            default: {
                // An empty Android scheme counts as absent, so the URL is used; the link opens
                // outside the SDK only when in-app handling declines it.
                String target = item.getAosScheme() != null && !item.getAosScheme().isEmpty() ? item.getAosScheme() : item.getUrl();
                if (!SchemeIntentLauncher.INSTANCE.tryHandleShouldOverrideUrlLoading(activity, target)) {
                    SchemeIntentLauncher.INSTANCE.openExternalUri(activity, target);
                }
            }
        }
    }
}
