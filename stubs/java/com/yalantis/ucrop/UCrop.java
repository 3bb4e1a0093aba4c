// Stand-in for uCrop's UCrop (com.yalantis.ucrop). The only uCrop served here is built on the old
// support library, so its crop screen can't run in this AndroidX app. Written from the app's callers:
// the Intent keys and request code that CoreFragment.startCrop and the fragments' onActivityResult use.
package com.yalantis.ucrop;

import android.app.Activity;

/**
 * Keys of the crop Intent. The caller puts the input and output Uris and the options into the
 * extras of an Intent for UCropActivity; the result Intent holds the output Uri under
 * EXTRA_OUTPUT_URI.
 */
public final class UCrop {

    public static final int REQUEST_CROP = 69;

    // A failed crop finishes with this code and no data, so callers that test data for null skip it.
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private UCrop() {
    }

    /**
     * Option keys of the crop Intent.
     */
    public static final class Options {

        public static final String EXTRA_TOOL_BAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        public static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        public static final String EXTRA_UCROP_COLOR_WIDGET_ACTIVE = "com.yalantis.ucrop.UcropColorWidgetActive";
        public static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";

        private Options() {
        }
    }
}
