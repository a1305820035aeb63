/* Stand-in for the Agricultural Bank of China app caller (com.example.caller): payment is not
 * rebuilt, so the bank app always counts as not installed and the hand-over to it does nothing. */
package com.example.caller;

import android.content.Context;

public class BankABCCaller {
    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    public static void startBankABC(Context context, String packageName, String activityName, String method, String tokenId) {
    }
}
