/*
 * First activity of the Google sign-in flow. If the shared GoogleLogin instance has no
 * GoogleSignInClient yet, onCreate builds one from the default sign-in options, with the caller's
 * client id as the server client id, and then starts BackendGoogleLoginResultClass for a result.
 * onActivityResult reads the "isSuccess", "errorMessage" and "token" extras that activity returns
 * and hands them to unityCallback on the UI thread. Each catch reports false with a message and an
 * empty token, then finishes.
 */
package io.thebackend.googlelogin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.zab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class BackendGoogleLoginProcessClass extends Activity {
	/**
	 * Request code checked in onActivityResult; GoogleLogin declares the same value.
	 */
	public static final int GOOGLE_SIGN_IN_CALLBACK = 9009;

	GoogleLogin activity = null;

	/**
	 * The shared instance is read at construction, so StartGoogleLogin must have set clientID and
	 * unityCallback before this activity starts.
	 */
	public BackendGoogleLoginProcessClass(){
		activity = GoogleLogin.getInstance();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);

			// Results with any other request code are ignored.
			if (requestCode == GOOGLE_SIGN_IN_CALLBACK) {

				// A null data throws here, and the outer catch reports it as a failure.
				boolean isSuccess = data.getBooleanExtra("isSuccess", false);
				String errorMessage = data.getStringExtra("errorMessage");
				String token = data.getStringExtra("token");

				// The extras are captured as effectively final locals and delivered through
				// runOnUiThread from a new thread.
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									activity.unityCallback.onGetAccessToken(isSuccess, errorMessage, token);
								} catch (Exception e) {
									final String exceptionMessage = "GoogleLogin Failed. Process runOnUiThread : " + e.getMessage();
									Log.e(GoogleLogin.LOGTAG, exceptionMessage);
									// If the first callback throws, the callback is called a
									// second time with false and the exception message.
									activity.unityCallback.onGetAccessToken(false, exceptionMessage, "");
								} finally {
									finish();
								}
							}
						});
					}
				});
				thread.start();
				finish();
			}
		} catch (Exception e) {
			final String exceptionMessage = "GoogleLogin Failed. Process onActivityResult Exception : " + e.getMessage();
			Log.e(GoogleLogin.LOGTAG, exceptionMessage);
			activity.unityCallback.onGetAccessToken(false, exceptionMessage, "");
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);


			// The client is built once and kept on the GoogleLogin instance, where later logins
			// and GoogleSignOut reuse it.
			if (activity.mGoogleSignInClient == null) {
				// Build sign-in options from the defaults, adding the server client id
				GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
				Set<Scope> scopes = new HashSet<Scope>();
				new HashMap<Object, Object>();
		
				com.google.android.gms.common.internal.zzae.checkNotNull(gso);
				scopes = new HashSet<Scope>(gso.zag);
				boolean idTokenRequested = gso.zaj;
				boolean serverAuthRequested = gso.zak;
				String serverClientId = gso.zal;
				Account account = gso.zah;
				String hostedDomain = gso.zam;
				HashMap mExtensionIdToScopeAdapterMap = GoogleSignInOptions.zam(gso.zan);
				String logSessionID = gso.zao;
				scopes.add(GoogleSignInOptions.zab);
		
				// The checks below reject an empty client id, and one that differs from a server
				// client id already in the defaults; the exception lands in the catch at the end.
				String inputStringID = activity.clientID;
				com.google.android.gms.common.internal.zzae.checkNotEmpty(inputStringID);
				com.google.android.gms.common.internal.zzae.checkArgument("two different server client ids provided", serverClientId == null || serverClientId.equals(inputStringID));
		
				if (scopes.contains(GoogleSignInOptions.zae)) {
					Scope gamesScope = GoogleSignInOptions.zad;
					if (scopes.contains(gamesScope)) {
						scopes.remove(gamesScope);
					}
				}
		
				if (account == null || !scopes.isEmpty()) {
					scopes.add(GoogleSignInOptions.zac);
				}
		
		
				ArrayList<Scope> scopeList = new ArrayList<Scope>(scopes);
		

		
				// The new options keep the defaults' account, token flags, hosted domain,
				// extension map and log session id, but use the scope list and client id built
				// above.
				GoogleSignInOptions settingGso = new GoogleSignInOptions(
						3,
						scopeList,
						account,
						true,
						idTokenRequested,
						serverAuthRequested,
						inputStringID,
						hostedDomain,
						mExtensionIdToScopeAdapterMap,
						logSessionID);

				Looper mainLooper = getMainLooper();
				com.google.android.gms.common.internal.zzae.checkNotNull(mainLooper, "Looper must not be null.");
		
				activity.mGoogleSignInClient = new GoogleSignInClient(
						this,
						this,
						com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API,
						settingGso,
						new GoogleApi.Settings(new zab(21), mainLooper)
				);
			}

			// The result activity runs the sign-in itself and returns its outcome under
			// GOOGLE_SIGN_IN_CALLBACK.
			Intent intent = new Intent(this, BackendGoogleLoginResultClass.class);
			startActivityForResult(intent, GOOGLE_SIGN_IN_CALLBACK);
		} catch (Exception e) {
			// Failures while building the client or starting the next activity are reported as
			// false with an empty token.
			final String exceptionMessage = "GoogleLogin Failed. Process onCreate : " + e.getMessage();
			Log.e(GoogleLogin.LOGTAG, exceptionMessage);
			activity.unityCallback.onGetAccessToken(false, exceptionMessage, "");
			finish();
		}
	}
}
