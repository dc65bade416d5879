// Stand-in for Google Mobile Ads SDK InitializationStatus: no adapters.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public class InitializationStatus {

    @NonNull
    @Override
    public String toString() {
        return "InitializationStatus{adapters=[]}";
    }
}
