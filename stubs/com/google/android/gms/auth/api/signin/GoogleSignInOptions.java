/* Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: what a sign-in asks for (scopes, an id token for a server client id). */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoogleSignInOptions {
    public static final Scope zab = new Scope("profile");
    public static final Scope zac = new Scope("openid");
    public static final Scope zad = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope zae = new Scope("https://www.googleapis.com/auth/games");
    /**
     * Empty scope list here, where Play services' DEFAULT_SIGN_IN asks for the openid and profile
     * scopes.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(), null, false, false, false, null, null, new HashMap<>(), null);
    public final ArrayList<Scope> zag;
    public final Account zah;
    public final boolean zaj;
    public final boolean zak;
    public final String zal;
    public final String zam;
    public final List<Object> zan;
    public final String zao;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean isForceCodeForRefreshToken,
                               boolean idTokenRequested, boolean serverAuthCodeRequested, String serverClientId,
                               String hostedDomain, HashMap<Integer, Object> extensions, String logSessionId) {
        // The version and force-refresh flag are dropped, unlike in the real options.
        this.zag = scopes;
        this.zah = account;
        this.zaj = idTokenRequested;
        this.zak = serverAuthCodeRequested;
        this.zal = serverClientId;
        this.zam = hostedDomain;
        this.zan = new ArrayList<>(extensions.values());
        this.zao = logSessionId;
    }

    /** The extensions by type, as the options constructor takes them. */
    public static HashMap<Integer, Object> zam(List<Object> extensions) {
        // Keys by list index, where Play services keys each extension by its own type.
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int i = 0; i < extensions.size(); i++) {
                map.put(i, extensions.get(i));
            }
        }
        return map;
    }
}
