package com.lorsano.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.SmsListener;

/**
 * The SMS Retriever receiver that the OTP screens register: it reads the one-time code from the
 * retrieved message and hands it to smsListener, or tells it that the retriever's wait timed out.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {
    // The code is the first run of at least four digits in the message.
    private static final Pattern OTP_PATTERN = Pattern.compile("\\d{4,}");

    public SmsListener smsListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null || smsListener == null) {
            return;
        }
        Status status = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS: {
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                Matcher matcher = OTP_PATTERN.matcher(message != null ? message : "");
                if (matcher.find()) {
                    smsListener.onSmsReceived(matcher.group());
                }
                break;
            }
            case CommonStatusCodes.TIMEOUT:
                smsListener.onSmsTimeout();
                break;
            default:
                break;
        }
    }
}
