/*
 * Stand-in for Ping++'s Pingpp (com.pingplusplus.android, not served here): the billing service
 * the app hands a charge to. That service can't be had here, so every payment comes back unpaid:
 * the fragment's onActivityResult hears REQUEST_CODE_PAYMENT with RESULT_OK and an intent whose
 * "pay_result" is "fail", with the reason in "error_msg", as the payment screens read it.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x2AB;

    /** Starts paying the charge (a JSON charge object); the outcome reaches fragment.onActivityResult. */
    public static void createPayment(final Fragment fragment, String charge) {
        final Intent data = new Intent();
        data.putExtra("pay_result", "fail");
        data.putExtra("error_msg", "payment service unavailable");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    fragment.onActivityResult(REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                }
            }
        });
    }
}
