/*
 * Second activity of the Google sign-in flow. onCreate launches the sign-in intent from the shared
 * GoogleSignInClient, and onActivityResult turns the returned intent into a task. When that task
 * completes, its outcome goes to End, which packs the "isSuccess", "errorMessage" and "token"
 * extras for the starting activity and finishes.
 */
package io.thebackend.googlelogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class BackendGoogleLoginResultClass extends Activity {
	//this Activity returns processed data
	public BackendGoogleLoginResultClass(){
		// GoogleLogin's mGoogleSignInClient must already be set; if it is null, onCreate throws
		// and End reports a failure.
		activity = GoogleLogin.getInstance();
	}

	private static final int RC_SIGN_IN = 9001;
	GoogleLogin activity = null;

	/**
	 * The token is read from the account once the task completes; ApiException is caught apart
	 * from other exceptions only to label the message.
	 */
	private void handleSignInResult(Task<GoogleSignInAccount> task) {
	    task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
		@Override
		public void onComplete(Task<GoogleSignInAccount> task) {
		    try {
			GoogleSignInAccount account = task.getResult(ApiException.class);

			String token  = ((GoogleSignInAccount)account).zad;

			End(true, "", token);
		    } catch (ApiException e) {
			End(false, "onComplete ApiException : " + e.getMessage(), "");
		    } catch (Exception e) {
			End(false, "onComplete Exception : " + e.getMessage(), "");
		    }
		}
	    });
	}

	public void End(boolean isSuccess, String message, String token) {
		Intent data = new Intent();
		data.putExtra("isSuccess", isSuccess);

		// A non-empty message gets a prefix, e.g. "onCreate Exception : x" becomes "Google Login
		// Failed. Result onCreate Exception : x"; the success path passes "".
		if (message != "") {
			message = "Google Login Failed. Result " + message;
		}

		data.putExtra("errorMessage", message);
		data.putExtra("token", token);

		// RESULT_OK is set even on failure, so the starting activity reads the outcome from
		// isSuccess.
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    try {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == RC_SIGN_IN) {
		    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
		    handleSignInResult(task);
		}
	    } catch (Exception e) {
		End(false, "onActivityResult Exception : " + e.getMessage(), "");
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    try {
		super.onCreate(savedInstanceState);

		Intent signInIntent = activity.mGoogleSignInClient.getSignInIntent();
		startActivityForResult(signInIntent, RC_SIGN_IN);
	    } catch (Exception e) {
		End(false, "onCreate Exception : " + e.getMessage(), "");
	    } 
	}
}
