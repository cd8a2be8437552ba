/*
 * Holds the state the Google sign-in activities share: the host activity, the callback, the client
 * id and the sign-in client. The host activity is a static field and the rest sit on one static
 * instance. StartGoogleLogin stores the callback and client id, then starts
 * BackendGoogleLoginProcessClass from mainActivity, which must be assigned first. GoogleSignOut
 * signs out through the client built during an earlier login and reports through onGoogleSignOut.
 */
package io.thebackend.googlelogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleLogin extends Activity {

    /**
     * The host must set this before StartGoogleLogin; a null value throws inside the try there and
     * is reported through the callback.
     */
    public static Activity mainActivity = null;
    public BackendOnUnityCallback unityCallback;

    public static final String LOGTAG = "BACKEND_GOOGLE_LOG";
    public static final int GOOGLE_SIGN_IN_CALLBACK = 9009;

    /**
     * Created by BackendGoogleLoginProcessClass on the first login and reused afterwards, so
     * sign-out needs a login to have started first.
     */
    public GoogleSignInClient mGoogleSignInClient;

    public String clientID;

    /**
     * Created directly rather than started by the system; the other classes use only its fields
     * and getInstance.
     */
    public static GoogleLogin ourInstance = new GoogleLogin();

    public static GoogleLogin getInstance() {
	return ourInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    }

    public void StartGoogleLogin(final String _clientID, BackendOnUnityCallback _unityCallback) {
        try {
            // Assigned before anything that can fail, so the catch below reports through the new
            // callback.
            unityCallback = _unityCallback;
            clientID = _clientID;

	    Intent myIntent = new Intent(mainActivity, BackendGoogleLoginProcessClass.class);
	    mainActivity.startActivity(myIntent);
        }
        catch(Exception e) {
	    final String exceptionMessage = "StartGoogleLogin Failed. Exception Reason : " + e.getMessage();
            Log.e(LOGTAG, exceptionMessage);
            // A failure to start is reported as a login without a token.
            unityCallback.onGetAccessToken(false, exceptionMessage, "");
        }
    }

    public void GoogleSignOut(BackendOnUnityCallback _unityCallback) {
	try {
	    unityCallback = _unityCallback;

	    // Without a client there is nothing to sign out from, so the failure is reported at once.
	    if (mGoogleSignInClient == null) {
		final String exceptionMessage = "GoogleSignOut Failed. Please GoogleSignIn first";
		Log.e(LOGTAG, exceptionMessage);
		unityCallback.onGoogleSignOut(false, exceptionMessage);
		return;
	    }
	    else {
		mGoogleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
		    @Override
		    public void onComplete(Task<Void> task) {
			try {
			    if (task.isSuccessful()) {
				unityCallback.onGoogleSignOut(true, "");
			    } else {
				// Used when the task failed without an exception.
				String errMessage = "Unknown error";

				if (task.getException() != null)
				    errMessage = task.getException().getMessage();

				unityCallback.onGoogleSignOut(false, "GoogleSignOut Failed. Reason : " + errMessage);
			    }
			}
			catch(Exception e) {
				final String exceptionMessage = "GoogleSignOut Failed. Exception Reason : " + e.getMessage();
			    Log.e(LOGTAG, exceptionMessage);
			    unityCallback.onGoogleSignOut(false, exceptionMessage);
			}
		    }
		});
	    }
	}
	catch(Exception e) {
	    final String exceptionMessage = "GoogleSignOut Failed. Exception Reason : " + e.getMessage();
	    Log.e(LOGTAG, exceptionMessage);
	    unityCallback.onGoogleSignOut(false, exceptionMessage);
	}
    }
}
