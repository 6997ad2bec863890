package signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvodex.production.common.SharedPrefrenceDataMethods;

/**
 * Stand-in for the sign-in, which is not in this tree: it stores the session values that the
 * screens read through SharedPrefrenceDataMethods, under the keys those screens pass. "LOGIN ROLE"
 * is stored as a number and "isMasterBroker" as true/false; every other value as text. The start
 * runner and the tests sign in through it.
 */
public final class SignInStandIn {
    private SignInStandIn() {
    }

    /** Signs in with "key=value;key=value" (for example "LOGIN ROLE=5;Client Code=C1001;Token=T1"). */
    public static void signIn(Context context, String session) {
        // Clears every earlier value first, so keys missing from the session are unset after
        // signing in.
        SharedPreferences.Editor editor =
                context.getSharedPreferences(SharedPrefrenceDataMethods.PREFS_NAME, Context.MODE_PRIVATE).edit().clear();
        for (String pair : session.split(";")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' are skipped.
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            switch (key) {
                case "LOGIN ROLE":
                    editor.putInt(key, Integer.parseInt(value.trim()));
                    break;
                case "isMasterBroker":
                    editor.putBoolean(key, Boolean.parseBoolean(value.trim()));
                    break;
                default:
                    editor.putString(key, value);
            }
        }
        editor.commit();
    }
}
