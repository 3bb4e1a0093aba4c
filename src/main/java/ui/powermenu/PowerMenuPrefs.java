/*
 * Opens the app-private shared preferences file com.skydoves.powermenu once per instance and keeps
 * it in prefs.
 */
package ui.powermenu;

import android.content.Context;
import android.content.SharedPreferences;

public final class PowerMenuPrefs {

    public static PowerMenuPrefs instance;

    public final SharedPreferences prefs;

    public PowerMenuPrefs(Context context){
        prefs = context.getSharedPreferences("com.skydoves.powermenu", Context.MODE_PRIVATE);
    }
}
