/* Stand-in for an obfuscated Play Core asset-pack class (not on the class path). */
package com.google.android.play.core.assetpacks;

import android.content.Intent;

public abstract class bb {
    public abstract void c(Intent intent);
}
