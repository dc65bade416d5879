// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: a received dynamic link with the
// minimum app version it needs. The FirebaseDynamicLinks stand-in never returns one.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PendingDynamicLinkData {

    private Uri link;
    private int minimumAppVersion;

    public Uri getLink() {
        return link;
    }

    public int getMinimumAppVersion() {
        return minimumAppVersion;
    }

    /**
     * Opens the app's store page.
     */
    public Intent getUpdateAppIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }
}
