// Stand-in for the vendor device-token call dgb.f.a.a(Context): a random id made once and kept in the app's prefs.
package dgb.f;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class a {
    private static String token;

    public static synchronized String a(Context context) {
        if (token == null) {
            SharedPreferences sp = context.getSharedPreferences("device_token", Context.MODE_PRIVATE);
            token = sp.getString("tk", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("tk", token).apply();
            }
        }
        return token;
    }
}
