/*
 * One BroadcastReceiver class serves many unrelated owners: the integer type, fixed at
 * construction, picks which branch of onReceive runs, and target holds the owner that this branch
 * casts and calls into. The typed secondary constructors fix the code for each owner class, while
 * the (target, type) constructor lets callers pair any code with any object, so a mismatched pair
 * fails with a ClassCastException at the first broadcast. Most branches forward the intent, or a
 * state change derived from it, to the owner. The posting branch drives progress dialogs, toasts
 * and feed navigation, and the SyncTask branch pairs with registerReceiver and unregisters itself
 * after one connected broadcast.
 */
package oblerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.net.ConnectivityManager
import android.util.Log
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import app.dialog.CommonDialogBuilder
import app.draft.ObleRexDraft
import app.ui.ToastUtils
import com.bumptech.glide.manager.DefaultConnectivityMonitor
import com.bumptech.glide.request.GenericRequest
import com.bumptech.glide.request.Request
import com.bumptech.glide.util.Util
import com.google.android.gms.ads.internal.util.zzcg
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.internal.ads.zzbbz
import com.google.android.gms.internal.ads.zzbes
import com.google.android.gms.internal.ads.zzbp
import com.google.android.gms.internal.ads.zzbw
import com.google.android.gms.internal.ads.zzcgd
import com.google.android.gms.internal.ads.zzd
import com.google.android.gms.internal.ads.zzeo
import com.google.android.gms.internal.ads.zzer
import com.google.android.gms.internal.ads.zzfg
import com.google.android.gms.internal.ads.zzfvs
import com.google.android.gms.internal.ads.zzqh
import com.google.android.gms.internal.ads.zzqn
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.tasks.zzr
import com.google.android.play.core.assetpacks.bb
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.SyncTask
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.util.progress.ProgressDialogHelper
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.BoardAccessCheckAction
import com.navercorp.nng.android.sdk.OpenArticleAction
import com.unity3d.player.a.z_2
import posting.PostingResult
import kotlin.jvm.internal.Ref

class MultiReceiver : BroadcastReceiver {
    /**
     * Owner object for the current type; the SyncTask branch sets it to null after firing, so
     * later broadcasts to this instance do nothing.
     */
    var target: Any?
    val type: Int

    /**
     * With only a code given, type 14 starts with no owner and every other code takes the shared
     * zzfvs.zza object as its target.
     */
    constructor(type: Int) {
        this.type = type
        target = if (type != 14) {
            zzfvs.zza
        } else {
            null
        }
    }

    /**
     * Pairs any owner with any code; the caller must match the code to the owner's class, since
     * onReceive casts without checking.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Each typed constructor fixes the code for its owner class: zzqn 11, zzic 12, zzfg 8, zzer 9,
     * zzbbz 6, zzbes 7.
     */
    constructor(owner: zzqn) : this(owner, 11)

    constructor(owner: zzic) : this(owner, 12)

    constructor(source: zzbp, owner: zzfg) : this(owner, 8)

    constructor(owner: zzer) : this(owner, 9)

    constructor(owner: zzbbz) : this(owner, 6)

    constructor(owner: zzbes) : this(owner, 7)

