package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.network.BackendCase;
import backend.Bank;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.onboarding.OtpSuccessFragment;
import org.junit.Test;

/** J4 and J5, registration from the intro: the personal details (Step1, Step2), then the OTP (Step3). */
public class RegistrationTest extends BackendCase {

    @Test
    public void theDetailsOfANewCustomerSendTheOtp() {
        OtpFragment otp = toOtp(launchApp(), "57100400");
        Bank.Customer customer = backend.bank.customerByMobile("57100400");
        assertEquals("Ana Test", customer.name);
        assertEquals("A0101900123456", customer.idNumber);
        assertEquals("RegistrationFragment", otp.cameFrom);
    }

    @Test
    public void theOtpFromTheSmsVerifiesTheMobile() {
        Activity main = launchApp();
        verifiedMobile(main, "57100401");
        assertTrue(shown(main) instanceof OtpSuccessFragment);
    }
}
