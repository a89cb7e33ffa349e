package com.valnovia.streamupnpbrowser;

/**
 * Wrapper class for the needed resources like strings or styles. Currently
 * it's a minimum of resources required.
 * 
 */
public final class R {
    public static final class string {
        public static final int app_name = 0x7f09000f;
        public static final int hello = 0x7f09001c;
    }

    /** Wrapper class for the layout resources. */
    public static final class layout {
        public static final int main = 0x7f030011;
    }

    /**
     * Wrapper class handling the topmost style for this application.
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f060000;
        public static final int AppTheme = 0x7f060005;
    }

}
