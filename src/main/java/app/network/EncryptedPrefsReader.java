/*
 * Reads a stored string from the private "videostatus" preferences, passes it through
 * PrefsCrypto.decrypt with a fixed key, and keeps the result in lastValue.
 */
package app.network;

import android.content.Context;

public class EncryptedPrefsReader {
    public Context context;
    public String lastValue = "";

    public EncryptedPrefsReader(Context context) {
        this.context = context;
    }

    /**
     * A missing key passes "" to decrypt; any exception yields "" as both the return value and
     * lastValue.
     */
    public String readPref(String key) {
        lastValue = "";
        try {
            lastValue = PrefsCrypto.decrypt(
                    "YOUR_PREFS_DECRYPTION_KEY",
                    context.getSharedPreferences("videostatus", Context.MODE_PRIVATE)
                            .getString("" + key, "").toString()
            );


            return lastValue;
        } catch (Exception e) {
            e.printStackTrace();
            lastValue = "";
            return "";
        }
    }

    /**
     * Signs the user out: removes every stored value from the "videostatus" preferences.
     */
    public void clearSession() {
        context.getSharedPreferences("videostatus", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
