/*
 * Stand-in for the outside sign-in SDK's login button (com.navercorp.nid), which can't be had here.
 */
package com.navercorp.nid.oauth.view

import android.content.Context
import android.widget.Button

class NidOAuthLoginButton(context: Context) : Button(context)
