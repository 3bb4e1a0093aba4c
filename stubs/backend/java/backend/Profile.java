package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the customer's own data — payees (Beneficiaries/*), MPIN change and
 * forgotten-MPIN reset, KYC documents and the files they name (FileHandling/SaveFile keeps them in
 * memory), name and photo, transaction limits, referral codes and the lookup of other customers.
 */
final class Profile {

    private Profile() {
    }

    static void register(Map<String, Endpoint> routes, Bank bank) {
        // Saved files by the name that SaveFile answers; sessions that passed the forgot-MPIN OTP
        Map<String, byte[]> files = bank.files;
        Set<Bank.Session> resets = new HashSet<>();

        routes.put("CustomerAPI/Beneficiaries/BeneficiaryList", call -> {
            JsonArray list = new JsonArray();
            call.customer().payees.forEach(list::add);
            JsonObject reply = new JsonObject();
            reply.add("allPayeeList", list);
            return reply;
        });
        routes.put("CustomerAPI/Beneficiaries/ConfirmBeneficiary", call -> {
            checkPayee(call.sub("beneficiaryDetails"), call.customer());
            return bank.token(call.session());
        });
        routes.put("CustomerAPI/Beneficiaries/AddBeneficiary", call -> {
            Bank.Customer customer = call.customer();
            Call details = call.sub("beneficiaryDetails");
            checkPayee(details, customer);
            checkKey(call, customer);
            JsonObject payee = new JsonObject();
            payee.addProperty("beneficiaryId", bank.nextId());
            payee.addProperty("customerId", customer.customerId);
            payee.addProperty("bankId", details.num("bankId"));
            payee.addProperty("accountNo", details.need("accountNo").trim());
            payee.addProperty("isDisabled", false);
            payee.addProperty("crd", Bank.now());
            payee.addProperty("crdBy", customer.customerId);
            edit(payee, details, customer);
            customer.payees.add(payee);
            return payee;
        });
        routes.put("CustomerAPI/Beneficiaries/Edit", call -> {
            Bank.Customer customer = call.customer();
            Call details = call.sub("beneficiaryDetails");
            JsonObject payee = payee(customer, details.num("beneficiaryId"));
            details.need("name");
            checkKey(call, customer);
            edit(payee, details, customer);
            return new JsonObject();
        });
        routes.put("CustomerAPI/Beneficiaries/DeleteBeneficiary", call -> {
            Bank.Customer customer = call.customer();
            customer.payees.remove(payee(customer, call.num("id")));
            return new JsonObject();
        });

        routes.put("CustomerAPI/Registrations/ChangeMPIN", call -> changePin(call, call.customer()));
        routes.put("CustomerAPI/Registrations/ChangeMPINForExpirePIN", call -> changePin(call, device(call).customer));
        routes.put("CustomerAPI/Registrations/ForgotMPIN", call -> forgotPin(call, device(call)));
        routes.put("CustomerAPI/Registrations/ForgotMPINWithBank", call -> {
            Bank.Session session = device(call);
            String number = call.need("accountNumber").trim();
            if (session.customer.accounts.stream().noneMatch(a -> a.accountNumber.equals(number))) {
                throw new Fail("INVACC", "This account number does not match your linked bank account.");
            }
            return forgotPin(call, session);
        });
        routes.put("CustomerAPI/Registrations/ValidateOTP", call -> {
            Bank.Session session = call.session();
            Bank.Otp otp = bank.checkOtp(call.need("refCode"), call.need("otpNumber"), call.deviceId);
            if (otp.pending != session || !otp.purpose.equals("RESETMPIN")) {
                throw new Fail("OTPINV", "Invalid OTP.");
            }
            resets.add(session);
            return new JsonObject();
        });
        routes.put("CustomerAPI/Registrations/SetMPIN", call -> {
            Bank.Session session = call.session();
            if (!resets.contains(session)) {
                throw new Fail("ACCERR", "Please verify the OTP first.");
            }
            String pin = bank.openPin(call.deviceId, call.str("mPIN"));
            bank.checkNewPin(session.customer.mpin, pin, bank.openPin(call.deviceId, call.str("confirmMPIN")));
            setPin(session.customer, pin);
            resets.remove(session);
            return new JsonObject();
        });
        routes.put("CustomerAPI/Registrations/CheckLorsanoCustomer", call -> {
            call.customer();
            Bank.Customer other = bank.customerByMobile(call.need("id"));
            Bank.Account account = other == null || !other.registered ? null : other.defaultAccount();
            JsonObject reply = new JsonObject();
            reply.addProperty("isLorsanoCustomer", account != null);
            if (account != null) {
                reply.addProperty("customerId", other.customerId);
                reply.addProperty("name", other.name);
                reply.addProperty("profileImagePath", other.profileImagePath);
                reply.add("customerAccounts", account.json(bank));
            }
            return reply;
        });
        routes.put("CustomerAPI/Registrations/GetDocVerificationStatus", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("flag", call.customer().documentVerified);
            return reply;
        });
        routes.put("CustomerAPI/Registrations/SetCustomerTransactionLimit", call -> {
            Bank.Customer customer = call.customer();
            BigDecimal min = call.amount("minAmount");
            BigDecimal max = call.amount("maxAmount");
            BigDecimal floor = bank.settings().get("amountMinLimit").getAsBigDecimal();
            BigDecimal ceiling = bank.settings().get("amountMaxLimit").getAsBigDecimal();
            if (min.compareTo(floor) < 0 || max.compareTo(ceiling) > 0 || max.compareTo(min) <= 0) {
                throw new Fail("INVLMT", "The limits must lie between " + floor.toPlainString() + " and "
                        + ceiling.toPlainString() + ", with the maximum above the minimum.");
            }
            customer.minLimit = min;
            customer.maxLimit = max;
            return Bank.message("Your limits per transaction are now " + min.toPlainString() + " to " + max.toPlainString() + ".");
        });
        routes.put("CustomerAPI/Registrations/UpdateProfileData", call -> {
            Bank.Customer customer = call.customer();
            String name = call.need("name").trim();
            if (name.isEmpty() || name.length() >= 100) {
                throw new Fail("REQFLD", "Please enter a valid name.");
            }
            customer.name = name;
            return Bank.message("Your profile is updated.");
        });
        routes.put("CustomerAPI/Registrations/UpdateProfileImage", call -> {
            Bank.Customer customer = call.customer();
            String name = call.need("profileImagePath");
            owned(files, customer, name);
            // The app shows it from then on under this folder
            customer.profileImagePath = "Customer\\" + name;
            return Bank.data();
        });
        routes.put("CustomerAPI/Registrations/UploadDocuments", call -> {
            Bank.Customer customer = verified(call);
            call.need("address");
            if (!call.flag("isDeclarationAccepted")) {
                throw new Fail("REQFLD", "Please accept the declaration.");
            }
            Set<String> proofs = new HashSet<>();
            for (JsonElement e : bank.list("profileDocumentTypes")) {
                proofs.add(e.getAsJsonObject().get("value").getAsString());
                proofs.add(e.getAsJsonObject().get("text").getAsString());
            }
            JsonElement list = call.body.get("customerDocumentList");
            Set<String> types = new HashSet<>();
            for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                Call document = new Call(bank, call.endpoint, e.getAsJsonObject(), call.deviceId, call.appVersion, call.authorization);
                String type = document.need("documentType");
                if (!type.equals("NIC") && !type.equals("PASSPORT") && !type.equals("Lease Agreement") && !proofs.contains(type)) {
                    throw new Fail("REQFLD", "Unknown document type " + type + ".");
                }
                owned(files, customer, document.need("documentPath"));
                types.add(type);
            }
            if (types.isEmpty()) {
                throw new Fail("REQFLD", "Please upload your documents.");
            }
            // Verified once the ID document of registration and a proof of address are in
            boolean verified = customer.idNumber != null && types.contains(customer.idType)
                    && types.stream().anyMatch(proofs::contains);
            if (verified && !customer.documentVerified) {
                bank.push(customer, "Documents verified", "Your documents are verified.", "verifieddocuments", null, null);
            }
            customer.docUploaded = true;
            customer.documentVerified = verified;
            return new JsonObject();
        });
        routes.put("CustomerAPI/Registrations/ValidateReferralCode", call -> {
            Bank.Customer customer = call.customer();
            String code = call.need("referralCode").trim();
            Bank.Customer referrer = null;
            for (Bank.Customer other : bank.customers) {
                if (other != customer && other.registered && code.equalsIgnoreCase(other.referralCode)) {
                    referrer = other;
                }
            }
            if (referrer == null) {
                throw new Fail("INVRFRL", "This referral code is not valid.");
            }
            if (customer.referralUsed) {
                throw new Fail("INVRFRL", "You have already used a referral code.");
            }
            customer.referralUsed = true;
            return Bank.message("The referral code of " + referrer.name + " is applied.");
        });

        routes.put("CustomerAPI/FileHandling/SaveFile", call -> {
            Bank.Customer customer = verified(call);
            String fileName = call.need("fileName");
            String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (call.num("allowedFileId") != 1 || !ext.matches("jpe?g|png|pdf")) {
                throw new Fail("INVFILE", "Only JPG, PNG or PDF files can be uploaded.");
            }
            byte[] content;
            try {
                content = Base64.getMimeDecoder().decode(call.need("fileString"));
            } catch (IllegalArgumentException e) {
                throw new Fail("INVFILE", "The file could not be read.");
            }
            if (content.length == 0 || content.length > 10 << 20) {
                throw new Fail("INVFILE", "The file must not be empty or larger than 10 MB.");
            }
            String name = customer.customerId + "-" + bank.nextId() + "." + ext;
            files.put(name, content);
            JsonObject reply = new JsonObject();
            reply.addProperty("fileName", name);
            return reply;
        });
        routes.put("CustomerAPI/Data/GetDocumentTypeList", call -> bank.list("profileDocumentTypes"));
    }

    // The payee's account must be one that the chosen bank holds; DUPREC when it is already a payee
    private static void checkPayee(Call details, Bank.Customer customer) throws Fail {
        details.need("name");
        long bankId = details.num("bankId");
        String accountNo = details.need("accountNo").trim();
        Bank.Account account = details.bank.accountByNumber(accountNo);
        if (account == null || account.bankId != bankId) {
            throw new Fail("INVACC", "No account " + accountNo + " was found at this bank.");
        }
        for (JsonObject payee : customer.payees) {
            if (payee.get("bankId").getAsLong() == bankId && payee.get("accountNo").getAsString().equals(accountNo)) {
                throw new Fail("DUPREC", "This account is already your payee.");
            }
        }
    }

    // The fields that a payee's owner may change
    private static void edit(JsonObject payee, Call details, Bank.Customer customer) throws Fail {
        payee.addProperty("name", details.need("name").trim());
        payee.addProperty("nickName", details.str("nickName"));
        payee.addProperty("mobileNo", details.str("mobileNo"));
        payee.addProperty("profileImagePath", details.str("profileImagePath"));
        payee.addProperty("lmd", Bank.now());
        payee.addProperty("lmdBy", customer.customerId);
    }

    private static JsonObject payee(Bank.Customer customer, long beneficiaryId) throws Fail {
        for (JsonObject payee : customer.payees) {
            if (payee.get("beneficiaryId").getAsLong() == beneficiaryId) {
                return payee;
            }
        }
        throw new Fail("NOTFND", "This payee was not found.");
    }

    // preValidationModel{validationType: "MPIN", key: the encrypted MPIN}
    private static void checkKey(Call call, Bank.Customer customer) throws Fail {
        call.bank.checkPin(customer, call.bank.openPin(call.deviceId, call.sub("preValidationModel").str("key")));
    }

    // PinWrapper{mPIN{oldMPIN, newMPIN, confirmNewMPIN}}: INCPIN for a wrong old MPIN
    private static Object changePin(Call call, Bank.Customer customer) throws Fail {
        Bank bank = call.bank;
        Call pins = call.sub("mPIN");
        try {
            bank.checkPin(customer, bank.openPin(call.deviceId, pins.str("oldMPIN")));
        } catch (Fail fail) {
            throw fail.code.equals("INVPIN") ? new Fail("INCPIN", fail.getMessage()) : fail;
        }
        String pin = bank.openPin(call.deviceId, pins.str("newMPIN"));
        bank.checkNewPin(customer.mpin, pin, bank.openPin(call.deviceId, pins.str("confirmNewMPIN")));
        setPin(customer, pin);
        return new JsonObject();
    }

    private static void setPin(Bank.Customer customer, String pin) {
        customer.mpin = pin;
        customer.mpinSetAt = System.currentTimeMillis();
        customer.pinFailures = 0;
    }

    // RefCodeTokenInfo: the reset OTP sent to the customer's mobile, waiting on this session
    private static Object forgotPin(Call call, Bank.Session session) {
        Bank.Otp otp = call.bank.sendOtp(session.customer, call.deviceId, "RESETMPIN", session);
        JsonObject reply = new JsonObject();
        reply.addProperty("refCode", otp.refCode);
        reply.add("tokenData", call.bank.token(session));
        return reply;
    }

    // A call made before login: the session that LaunchDetails opened for the customer registered on this device
    private static Bank.Session device(Call call) throws Fail {
        Bank.Session session = call.session();
        if (session.customer == null || session.customer != call.bank.customerByDevice(call.deviceId)) {
            throw new Fail("DEVDEREG", "This device is not registered. Please register again.");
        }
        return session;
    }

    // The customer of a session past its OTP: registration (KYC before Step4) or logged in
    private static Bank.Customer verified(Call call) throws Fail {
        Bank.Session session = call.session();
        if (!session.verified) {
            throw new Fail("ACCERR", "Please verify your mobile number first.");
        }
        return session.customer;
    }

    // A file that this customer saved
    private static void owned(Map<String, byte[]> files, Bank.Customer customer, String name) throws Fail {
        if (!files.containsKey(name) || !name.startsWith(customer.customerId + "-")) {
            throw new Fail("REQFLD", "Please upload the file again.");
        }
    }
}
