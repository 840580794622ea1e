package com.cytetra.memorize;

/**
 * The app's constants: its store page, the store link that a language code ends, and the ad ids
 * (placeholders).
 */
public class params {
    public static final String link = "https://play.google.com/store/apps/details?id=com.cytetra.memorize";
    public static final String more_app = "https://play.google.com/store/search?q=com.cytetra&c=apps&hl=";
    public static final String id = "ca-app-pub-0000000000000000~0000000000";
    public static final String bnr = "ca-app-pub-0000000000000000/0000000000";
}
