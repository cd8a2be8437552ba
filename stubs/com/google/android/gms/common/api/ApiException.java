/* Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: a failed call with its status code. */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
