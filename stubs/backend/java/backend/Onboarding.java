package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Map.Entry;

import javax.crypto.Cipher;

/**
 * Part of the backend stand-in: AppStarts/LaunchDetails, registration (Registrations/Step1 to Step4) and
 * Login/* — the device's MPIN keys, the registration OTP, MPIN and fingerprint login, blocked and
 * deregistered devices, session keep-alive and logout.
 */
final class Onboarding {

    private Onboarding() {
    }

    static void register(Map<String, Endpoint> routes, Bank bank) {
        routes.put("CustomerAPI/AppStarts/LaunchDetails", Onboarding::launchDetails);
        routes.put("CustomerAPI/Registrations/Step1", Onboarding::step1);
        routes.put("CustomerAPI/Registrations/Step2", call -> {
            Bank.Session session = call.session();
            Bank.Otp otp = bank.sendOtp(session.customer, call.deviceId, "REGISTER", session);
            return refCode(bank, otp, session);
        });
        routes.put("CustomerAPI/Registrations/Step3", call -> {
            Bank.Session session = call.session();
            Bank.Otp otp = bank.checkOtp(call.need("refCode"), call.need("otpNumber"), call.deviceId);
            if (otp.pending != session) {
                throw new Fail("OTPINV", "Invalid OTP.");
            }
            session.verified = true;
            return bank.token(session);
        });
        routes.put("CustomerAPI/Registrations/Step4", Onboarding::step4);
        routes.put("CustomerAPI/Login/ResendOTP", call -> {
            Bank.Otp otp = bank.resendOtp(call.need("refCode"), call.deviceId);
            Bank.Session session = call.authorization == null ? null : bank.sessions.get(call.authorization);
            return refCode(bank, otp, session);
        });
        routes.put("CustomerAPI/Login/LoginByMPIN", call -> {
            Bank.Customer customer = device(call);
            bank.checkPin(customer, bank.openPin(call.deviceId, call.str("mPIN")));
            return login(bank, call, customer);
        });
        routes.put("CustomerAPI/Login/LoginByFP", call -> {
            Bank.Customer customer = device(call);
            if (customer.blocked()) {
                throw new Fail("BLKDEV", "Your account is blocked till " + customer.blockedTill() + ".");
            }
            if (customer.fpDeviceToken == null || !customer.fpDeviceToken.equals(call.str("fpDeviceToken"))) {
                throw new Fail("INVTKN", "Fingerprint login is not set up on this device. Please log in with your MPIN.");
            }
            return login(bank, call, customer);
        });
        routes.put("CustomerAPI/Login/MaintainSession", call -> {
            call.customer();
            return new JsonObject();
        });
        routes.put("CustomerAPI/Login/Logout", call -> {
            bank.sessions.remove(call.session().token);
            return Bank.data();
        });
        routes.put("CustomerAPI/Login/SetCustomerFCMToken", call -> {
            Bank.Customer customer = bank.customerByDevice(call.deviceId);
            if (customer != null) {
                customer.fcmToken = call.need("id");
            }
            return new JsonObject();
        });
        routes.put("CustomerAPI/Login/DoDeregister", call -> {
            Bank.Customer customer = call.customer();
            customer.registered = false;
            customer.deviceId = null;
            customer.deviceToken = null;
            customer.fpDeviceToken = null;
            bank.sessions.values().removeIf(s -> s.customer == customer);
            return Bank.data();
        });
    }