    /**
     * Every branch returns after its own work, so exactly one branch runs per broadcast; branches
     * that use intent or context with !! need the system to deliver non-null values.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (type) {
            0 -> if (intent != null) {
                // The outcome's ordinal, not its name, selects the path below, so reordering the
                // PostingResult constants changes which path runs.
                val postingResult = intent.getSerializableExtra("broadType") as PostingResult
                val draft = intent.getParcelableExtra<ObleRexDraft>("postingData")
                val stringExtra = intent.getStringExtra("errorMessage")
                val result = postingResult.ordinal
                // Ordinal 1 only closes the progress dialog and shows no message.
                if (result == 1) {
                    ProgressDialogHelper.dismiss()
                    return
                }
                val obleRexFragment = target as ObleRexFragment?
                if (result == 2) {
                    val nGProgressDialogHelper = ProgressDialogHelper
                    var str: String
                    // Whether the progress dialog is still showing decides between navigating to
                    // the new feed with the longer toast and showing only the short toast; in both
                    // cases the dialog is dismissed.
                    if (nGProgressDialogHelper.isShowing()) {
                        nGProgressDialogHelper.dismiss()
                        if (draft != null && draft.response != null) {
                            // Open the feed that was just posted
                            val parentActivity = obleRexFragment!!.parentActivity!!
                            val feedId = draft.response.feedId
                            ActivityState.activity = parentActivity
                            // OpenArticleAction and BoardAccessCheckAction both get the same ref, so they share one view model
                            // instance.
                            val viewModelRef = Ref.ObjectRef<ArticleServiceViewModel>()
                            viewModelRef.element = ArticleServiceViewModel.getInstance()
                            val openFeed = OpenArticleAction(viewModelRef, parentActivity, feedId, true)
                            // The access check receives openFeed and is invoked directly, so
                            // opening the article is left to that action.
                            BoardAccessCheckAction(viewModelRef, feedId, parentActivity, openFeed).invoke()
                        }
                        str = "글이 게시되었습니다. \n작성된 글로 이동중입니다."
                    } else {
                        nGProgressDialogHelper.dismiss()
                        str = "글이 게시되었습니다."
                    }
                    ToastUtils.showToast(str)
                    return
                } else if (result == 3) {
                    val nGProgressDialogHelper2 = ProgressDialogHelper
                    if (nGProgressDialogHelper2.isShowing()) {
                        nGProgressDialogHelper2.dismiss()
                        val activity = obleRexFragment!!.parentActivity
                        if (activity != null) {
                            val dialogBuilder = CommonDialogBuilder(activity)
                            dialogBuilder.title = null
                            dialogBuilder.message = stringExtra
                            dialogBuilder.positiveText = dialogBuilder.context.resources.getString(R.string.common_dialog_confirm)
                            dialogBuilder.positiveListener = null
                            dialogBuilder.create().show()
                            return
                        }
                        return
                    }
                    nGProgressDialogHelper2.dismiss()
                    ToastUtils.showToast(stringExtra)
                    return
                } else {
                    return
                }
            } else {
                return
            }

            1 -> {
                (target as zzcgd).onChange()
                return
            }
            2 -> if (intent != null) {
                (target as BroadcastReceiverConstraintTracker).onBroadcastReceive(intent)
                return
            } else {
                return
            }
            3 -> {
                val defaultConnectivityMonitor = target as DefaultConnectivityMonitor
                // The old state is saved before the fresh network check, so only a real transition
                // reaches the listener; connected followed by connected does nothing.
                val wasConnected = defaultConnectivityMonitor.isConnected
                val activeNetworkInfo = (context!!.getSystemService("connectivity") as ConnectivityManager).getActiveNetworkInfo()
                val connected = activeNetworkInfo != null && activeNetworkInfo.isConnected()
                defaultConnectivityMonitor.isConnected = connected
                if (wasConnected != connected) {
                    val connectivityListener = defaultConnectivityMonitor.listener
                    if (connected) {
                        // Restart requests that were interrupted while offline
                        val requestTracker = connectivityListener.mScrollEventAdapter as zzr
                        // Each tracked request that is neither complete nor cancelled is cleared
                        // and given status 8. It is then restarted at once, unless zzc is set, in
                        // which case it is queued in zzb_2 instead.
                        for (request in Util.getSnapshot(requestTracker.zza as Set<Request>)) {
                            val genericRequest = request as GenericRequest<*, *, *, *>
                            if (!genericRequest.isComplete() && !genericRequest.isCancelled()) {
                                genericRequest.clear()
                                genericRequest.status = 8
                                if (!requestTracker.zzc) {
                                    genericRequest.begin()
                                    continue
                                }
                                (requestTracker.zzb_2 as ArrayList<Any?>).add(genericRequest)
                            }
                        }
                    }
                }
                return
            }
            4 -> {
                val registry = target as zzcg
                // Matching receivers are collected first and then called in order, still under the
                // registry lock, so the map is not iterated while a receiver runs; if two filters
                // match the action, both receivers are called.
                synchronized(registry) {
                    val receivers = ArrayList<BroadcastReceiver>()
                    for (entry in (registry.zzb as Map<*, *>).entries) {
                        if ((entry.value as IntentFilter).hasAction(intent!!.action)) {
                            receivers.add(entry.key as BroadcastReceiver)
                        }
                    }
                    val size = receivers.size
                    for (i in 0 until size) {
                        receivers[i].onReceive(context, intent)
                    }
                }
                return
            }
            5 -> {
                val adUtil = target as zzs
                // USER_PRESENT sets zzf_2 to true and SCREEN_OFF sets it to false; any other
                // action leaves it unchanged.
                if ("android.intent.action.USER_PRESENT" == intent!!.action) {
                    adUtil.zzf_2 = true
                    return
                } else if ("android.intent.action.SCREEN_OFF" == intent.action) {
                    adUtil.zzf_2 = false
                    return
                } else {
                    return
                }
            }
            6 -> {
                (target as zzbbz).zzg()
                return
            }
            7 -> {
                (target as zzbes).zzj(3)
                return
            }
            8 -> {
                // Only AUDIO_BECOMING_NOISY reaches the owner, which is passed a new zzbw(0).
                if ("android.media.AUDIO_BECOMING_NOISY" == intent!!.action) {
                    (target as zzfg).zzm(zzbw(0))
                    return
                } else {
                    return
                }
            }
            9 -> {
                (target as zzer).zzb.execute(zzeo(3, this, context))
                return
            }
            10 -> {
                val screenTracker = target as zzfvs
                // SCREEN_OFF calls zzd(true, ...) before setting zzc to true, and SCREEN_ON does
                // the same with false; the owner's own zzd field is passed as the second argument.
                if (intent!!.action!! == "android.intent.action.SCREEN_OFF") {
                    screenTracker.zzd(true, screenTracker.zzd)
                    screenTracker.zzc = true
                    return
                } else if (intent.action!! == "android.intent.action.SCREEN_ON") {
                    screenTracker.zzd(false, screenTracker.zzd)
                    screenTracker.zzc = false
                    return
                } else {
                    return
                }
            }
            // The sticky value replayed at registration is skipped. Later broadcasts build a value
            // from the context, the intent, the owner's zzj and zzi and zzm(), and pass it to zzn.
            11 -> if (!isInitialStickyBroadcast()) {
                val audioCapabilities = target as zzqn
                audioCapabilities.zzn(zzqh.zzb(context, intent, audioCapabilities.zzj as zzd?, audioCapabilities.zzi as AudioDeviceInfo?, audioCapabilities.zzm()))
                return
            } else {
                return
            }
            12 -> {
                val measurementApp = target as zzic
                // A null intent or a null action is logged on zzi.zzg and dropped.
                if (intent == null) {
                    // In this branch, zzic.zzP is called on zzi or zzj before each use of that
                    // member.
                    zzic.zzP(measurementApp.zzi)
                    measurementApp.zzi.zzg.zza("App receiver called with null intent")
                    return
                }
                val action = intent.action
                if (action == null) {
                    zzic.zzP(measurementApp.zzi)
                    measurementApp.zzi.zzg.zza("App receiver called with null action")
                    return
                }
                // The action's hash picks a candidate and the string comparison confirms it, so a
                // colliding action maps to -1 and ends in the unknown-action log.
                val actionIndex = when (action.hashCode()) {
                    -1928239649 -> if (action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") 0 else -1
                    1279883384 -> if (action == "com.google.android.gms.measurement.BATCHES_AVAILABLE") 1 else -1
                    else -> -1
                }
                when (actionIndex) {
                    0 -> {
                        zzaif.zza()
                        // Triggers are handled only when this zzp check on zzfy.zzaP returns true;
                        // otherwise nothing is logged or scheduled.
                        if (measurementApp.zzg.zzp(null as String?, zzfy.zzaP)) {
                            zzic.zzP(measurementApp.zzi)
                            measurementApp.zzi.zzl.zza("App receiver notified triggers are available")
                            zzic.zzP(measurementApp.zzj)
                            measurementApp.zzj.zzj(z_2(measurementApp, 5))
                            return
                        }
                        return
                    }
                    1 -> {
                        zzic.zzP(measurementApp.zzi)
                        measurementApp.zzi.zzl.zza("[sgtm] App Receiver notified batches are available")
                        zzic.zzP(measurementApp.zzj)
                        // Unlike the triggers path, the posted z_2 here gets this receiver rather
                        // than the owner, with code 4.
                        measurementApp.zzj.zzj(z_2(this, 4))
                        return
                    }
                    else -> {
                        zzic.zzP(measurementApp.zzi)
                        measurementApp.zzi.zzg.zza("App receiver called with unknown action")
                        return
                    }
                }
            }
            13 -> {
                (target as bb).c(intent)
                return
            }
            else -> {
                // Codes 14 and up land here. A null owner, as left by the type-only constructor
                // for 14 or after a finished sync, ends the call.
                val syncTask = (target as SyncTask?) ?: return
                val connectivityManager = syncTask.context.getSystemService("connectivity") as ConnectivityManager?
                val activeNetworkInfo = if (connectivityManager != null) connectivityManager.activeNetworkInfo else null
                // Broadcasts that arrive while still offline keep the receiver registered and
                // waiting.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.")
                    }
                    // Once connected, the sync is queued with zero delay, and the receiver then
                    // unregisters from the owner's context and drops the owner, so one
                    // registration yields at most one sync.
                    FirebaseInstanceId.enqueueTaskWithDelaySeconds(target as SyncTask, 0L)
                    (target as SyncTask).context.unregisterReceiver(this)
                    target = null
                    return
                }
                return
            }
        }
    }

    /**
     * Registers this receiver for CONNECTIVITY_CHANGE on the SyncTask's context. The target must
     * already be a SyncTask, since the cast runs before registering, and the else branch of
     * onReceive undoes the registration.
     */
    fun registerReceiver() {
        FirebaseInstanceId.store
        if (Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as SyncTask).context.registerReceiver(this, intentFilter)
    }
}
