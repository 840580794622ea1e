// Stand-in for Google's consent SDK, which no registry serves: there is no consent server, so
// an update answers the status last set (UNKNOWN at first) and the location counts as unknown.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();
    private ConsentStatus status = ConsentStatus.UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(status);
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        status = consentStatus;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
