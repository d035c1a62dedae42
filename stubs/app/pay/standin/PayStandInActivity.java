/*
 * Stand-in for the payment (billing) service's pay screen: the manifest maps the activity-alias
 * <package>.wxapi.WXPayEntryActivity to it, which OrderPayActivity starts with the charge
 * (extra "com.pingplusplus.android.PaymentActivity.CHARGE") and whose result it reads as the
 * "pay_result" extra. There is no payment service here, so nothing is ever paid: it answers
 * RESULT_OK with pay_result "fail" and finishes. Only a test's own call to answerNextWith may make
 * the next answer something else ("success", "cancel", ...); nothing in the app calls it.
 */
package pay.standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayStandInActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";
    public static final String EXTRA_PAY_RESULT = "pay_result";
    public static final String EXTRA_ERROR_MSG = "error_msg";

    /** The charge of the last request, for a test to read. */
    public static volatile String lastCharge;

    private static volatile String nextAnswer;

    /** Test hook: the next request (only that one) is answered with result instead of "fail". */
    public static void answerNextWith(String result) {
        nextAnswer = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastCharge = getIntent().getStringExtra(EXTRA_CHARGE);

        String result = nextAnswer;
        nextAnswer = null;

        Intent answer = new Intent();
        if (result == null) {
            answer.putExtra(EXTRA_PAY_RESULT, "fail");
            answer.putExtra(EXTRA_ERROR_MSG, "no payment service");
        } else {
            answer.putExtra(EXTRA_PAY_RESULT, result);
        }
        setResult(RESULT_OK, answer);
        finish();
    }
}
