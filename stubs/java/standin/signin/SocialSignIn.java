package standin.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the QQ and WeChat sign-in SDKs: instead of asking the platform, it hands out one
 * account id per platform for this install, kept in the app's preferences.
 */
public class SocialSignIn {

    public static String accountId(Context context, String platform) {
        SharedPreferences preferences = context.getSharedPreferences("social_sign_in", Context.MODE_PRIVATE);
        String accountId = preferences.getString(platform, null);
        if (accountId == null) {
            accountId = platform + "-" + UUID.randomUUID();
            preferences.edit().putString(platform, accountId).apply();
        }
        return accountId;
    }
}
