package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

/**
 * Part of the backend stand-in: the customer's linked bank accounts and their balances (Data/BanksList,
 * CustomerAccount/...), transfers (FundTransfers/FTStep1, FTStep2, GetFTStatus) and the transaction
 * history (TransactionHistory/...). Fees, the OTP threshold and the page size come from data/money.json.
 */
final class Money {

    // Transfers to a person, whose receiving account the bank must hold; other types may pay outside
    private static final List<String> TO_PERSON = List.of("PTC", "PTA", "SMA");

    static void register(Map<String, Endpoint> routes, Bank bank) {
        JsonObject conf = bank.seed.getAsJsonObject("money");

        // ArrayList<Option>: the banks a customer can pick
        routes.put("CustomerAPI/Data/BanksList", call -> {
            JsonArray banks = new JsonArray();
            for (JsonElement e : bank.list("banks")) {
                if (!e.getAsJsonObject().get("disabled").getAsBoolean()) {
                    banks.add(e);
                }
            }
            return banks;
        });

        // model2.BankAccount {bankId, accountNumber, mobileNo} → RefCodeTokenResponse; also the OTP resend
        routes.put("CustomerAPI/CustomerAccount/ConfirmCustomerAccount", call -> {
            Bank.Customer customer = call.customer();
            Bank.Account account = bankAccount(bank, call.num("bankId"), call.need("accountNumber").trim());
            if (account.customerAccountId != 0) {
                throw new Fail("DUPREC", "This bank account is already linked.");
            }
            if (!Bank.sameMobile(account.mobileNo, call.need("mobileNo")) || !Bank.sameMobile(account.mobileNo, customer.mobileNo)) {
                throw new Fail("INVMOB", "This mobile number is not the one registered with the bank account.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("refCode", bank.sendOtp(customer, call.deviceId, "LINK", account).refCode);
            reply.add("tokenData", bank.token(call.session()));
            return reply;
        });

        // PreValidatedAccount {customerAccount, preValidationModel{OTP}} → ArrayList<BankAccount>
        routes.put("CustomerAPI/CustomerAccount/AddCustomerAccount", call -> {
            Bank.Customer customer = call.customer();
            Call check = call.sub("preValidationModel");
            Bank.Otp sent = bank.otps.get(check.need("refCode"));
            String number = call.sub("customerAccount").str("accountNumber");
            if (sent == null || !"LINK".equals(sent.purpose) || sent.customer != customer || number == null
                    || !((Bank.Account) sent.pending).accountNumber.equals(number.trim())) {
                throw new Fail("OTPINV", "Invalid OTP.");
            }
            Bank.Account account;
            try {
                account = (Bank.Account) bank.checkOtp(sent.refCode, check.need("otpNumber"), call.deviceId).pending;
            } catch (Fail wrong) {
                // the OTP went to the bank's mobile: a wrong code is refused through the IPS
                throw "OTPINV".equals(wrong.code) ? new Fail("OTPINVIPS", wrong.getMessage()) : wrong;
            }
            if (account.customerAccountId != 0) {
                throw new Fail("DUPREC", "This bank account is already linked.");
            }
            account.customerAccountId = bank.nextId();
            customer.accounts.add(account);
            if (customer.accounts.size() == 1 || call.sub("customerAccount").flag("isDefault")) {
                makeDefault(customer, account);
            }
            return accounts(bank, customer);
        });

        // LongIdModel {id = customerAccountId} → ArrayList<BankAccount>
        routes.put("CustomerAPI/CustomerAccount/DeleteCustomerAccount", call -> {
            Bank.Customer customer = call.customer();
            Bank.Account account = linked(customer, call.num("id"));
            customer.accounts.remove(account);
            account.customerAccountId = 0;
            if (account.isDefault && !customer.accounts.isEmpty()) {
                makeDefault(customer, customer.accounts.get(0));
            }
            account.isDefault = false;
            return accounts(bank, customer);
        });

        // CustomerBankAccount {customerAccountId, bankId, isDefault} → ArrayList<BankAccount>
        routes.put("CustomerAPI/CustomerAccount/SetDefaultCustomerAccount", call -> {
            Bank.Customer customer = call.customer();
            makeDefault(customer, linked(customer, call.num("customerAccountId")));
            return accounts(bank, customer);
        });

        // PreValidatedAccount {customerAccount{bankId, accountNumber}, preValidationModel{MPIN}} → AmountModel:
        // the balance of one of the customer's linked accounts
        routes.put("CustomerAPI/CustomerAccount/CheckBalance", call -> {
            Bank.Customer customer = call.customer();
            Call asked = call.sub("customerAccount");
            Bank.Account account = null;
            for (Bank.Account a : customer.accounts) {
                if (a.bankId == asked.num("bankId") && a.accountNumber.equals(asked.str("accountNumber"))) {
                    account = a;
                }
            }
            if (account == null) {
                throw new Fail("INVACC", "This bank account is not linked to your profile.");
            }
            bank.checkPin(customer, bank.openPin(call.deviceId, call.sub("preValidationModel").str("key")));
            JsonObject balance = new JsonObject();
            balance.addProperty("value", account.balance.doubleValue());
            balance.addProperty("currency", "MUR");
            return balance;
        });

        routes.put("CustomerAPI/FundTransfers/FTStep1", call -> validate(call, conf));
        routes.put("CustomerAPI/FundTransfers/FTStep2", Money::authorise);

        // TransactionRequest {transactionNumber, requestId} → TransactionResult
        routes.put("CustomerAPI/FundTransfers/GetFTStatus", call -> {
            Txn txn = own(call);
            if (call.has("requestId") && !call.str("requestId").equals(Long.toString(txn.transactionId))) {
                throw new Fail("INVTXN", "This transaction was not found.");
            }
            JsonObject result = new JsonObject();
            result.addProperty("transactionResponse", "SUCCESS".equals(txn.status) ? "Success" : "FAILED".equals(txn.status) ? "Failed" : "Pending");
            result.addProperty("transactionStatus", !"PENDING".equals(txn.status));
            result.addProperty("transactionStatusCode", txn.status);
            return result;
        });

        // The history, newest first: DateRangeFilter, PageStatusModel or CreditorPageRequest → TransactionList
        routes.put("CustomerAPI/TransactionHistory/GetTransactionsList", call -> history(call, conf, (t, c) -> true));
        routes.put("CustomerAPI/TransactionHistory/GetRecentTransactionsList", call -> history(call, conf, (t, c) -> true));
        routes.put("CustomerAPI/TransactionHistory/GetTransactionsListForCredited", call -> history(call, conf, (t, c) -> t.toCustomer == c));
        routes.put("CustomerAPI/TransactionHistory/GetTransactionsListForDebited", call -> history(call, conf, (t, c) -> t.customer == c));
        // With another customer, named by the customerAccountId of an account that it has linked
        routes.put("CustomerAPI/TransactionHistory/GetTransactionsListForCustomers", call -> {
            Bank.Customer other = bank.customerByAccountId(call.num("creditorId"));
            return history(call, conf, (t, c) -> other != null && (t.customer == c && t.toCustomer == other || t.toCustomer == c && t.customer == other));
        });
        // With a payee, named by beneficiaryId: paid to it, or received from its account
        routes.put("CustomerAPI/TransactionHistory/GetTransactionsListForBeneficiary", call -> {
            String id = call.need("creditorId");
            String accountNo = null;
            for (JsonObject payee : call.customer().payees) {
                if (payee.get("beneficiaryId").getAsString().equals(id)) {
                    accountNo = payee.get("accountNo").getAsString();
                }
            }
            String payeeAccount = accountNo;
            return history(call, conf, (t, c) -> t.customer == c && (id.equals(text(t, "creditorInfo", "creditorId"))
                    && "Beneficiary".equalsIgnoreCase(text(t, "creditorInfo", "creditorType"))
                    || t.to != null && t.to.accountNumber.equals(payeeAccount))
                    || t.toCustomer == c && t.from.accountNumber.equals(payeeAccount));
        });
    }

    // PaymentTransaction → ValidationResult: checks the amount and both sides, prices the transfer and opens it
    private static JsonObject validate(Call call, JsonObject conf) throws Fail {
        Bank bank = call.bank;
        Bank.Customer customer = call.customer();
        String type = call.need("transactionTypeCode");
        BigDecimal amount = call.amount("transactionAmount");
        BigDecimal min = customer.minLimit != null ? customer.minLimit : bank.settings().get("amountMinLimit").getAsBigDecimal();
        BigDecimal max = customer.maxLimit != null ? customer.maxLimit : bank.settings().get("amountMaxLimit").getAsBigDecimal();
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw new Fail("INVAMT", "Please enter a valid amount.");
        }
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            throw new Fail("TXNLMT", "The amount must be between MUR " + min.toPlainString() + " and MUR " + max.toPlainString() + ".");
        }
        Call debitor = call.sub("debitorInfo");
        Call creditor = call.sub("creditorInfo");
        Bank.Account from = null;
        for (Bank.Account account : customer.accounts) {
            if (account.accountNumber.equals(debitor.str("debitorAccountNumber"))) {
                from = account;
            }
        }
        if (from == null) {
            throw new Fail("INVACC", "Please choose one of your linked bank accounts.");
        }
        if (bank.bankById(from.bankId).get("disabled").getAsBoolean()) {
            throw new Fail("BNKDIS", "This bank is not available right now.");
        }
        for (Txn paid : call.has("peachRequestId") ? bank.ledger : List.<Txn>of()) {
            if ("SUCCESS".equals(paid.status) && call.str("peachRequestId").equals(text(paid, "peachRequestId"))) {
                throw new Fail("DUPREC", "This payment request has already been paid.");
            }
        }
        Bank.Account to = null;
        for (Bank.Account account : bank.accounts) {
            if (account.accountNumber.equals(creditor.str("creditorAccountNumber"))
                    && (!creditor.has("creditorBankId") || account.bankId == creditor.num("creditorBankId"))) {
                to = account;
            }
        }
        if (TO_PERSON.contains(type)) {
            Bank.Customer payee = to == null ? bank.customerByMobile(creditor.str("creditorMobileNo")) : null;
            to = payee == null ? to : payee.defaultAccount();
            if (to == null) {
                throw new Fail("INVACC", "The receiving account could not be found.");
            }
        }
        if (to == from) {
            throw new Fail("INVACC", "You cannot pay into the account you pay from.");
        }
        Bank.Customer toCustomer = null;
        for (Bank.Customer c : bank.customers) {
            if (c.accounts.contains(to)) {
                toCustomer = c;
            }
        }
        Txn txn = new Txn(bank, type, customer, from, to, toCustomer, amount);
        JsonObject rule = conf.getAsJsonObject("fees").getAsJsonObject(type);
        if (rule != null) {
            txn.fee = rule.get("fixed").getAsBigDecimal().add(amount.multiply(rule.get("percent").getAsBigDecimal())
                    .movePointLeft(2)).setScale(2, RoundingMode.HALF_UP);
        }
        txn.toName = creditor.has("creditorName") ? creditor.str("creditorName") : toCustomer != null ? toCustomer.name : to != null ? to.name : null;
        txn.toMobileNo = creditor.str("creditorMobileNo");
        txn.remark = creditor.has("creditorRemarks") ? creditor.str("creditorRemarks") : debitor.str("debitorRemarks");
        txn.authType = amount.compareTo(conf.get("otpAbove").getAsBigDecimal()) > 0 ? "OTP" : "MPIN";
        txn.details = call.body;
        bank.ledger.add(txn);

        JsonObject charge = new JsonObject();
        charge.addProperty("value", txn.fee.doubleValue());
        charge.addProperty("currency", txn.currency);
        JsonObject rtp = new JsonObject();
        rtp.addProperty("clientReference", txn.transactionNumber);
        rtp.addProperty("response", "Success");
        rtp.add("chargeAmount", charge);
        JsonObject reply = new JsonObject();
        reply.addProperty("transactionNumber", txn.transactionNumber);
        reply.addProperty("isValid", true);
        reply.addProperty("typeCode", type);
        reply.add("validateRTPResponse", rtp);
        if ("OTP".equals(txn.authType)) {
            JsonObject otpToken = new JsonObject();
            otpToken.addProperty("token", txn.transactionNumber);
            otpToken.addProperty("reference", bank.sendOtp(customer, call.deviceId, "FT", txn).refCode);
            otpToken.addProperty("expiry", bank.settings().get("otpTimer").getAsInt());
            otpToken.addProperty("phoneNumber", customer.mobileNo);
            reply.add("otpToken", otpToken);
        }
        reply.addProperty("authType", txn.authType);
        return reply;
    }

