/*
 * Reads and writes integers in one named private SharedPreferences file. Each call fetches the
 * file again from Main.getActivity(). Missing keys read as 0, and putInt commits the change
 * synchronously before returning.
 */
package selberel.colorslide.util;

import android.content.Context;
import android.content.SharedPreferences;

import selberel.colorslide.Main;

public class StorageMaster {

    private String sharedPreferencesName;

    public StorageMaster(String sharedPreferencesName) {
        this.sharedPreferencesName = sharedPreferencesName;
    }

    public void putInt(String name, int value) {
        getSharedPreferencesEditor().putInt(name, value).commit();
    }

    public int getInt(String name) {
        return getSharedPreferences().getInt(name, 0);
    }

    private SharedPreferences getSharedPreferences() {
        return Main.getActivity().getSharedPreferences(sharedPreferencesName,
                Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getSharedPreferencesEditor() {
        return getSharedPreferences().edit();
    }
}
