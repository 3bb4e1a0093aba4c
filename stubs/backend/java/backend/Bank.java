package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in: the bank's state, in memory, seeded from data/*.json. Customers and
 * their devices, the accounts that the banks hold, sessions, OTPs (the "SMS" is a log line on the
 * "backend" logger), the per-device MPIN keys that LaunchDetails hands out, the ledger and the push
 * messages.
 */
public final class Bank {

    public static final Logger LOG = Logger.getLogger("backend");

    public final Path dataDir;
    public final JsonObject seed = new JsonObject();
    public final List<Customer> customers = new ArrayList<>();
    public final List<Account> accounts = new ArrayList<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Otp> otps = new HashMap<>();
    public final Map<String, String[]> deviceKeys = new HashMap<>();
    public final List<Txn> ledger = new ArrayList<>();
    public final List<Push> pushes = new ArrayList<>();
    public final List<Consumer<Txn>> onSettled = new ArrayList<>();
    // Saved files by the name that SaveFile answers, served back at that name
    public final Map<String, byte[]> files = new HashMap<>();
    public String baseUrl = "";
    final SecureRandom random = new SecureRandom();
    private long lastId = 1000;

    Bank(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : files) {
                JsonObject part = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
                part.entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        }
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = new Account(a.get("bankId").getAsLong(), a.get("accountNumber").getAsString(),
                    a.get("mobileNo").getAsString(), a.get("name").getAsString(), a.get("balance").getAsBigDecimal());
            accounts.add(account);
        }
        for (JsonElement e : list("customers")) {
            JsonObject c = e.getAsJsonObject();
            Customer customer = new Customer(nextId(), c.get("mobileNo").getAsString(), c.get("name").getAsString());
            customer.countryCode = c.get("countryCode").getAsString();
            customer.emailId = c.get("emailId").getAsString();
            customer.mpin = c.get("mpin").getAsString();
            customer.registered = true;
            customer.documentVerified = true;
            for (JsonElement number : c.getAsJsonArray("accounts")) {
                Account account = accountByNumber(number.getAsString());
                account.customerAccountId = nextId();
                account.isDefault = customer.accounts.isEmpty();
                customer.accounts.add(account);
            }
            customers.add(customer);
        }
    }

    public JsonObject settings() {
        return seed.getAsJsonObject("settings");
    }

    public JsonArray list(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    public String randomText(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        return text.toString();
    }

    public static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(millis));
    }

    // DataWrapper
    public static JsonObject data() {
        JsonObject reply = new JsonObject();
        reply.add("data", new JsonObject());
        return reply;
    }

    // MessageModel
    public static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    public int sessionTimeoutSeconds() {
        return settings().get("mobileSessionTimeout").getAsInt();
    }

    // Mobile numbers match on their last eight digits, with or without the country code
    public static boolean sameMobile(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String x = a.replaceAll("\\D", "");
        String y = b.replaceAll("\\D", "");
        return x.length() >= 7 && y.length() >= 7
                && x.substring(Math.max(0, x.length() - 8)).equals(y.substring(Math.max(0, y.length() - 8)));
    }

    public Customer customerByMobile(String mobileNo) {
        for (Customer customer : customers) {
            if (sameMobile(customer.mobileNo, mobileNo)) {
                return customer;
            }
        }
        return null;
    }

    // The registered customer whose device this is
    public Customer customerByDevice(String deviceId) {
        for (Customer customer : customers) {
            if (customer.registered && deviceId.equals(customer.deviceId)) {
                return customer;
            }
        }
        return null;
    }

    // The customer of this customerId (as CheckLorsanoCustomer names it), or who has linked the account of this customerAccountId
    public Customer customerByAccountId(long id) {
        for (Customer customer : customers) {
            if (customer.customerId == id) {
                return customer;
            }
            for (Account account : customer.accounts) {
                if (account.customerAccountId == id) {
                    return customer;
                }
            }
        }
        return null;
    }

    public Account accountByNumber(String accountNumber) {
        for (Account account : accounts) {
            if (account.accountNumber.equals(accountNumber)) {
                return account;
            }
        }
        return null;
    }

    public Session openSession(String deviceId, Customer customer) {
        Session session = new Session(Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()),
                Long.toString(nextId()), deviceId, customer);
        sessions.put(session.token, session);
        return session;
    }

    // AuthToken {token, sessionId, expiry}
    public JsonObject token(Session session) {
        JsonObject token = new JsonObject();
        token.addProperty("token", session.token);
        token.addProperty("sessionId", session.sessionId);
        token.addProperty("expiry", sessionTimeoutSeconds());
        return token;
    }

    // Generates an OTP and "sends" it: the SMS is this log line
    public Otp sendOtp(Customer customer, String deviceId, String purpose, Object pending) {
        Otp otp = new Otp(randomText(8), String.format("%06d", random.nextInt(1000000)), customer, deviceId, purpose, pending);
        otps.put(otp.refCode, otp);
        LOG.info("SMS to " + customer.mobileNo + ": OTP " + otp.code + " for " + purpose + ", ref " + otp.refCode);
        return otp;
    }

    public Otp resendOtp(String refCode, String deviceId) throws Fail {
        Otp otp = otps.get(refCode);
        if (otp == null || !otp.deviceId.equals(deviceId)) {
            throw new Fail("OTPINV", "This OTP request is not valid.");
        }
        if (otp.resends >= settings().get("otpResends").getAsInt()) {
            throw new Fail("OTPATMEX", "You have asked for too many OTPs. Please try again later.");
        }
        otps.remove(refCode);
        Otp fresh = sendOtp(otp.customer, deviceId, otp.purpose, otp.pending);
        fresh.resends = otp.resends + 1;
        // the wrong entries count across resends: the app takes one entry for each OTP
        fresh.attempts = otp.attempts;
        return fresh;
    }

    // Checks an OTP by its reference: OTPEXP when older than otpTimer minutes, OTPATMEX after the allowed attempts
    public Otp checkOtp(String refCode, String code, String deviceId) throws Fail {
        Otp otp = refCode == null ? null : otps.get(refCode);
        if (otp == null || !otp.deviceId.equals(deviceId)) {
            throw new Fail("OTPINV", "Invalid OTP.");
        }
        if (System.currentTimeMillis() - otp.sentAt > settings().get("otpTimer").getAsLong() * 60000L) {
            otps.remove(refCode);
            throw new Fail("OTPEXP", "The OTP has expired. Please ask for a new one.");
        }
        if (!otp.code.equals(code)) {
            otp.attempts++;
            int left = settings().get("otpAttempts").getAsInt() - otp.attempts;
            if (left <= 0) {
                otps.remove(refCode);
                throw new Fail("OTPATMEX", "You have entered a wrong OTP too many times.");
            }
            throw new Fail("OTPINV", "Invalid OTP. " + left + " attempts left.");
        }
        otps.remove(refCode);
        return otp;
    }

    // The MPIN keys of a device, made at its LaunchDetails: {TripleDESKey (24 chars), TripleDESIV (8 chars)}
    public String[] keysFor(String deviceId) {
        return deviceKeys.computeIfAbsent(deviceId, d -> new String[]{randomText(24), randomText(8)});
    }

    public static String cipher(int mode, String text, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.substring(0, 24).getBytes(StandardCharsets.UTF_8), "DESede"),
                new IvParameterSpec(iv.substring(0, 8).getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    // An MPIN as the app sends it: encrypted with the device's keys
    public String openPin(String deviceId, String encrypted) throws Fail {
        String[] keys = deviceKeys.get(deviceId);
        if (encrypted == null || encrypted.isEmpty()) {
            throw new Fail("REQFLD", "Please enter your MPIN.");
        }
        try {
            return cipher(Cipher.DECRYPT_MODE, encrypted, keys[0], keys[1]);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Fail("INVPIN", "The MPIN could not be read. Please try again.");
        }
    }

    // A new MPIN: four digits, not easy to guess, confirmed, and not the current one (null at registration)
    public void checkNewPin(String current, String pin, String confirm) throws Fail {
        if (pin == null || pin.isEmpty() || confirm == null || confirm.isEmpty()) {
            throw new Fail("REQFLD", "Please enter and confirm your MPIN.");
        }
        if (!pin.matches("\\d{4}")) {
            throw new Fail("MPINLEN", "The MPIN must have 4 digits.");
        }
        if (!pin.equals(confirm)) {
            throw new Fail("INSPIN", "The MPINs do not match.");
        }
        if (pin.chars().distinct().count() == 1 || "0123456789".contains(pin) || "9876543210".contains(pin)) {
            throw new Fail("INSPIN", "This MPIN is too easy to guess. Please choose another.");
        }
        if (pin.equals(current)) {
            throw new Fail("DUPPIN", "The new MPIN must differ from the current one.");
        }
    }

    // Checks the customer's MPIN: INVPIN with the attempts left, ATMPEX and a blocked device after MPINBreakCount
    public void checkPin(Customer customer, String pin) throws Fail {
        if (customer.blocked()) {
            throw new Fail("BLKDEV", "Your account is blocked till " + customer.blockedTill() + ".");
        }
        if (pin.equals(customer.mpin)) {
            customer.pinFailures = 0;
            return;
        }
        customer.pinFailures++;
        int left = settings().get("MPINBreakCount").getAsInt() - customer.pinFailures;
        if (left <= 0) {
            customer.pinFailures = 0;
            customer.blockedUntil = System.currentTimeMillis() + settings().get("blockMinutes").getAsLong() * 60000L;
            throw new Fail("ATMPEX", "You have entered a wrong MPIN too many times. Your account is blocked till "
                    + customer.blockedTill() + ".");
        }
        throw new Fail("INVPIN", "Invalid MPIN. " + left + " attempts left.");
    }

    // Settles a transfer: debits amount and fee, credits the other side, tells the listeners
    public void settle(Txn txn) {
        BigDecimal total = txn.amount.add(txn.fee);
        if (txn.from != null && txn.from.balance.compareTo(total) < 0) {
            txn.status = "FAILED";
            txn.message = "Insufficient balance";
        } else {
            if (txn.from != null) {
                txn.from.balance = txn.from.balance.subtract(total);
            }
            if (txn.to != null) {
                txn.to.balance = txn.to.balance.add(txn.amount);
            }
            txn.status = "SUCCESS";
            txn.message = "Transaction successful";
        }
        txn.date = now();
        for (Consumer<Txn> listener : onSettled) {
            listener.accept(txn);
        }
    }

    public Push push(Customer to, String title, String body, String deepLinkType, String amount, String transactionNo) {
        Push push = new Push(Long.toString(nextId()), to, title, body, deepLinkType, amount, transactionNo);
        pushes.add(push);
        return push;
    }

    // CustomerProfile
    public JsonObject profile(Customer c, Session session) {
        JsonObject p = new JsonObject();
        p.addProperty("customerId", c.customerId);
        p.addProperty("name", c.name);
        p.addProperty("mobileNo", c.mobileNo);
        p.addProperty("emailId", c.emailId);
        if (session != null) {
            p.add("authToken", token(session));
        }
        p.addProperty("isMPINExpired", c.mpinExpired(settings().get("mpinExpiryDays").getAsLong()));
        p.addProperty("isFirstLogin", c.firstLogin);
        p.addProperty("deviceToken", c.deviceToken);
        p.addProperty("fpDeviceToken", c.fpDeviceToken);
        p.addProperty("profileImagePath", c.profileImagePath);
        p.addProperty("referralCode", c.referralCode);
        p.addProperty("nickName", c.nickName);
        p.addProperty("isBirthday", false);
        p.addProperty("isFPLogin", c.fpDeviceToken != null);
        p.addProperty("isDocumentVerified", c.documentVerified);
        p.addProperty("lorsanoKYCStatus", c.documentVerified);
        p.addProperty("perTransactionMaxLimit", c.maxLimit == null ? null : c.maxLimit.toPlainString());
        p.addProperty("perTransactionMinLimit", c.minLimit == null ? null : c.minLimit.toPlainString());
        p.addProperty("isReferralCodeUsed", c.referralUsed);
        p.add("lorsanoAccount", seed.get("paymentsLorsanoAccount"));
        JsonArray list = new JsonArray();
        for (Account account : c.accounts) {
            list.add(account.json(this));
        }
        p.add("customerAccounts", list);
        return p;
    }

    public JsonObject bankById(long bankId) {
        for (JsonElement e : list("banks")) {
            if (e.getAsJsonObject().get("bankId").getAsLong() == bankId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A customer of the app, registered or in registration. */
    public static final class Customer {
        public final long customerId;
        public String mobileNo;
        public String name;
        public String countryCode;
        public String emailId;
        public String idType;
        public String idNumber;
        public String nickName;
        public String profileImagePath;
        public String referralCode;
        public String mpin;
        public long mpinSetAt = System.currentTimeMillis();
        public int pinFailures;
        public long blockedUntil;
        public boolean registered;
        public boolean firstLogin = true;
        public boolean documentVerified;
        public boolean docUploaded;
        public boolean referralUsed;
        public String deviceId;
        public String deviceToken;
        public String fpDeviceToken;
        public String fcmToken;
        public BigDecimal minLimit;
        public BigDecimal maxLimit;
        public final List<Account> accounts = new ArrayList<>();
        public final List<JsonObject> payees = new ArrayList<>();
        public final List<JsonObject> favourites = new ArrayList<>();

        Customer(long customerId, String mobileNo, String name) {
            this.customerId = customerId;
            this.mobileNo = mobileNo;
            this.name = name;
            this.referralCode = String.format("R%07d", customerId);
        }

        public boolean mpinExpired(long days) {
            return mpin != null && System.currentTimeMillis() - mpinSetAt > days * 86400000L;
        }

        public boolean blocked() {
            return blockedUntil > System.currentTimeMillis();
        }

        public String blockedTill() {
            return format(blockedUntil);
        }

        public Account defaultAccount() {
            for (Account account : accounts) {
                if (account.isDefault) {
                    return account;
                }
            }
            return accounts.isEmpty() ? null : accounts.get(0);
        }
    }

    /** An account that a bank holds; linked to a customer once added through CustomerAccount. */
    public static final class Account {
        public final long bankId;
        public final String accountNumber;
        public final String mobileNo;
        public final String name;
        public BigDecimal balance;
        public long customerAccountId;
        public boolean isDefault;

        Account(long bankId, String accountNumber, String mobileNo, String name, BigDecimal balance) {
            this.bankId = bankId;
            this.accountNumber = accountNumber;
            this.mobileNo = mobileNo;
            this.name = name;
            this.balance = balance;
        }

        // model4.BankAccount
        public JsonObject json(Bank bank) {
            JsonObject bankInfo = bank.bankById(bankId);
            JsonObject a = new JsonObject();
            a.addProperty("customerAccountId", customerAccountId);
            a.addProperty("bankId", bankId);
            a.addProperty("accountNumber", accountNumber);
            a.addProperty("isDefault", isDefault);
            a.addProperty("IsBankDisabled", bankInfo.get("disabled").getAsBoolean());
            a.addProperty("bankLogoPath", bankInfo.get("imagePath").getAsString());
            a.addProperty("bankName", bankInfo.get("text").getAsString());
            a.addProperty("qrCode", "LQR|" + bankId + "|" + accountNumber + "|" + mobileNo + "|" + name);
            return a;
        }
    }

    /** A session that a token names: registration sessions first, logged-in ones after LoginByMPIN/LoginByFP. */
    public static final class Session {
        public final String token;
        public final String sessionId;
        public final String deviceId;
        public Customer customer;
        public long lastSeen = System.currentTimeMillis();
        public boolean verified;
        public boolean loggedIn;

        Session(String token, String sessionId, String deviceId, Customer customer) {
            this.token = token;
            this.sessionId = sessionId;
            this.deviceId = deviceId;
            this.customer = customer;
        }
    }

    /** An OTP sent for a purpose, with what waits on it. */
    public static final class Otp {
        public final String refCode;
        public final String code;
        public final Customer customer;
        public final String deviceId;
        public final String purpose;
        public final Object pending;
        public final long sentAt = System.currentTimeMillis();
        public int attempts;
        public int resends;

        Otp(String refCode, String code, Customer customer, String deviceId, String purpose, Object pending) {
            this.refCode = refCode;
            this.code = code;
            this.customer = customer;
            this.deviceId = deviceId;
            this.purpose = purpose;
            this.pending = pending;
        }
    }
}
