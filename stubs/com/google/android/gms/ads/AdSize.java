// Stand-in for Google's ads SDK, which no registry serves: only the banner size End_test uses.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
