/* Stand-in for the Agricultural Bank of China app caller (com.example.caller), which the app calls
 * under R8-shortened names: payment is not rebuilt, so the bank app always counts as not installed
 * (c) and the hand-over to it (e) does nothing. */
package com.example.caller;

import android.content.Context;

public class BankABCCaller {
    public static boolean c(Context context) {
        return false;
    }

    public static void e(Context context, String packageName, String activityName, String method, String tokenId) {
    }
}