    // StartupData: the update offer, the settings with this device's MPIN keys, and the customer of its device token
    private static Object launchDetails(Call call) throws Fail {
        Bank bank = call.bank;
        JsonObject startup = new JsonObject();
        JsonObject appStart = bank.seed.getAsJsonObject("appStart");
        if (newer(appStart.get("storeVersion").getAsString(), call.appVersion)) {
            startup.add("appStart", appStart);
        }
        JsonObject settings = new JsonObject();
        for (Entry<String, JsonElement> e : bank.settings().entrySet()) {
            settings.add(e.getKey(), e.getValue());
        }
        String[] keys = bank.keysFor(call.deviceId);
        JsonObject cryptoKeys = new JsonObject();
        cryptoKeys.addProperty("TripleDESKey", keys[0]);
        cryptoKeys.addProperty("TripleDESIV", keys[1]);
        cryptoKeys.add("MPINBreakCount", settings.get("MPINBreakCount"));
        try {
            // As OnBoardingActivity.handleConfig decrypts them: DeviceUtils.getDecryptionKey() and R.string.package_value
            settings.addProperty("keys", Bank.cipher(Cipher.ENCRYPT_MODE, cryptoKeys.toString(),
                    BackendServer.checksum(call.deviceId), "com.lorsano.payment"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        settings.addProperty("baseUrl", bank.baseUrl);
        settings.addProperty("currentServerDate", Bank.now());
        JsonObject custData = new JsonObject();
        Bank.Customer customer = bank.customerByDevice(call.deviceId);
        boolean valid = customer != null && customer.deviceToken != null && customer.deviceToken.equals(call.str("deviceToken"));
        custData.addProperty("isValidDeviceToken", valid);
        if (valid) {
            settings.addProperty("fcmToken", customer.fcmToken);
            custData.addProperty("isBlocked", customer.blocked());
            custData.addProperty("blockedTill", customer.blockedTill());
            custData.add("loginData", bank.profile(customer, bank.openSession(call.deviceId, customer)));
        }
        startup.add("appSettingsData", settings);
        startup.add("custData", custData);
        startup.add("languages", bank.list("languages"));
        return startup;
    }

    // KycStatus: a new customer (or one registering again), and a session for the OTP steps
    private static Object step1(Call call) throws Fail {
        Bank bank = call.bank;
        String mobileNo = call.need("mobileNo");
        String countryCode = call.need("countryCode");
        String name = call.need("name");
        String idType = call.need("idType");
        String idNumber = call.need("idNumber");
        if (!mobileNo.matches("\\d{7,12}")) {
            throw new Fail("REQFLD", "Please enter a valid mobile number.");
        }
        if (!idType.equals("NIC") && !idType.equals("PASSPORT")) {
            throw new Fail("REQFLD", "Please choose NIC or passport.");
        }
        if (idType.equals("PASSPORT") && !call.has("passportCountryCode")) {
            throw new Fail("REQFLD", "Please choose the passport's country.");
        }
        Bank.Customer customer = bank.customerByMobile(mobileNo);
        if (customer == null) {
            customer = new Bank.Customer(bank.nextId(), mobileNo, name);
            customer.countryCode = countryCode;
            customer.emailId = call.str("emailId");
            bank.customers.add(customer);
        }
        if (customer.idNumber == null) {
            customer.idType = idType;
            customer.idNumber = idNumber;
        } else if (!customer.idNumber.equalsIgnoreCase(idNumber)) {
            throw new Fail("ACCERR", "The ID number does not match the one registered for this mobile number.");
        }
        Bank.Session session = bank.openSession(call.deviceId, customer);
        JsonObject kyc = new JsonObject();
        kyc.add("tokenData", bank.token(session));
        kyc.addProperty("isDocUploaded", customer.docUploaded);
        kyc.addProperty("kycStatus", customer.documentVerified);
        kyc.addProperty("mobileNo", customer.mobileNo);
        return kyc;
    }

    // CustomerProfile: the MPIN set, the customer registered on this device and logged in
    private static Object step4(Call call) throws Fail {
        Bank bank = call.bank;
        Bank.Session session = call.session();
        if (!session.verified) {
            throw new Fail("ACCERR", "Please verify your mobile number first.");
        }
        Bank.Customer customer = session.customer;
        String pin = bank.openPin(call.deviceId, call.str("mPIN"));
        bank.checkNewPin(null, pin, bank.openPin(call.deviceId, call.str("confirmMPIN")));
        for (Bank.Customer other : bank.customers) {
            if (call.deviceId.equals(other.deviceId)) {
                other.deviceId = null;
            }
        }
        customer.mpin = pin;
        customer.mpinSetAt = System.currentTimeMillis();
        customer.pinFailures = 0;
        customer.registered = true;
        customer.firstLogin = true;
        customer.deviceId = call.deviceId;
        // the customer's id: MainActivity keeps that under deviceToken when it stops, and the app sends it back as the token
        customer.deviceToken = String.valueOf(customer.customerId);
        customer.fpDeviceToken = bank.randomText(32);
        session.loggedIn = true;
        return bank.profile(customer, session);
    }

    // The registered customer of the login request, on the device that it registered; a login sent with no device
    // token (the app clears its tokens at logout) is answered like any, and the reply carries the tokens again
    private static Bank.Customer device(Call call) throws Fail {
        Bank.Customer customer = call.bank.customerByMobile(call.need("mobileNo"));
        if (customer == null || !customer.registered || !call.deviceId.equals(customer.deviceId)) {
            throw new Fail("DEVDEREG", "This device is not registered. Please register again.");
        }
        String token = call.str("deviceToken");
        if (token != null && !token.isEmpty() && !customer.deviceToken.equals(token)) {
            throw new Fail("INVTKN", "Your login details are out of date. Please log in again.");
        }
        return customer;
    }

    private static Object login(Bank bank, Call call, Bank.Customer customer) {
        bank.sessions.values().removeIf(s -> s.customer == customer);
        Bank.Session session = bank.openSession(call.deviceId, customer);
        session.verified = true;
        session.loggedIn = true;
        JsonObject profile = bank.profile(customer, session);
        customer.firstLogin = false;
        return profile;
    }

    private static JsonObject refCode(Bank bank, Bank.Otp otp, Bank.Session session) {
        JsonObject reply = new JsonObject();
        reply.addProperty("refCode", otp.refCode);
        if (session != null) {
            reply.add("tokenData", bank.token(session));
        }
        return reply;
    }

    // Whether version a (e.g. "1.2") is newer than b; an unreadable version is never older
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i]) : 0;
                int q = i < y.length ? Integer.parseInt(y[i]) : 0;
                if (p != q) {
                    return p > q;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }
}