    // model2.MoneyRequest {transactionNumber, preValidationModel{OTP|MPIN}} → TransactionDetails: settles the transfer
    private static JsonObject authorise(Call call) throws Fail {
        Bank bank = call.bank;
        Txn txn = own(call);
        if (!"PENDING".equals(txn.status) || txn.details == null || txn.details.has("step2")) {
            throw new Fail("INVTXN", "This transaction has already been processed.");
        }
        Call check = call.sub("preValidationModel");
        if ("OTP".equals(txn.authType)) {
            // The OTP that this transfer sent, whatever reference the screen kept
            String refCode = null;
            for (Bank.Otp otp : bank.otps.values()) {
                if (otp.pending == txn) {
                    refCode = otp.refCode;
                }
            }
            bank.checkOtp(refCode, check.need("otpNumber"), call.deviceId);
        } else {
            String pin = bank.openPin(call.deviceId, check.str("key"));
            if (!pin.matches("\\d{4}")) {
                throw new Fail("MPINLEN", "The MPIN must have 4 digits.");
            }
            bank.checkPin(txn.customer, pin);
        }
        txn.details.add("step2", call.body);
        bank.settle(txn);
        if ("SUCCESS".equals(txn.status) && txn.toCustomer != null && txn.toCustomer != txn.customer) {
            bank.push(txn.toCustomer, "Money received", "You received MUR " + txn.amount.toPlainString() + " from "
                    + txn.customer.name + ".", "sendmoney", txn.amount.toPlainString(), txn.transactionNumber);
        }
        JsonObject message = new JsonObject();
        message.addProperty("message", txn.message);
        JsonObject reply = new JsonObject();
        reply.addProperty("description", txn.message);
        reply.addProperty("status", txn.status);
        reply.addProperty("murAmount", txn.amount.doubleValue());
        reply.addProperty("sentTo", txn.toName);
        reply.addProperty("fromAccountNo", txn.from.accountNumber);
        reply.addProperty("transactionDate", txn.date);
        reply.addProperty("referenceNumber", txn.transactionNumber);
        reply.addProperty("requestId", Long.toString(txn.transactionId));
        reply.addProperty("mobileNumber", txn.toMobileNo);
        reply.add("message", message);
        return reply;
    }

