package com.renlatro;

/**
 * Pay library entry: holds the callback the pay strategies report to.
 */
public class JPay {

    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
