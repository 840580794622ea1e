// Stand-in for Google's consent SDK, which no registry serves: only what Home calls.
package com.google.ads.consent;

public enum ConsentStatus { UNKNOWN, NON_PERSONALIZED, PERSONALIZED }