    // The caller's transfer named by transactionNumber
    private static Txn own(Call call) throws Fail {
        Bank.Customer customer = call.customer();
        String number = call.need("transactionNumber");
        for (Txn txn : call.bank.ledger) {
            if (txn.customer == customer && txn.transactionNumber.equals(number)) {
                return txn;
            }
        }
        throw new Fail("INVTXN", "This transaction was not found.");
    }

    // TransactionList {transactionLists[TransactionItem], rowCount}: the caller's authorised transfers that
    // pass the filter, the status (SUCCESS, PENDING, FAILED, or a type code; ALL for any) and the dates
    private static JsonObject history(Call call, JsonObject conf, BiPredicate<Txn, Bank.Customer> filter) throws Fail {
        Bank.Customer customer = call.customer();
        String status = call.has("status") ? call.str("status") : "ALL";
        String fromDay = call.has("fromDate") ? call.str("fromDate").substring(0, 10) : "";
        String toDay = call.has("toDate") ? call.str("toDate").substring(0, 10) : "9999";
        List<Txn> found = new ArrayList<>();
        for (int i = call.bank.ledger.size() - 1; i >= 0; i--) {
            Txn t = call.bank.ledger.get(i);
            String day = t.date.substring(0, 10);
            if ((t.customer == customer || t.toCustomer == customer) && (t.details == null || t.details.has("step2"))
                    && filter.test(t, customer) && day.compareTo(fromDay) >= 0 && day.compareTo(toDay) <= 0
                    && ("ALL".equalsIgnoreCase(status) || status.equalsIgnoreCase(t.status) || status.equalsIgnoreCase(t.typeCode))) {
                found.add(t);
            }
        }
        int size = conf.get("pageSize").getAsInt();
        int first = (int) Math.max(0, ((call.has("pageNo") ? call.num("pageNo") : 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (Txn t : found.subList(Math.min(first, found.size()), Math.min(first + size, found.size()))) {
            list.add(item(call.bank, t, customer));
        }
        JsonObject reply = new JsonObject();
        reply.add("transactionLists", list);
        reply.addProperty("rowCount", found.size());
        return reply;
    }

    // TransactionItem, seen from the customer's side: Sender pays, Receiver is paid; the counterpart fills name and bank
    private static JsonObject item(Bank bank, Txn t, Bank.Customer customer) {
        boolean sent = t.customer == customer;
        String toAccountNo = t.to != null ? t.to.accountNumber : text(t, "creditorInfo", "creditorAccountNumber");
        String toBank = t.to != null ? Long.toString(t.to.bankId) : text(t, "creditorInfo", "creditorBankId");
        JsonObject fromInfo = bank.bankById(t.from.bankId);
        JsonObject toInfo = toBank == null ? null : bank.bankById(Long.parseLong(toBank));
        Bank.Customer other = sent ? t.toCustomer : t.customer;
        JsonObject i = new JsonObject();
        i.addProperty("transactionId", t.transactionId);
        i.addProperty("transactionNumber", t.transactionNumber);
        i.addProperty("transactionDate", t.date);
        i.addProperty("transactionAmount", t.amount.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        i.addProperty("currencyType", t.currency);
        i.addProperty("name", !sent ? t.customer.name : "RCG".equals(t.typeCode) && t.remark != null ? t.remark : t.toName);
        i.addProperty("remark", t.remark);
        i.addProperty("fromAccountNo", t.from.accountNumber);
        i.addProperty("toMobileNo", t.toMobileNo);
        i.addProperty("bankId", sent ? (toBank == null ? null : Long.valueOf(toBank)) : Long.valueOf(t.from.bankId));
        i.addProperty("bankName", name(sent ? toInfo : fromInfo, "text"));
        i.addProperty("bankLogoPath", name(sent ? toInfo : fromInfo, "imagePath"));
        i.addProperty("accountNo", sent ? toAccountNo : t.from.accountNumber);
        i.addProperty("mobileNo", sent ? t.toMobileNo : t.customer.mobileNo);
        i.addProperty("profileImagePath", other == null ? null : other.profileImagePath);
        i.addProperty("transactionTypeCode", t.typeCode);
        i.addProperty("transactionStatus", "SUCCESS".equals(t.status));
        i.addProperty("transactionMessage", "SUCCESS".equals(t.status) ? "Success" : "FAILED".equals(t.status) ? "Failed" : "");
        i.addProperty("transactionType", "Transaction");
        i.addProperty("userType", sent ? "Sender" : "Receiver");
        String creditorId = text(t, "creditorInfo", "creditorId");
        i.addProperty("creditorId", creditorId == null ? null : Long.valueOf(creditorId));
        i.addProperty("creditorType", text(t, "creditorInfo", "creditorType"));
        i.addProperty("debitorId", t.from.customerAccountId);
        i.addProperty("debitorType", "Customer");
        i.addProperty("fromBankId", t.from.bankId);
        i.addProperty("fromBankName", name(fromInfo, "text"));
        i.addProperty("fromBankLogoPath", name(fromInfo, "imagePath"));
        i.addProperty("toAccountNo", toAccountNo);
        i.addProperty("toBankId", toBank == null ? null : Long.valueOf(toBank));
        i.addProperty("toBankName", name(toInfo, "text"));
        i.addProperty("toBankLogoPath", name(toInfo, "imagePath"));
        i.addProperty("qrCode", text(t, "qrCode"));
        return i;
    }

    private static String name(JsonObject bankInfo, String field) {
        return bankInfo == null ? null : bankInfo.get(field).getAsString();
    }

    // A text value of the FTStep1 body that the transfer keeps, by its path; null when absent
    private static String text(Txn txn, String... path) {
        JsonElement value = txn.details;
        for (String name : path) {
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        }
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // The account that a bank holds under this number, once the bank and the number's form are checked
    private static Bank.Account bankAccount(Bank bank, long bankId, String accountNumber) throws Fail {
        JsonObject bankInfo = bank.bankById(bankId);
        if (bankInfo == null || bankInfo.get("disabled").getAsBoolean()) {
            throw new Fail("BNKDIS", "This bank is not available right now.");
        }
        if (!accountNumber.matches(bankInfo.get("acNoRegEx").getAsString())) {
            throw new Fail("INVACC", "Please enter a valid account number for " + bankInfo.get("text").getAsString() + ".");
        }
        for (Bank.Account account : bank.accounts) {
            if (account.bankId == bankId && account.accountNumber.equals(accountNumber)) {
                return account;
            }
        }
        throw new Fail("INVACC", "No account with this number was found at " + bankInfo.get("text").getAsString() + ".");
    }

    private static Bank.Account linked(Bank.Customer customer, long customerAccountId) throws Fail {
        for (Bank.Account account : customer.accounts) {
            if (account.customerAccountId == customerAccountId) {
                return account;
            }
        }
        throw new Fail("INVACC", "This bank account is not linked to your profile.");
    }

    private static void makeDefault(Bank.Customer customer, Bank.Account account) {
        customer.accounts.forEach(a -> a.isDefault = a == account);
    }

    // ArrayList<BankAccount>: the customer's linked accounts
    private static JsonArray accounts(Bank bank, Bank.Customer customer) {
        JsonArray list = new JsonArray();
        customer.accounts.forEach(a -> list.add(a.json(bank)));
        return list;
    }
}
