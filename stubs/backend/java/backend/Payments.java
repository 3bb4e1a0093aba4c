package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiPredicate;

/**
 * Part of the backend stand-in: CustomerAPI/Biller (billers, favourite billers, outstanding bills, bill
 * payments), CustomerAPI/Recharge (number types, packs, recharge orders) and CustomerAPI/Merchant (QR and
 * mobile look-ups, the store list), from the catalogues in data/payments.json. The billers', merchants'
 * and recharge operator's accounts join bank.accounts so that transfers credit them; a transfer that
 * settles a saved bill payment clears the bills it pays, one that settles a recharge order completes it.
 */
final class Payments {

    static final int STORES_PER_PAGE = 20;
    static final String[] BILL_KEYS = {"ACCOUNT", "PERIOD", "AMT_DUE", "SURCHRG", "TOTAL_AMT_DUE", "DELIVERED_ON", "BILL_CRT_DT"};

    /** A bill payment or recharge saved before its transfer; done when a transfer of its amount settles. */
    private static final class Order {
        final Bank.Customer customer;
        final BigDecimal amount;
        final JsonArray bills;
        final JsonArray periods;
        final String what;

        Order(Bank.Customer customer, BigDecimal amount, JsonArray bills, JsonArray periods, String what) {
            this.customer = customer;
            this.amount = amount;
            this.bills = bills;
            this.periods = periods;
            this.what = what;
        }
    }

    final Bank bank;
    // By billerTransationId or recharge id, both from bank.nextId()
    final Map<Long, Order> orders = new HashMap<>();

    private Payments(Bank bank) {
        this.bank = bank;
    }

    static void register(Map<String, Endpoint> routes, Bank bank) {
        Payments p = new Payments(bank);
        for (JsonElement e : bank.list("paymentsBillers")) {
            p.openAccount(e.getAsJsonObject(), e.getAsJsonObject().get("name").getAsString(), "");
        }
        for (JsonElement e : bank.list("paymentsMerchants")) {
            JsonObject m = e.getAsJsonObject();
            p.openAccount(m, m.get("name").getAsString(), m.get("mobileNo").getAsString());
        }
        JsonObject operator = bank.seed.getAsJsonObject("paymentsLorsanoAccount");
        p.openAccount(operator, operator.get("accountName").getAsString(), "");
        routes.put("CustomerAPI/Biller/GetBillerList", p::billers);
        routes.put("CustomerAPI/Biller/GetBillerDetails", call -> {
            call.customer();
            return fields(p.biller(call.num("id")), new HashMap<>());
        });
        routes.put("CustomerAPI/Biller/GetFavBillersList", p::favourites);
        routes.put("CustomerAPI/Biller/GetFavBillerDetails", call -> {
            JsonObject f = saved(call.customer(), call.num("customerBillerFavoriteId"));
            return fields(p.biller(f.get("billerId").getAsLong()), values(f));
        });
        routes.put("CustomerAPI/Biller/AddFavBiller", p::addFavourite);
        routes.put("CustomerAPI/Biller/UpdateFavBiller", p::updateFavourite);
        routes.put("CustomerAPI/Biller/DeleteFavBiller", call -> {
            Bank.Customer customer = call.customer();
            customer.favourites.remove(saved(customer, call.num("customerBillerFavoriteId")));
            return Bank.message("The biller was removed from your favourites.");
        });
        routes.put("CustomerAPI/Biller/GetOutStandingBill", p::outstanding);
        routes.put("CustomerAPI/Biller/SaveBillerPayment", p::saveBillPayment);
        routes.put("CustomerAPI/Recharge/GetMobileNoType", p::simInfo);
        routes.put("CustomerAPI/Recharge/GetDashboardPacks", call -> {
            call.customer();
            String type = call.need("id");
            JsonObject reply = new JsonObject();
            reply.add("airtime", first(p.products(type, true), 3));
            reply.add("packs", first(p.products(type, false), 3));
            return reply;
        });
        routes.put("CustomerAPI/Recharge/GetRechargeList", call -> {
            call.customer();
            return first(p.products(call.need("id"), false), Integer.MAX_VALUE);
        });
        routes.put("CustomerAPI/Recharge/GetAvailablePacks", call -> {
            call.customer();
            BigDecimal amount = call.amount("id");
            List<JsonObject> packs = p.products(call.need("value"), false);
            packs.removeIf(pack -> pack.get("price").getAsBigDecimal().compareTo(amount) != 0);
            return first(packs, Integer.MAX_VALUE);
        });
        routes.put("CustomerAPI/Recharge/SaveCustomerRecharge", p::saveRecharge);
        routes.put("CustomerAPI/Merchant/GetDetailsFromQR", p::fromQr);
        routes.put("CustomerAPI/Merchant/GetDetailsFromMobile", p::fromMobile);
        routes.put("CustomerAPI/Merchant/GetStoreList", p::stores);
        routes.put("CustomerAPI/Merchant/GetStoreBankDetailsById", call -> {
            call.customer();
            long merchantId = call.num("id");
            String storeId = call.need("value");
            JsonObject[] found = p.store((m, s) -> m.get("merchantId").getAsLong() == merchantId
                    && s.get("storeId").getAsString().equals(storeId));
            if (found == null) {
                throw new Fail("NOTFND", "This store was not found.");
            }
            return p.storeQr(found[0], found[1]);
        });
        bank.onSettled.add(p::settled);
    }

    private void openAccount(JsonObject o, String name, String mobileNo) {
        if (bank.accountByNumber(o.get("accountNumber").getAsString()) == null) {
            bank.accounts.add(new Bank.Account(o.get("bankId").getAsLong(), o.get("accountNumber").getAsString(),
                    mobileNo, name, BigDecimal.ZERO));
        }
    }

    // ---- Billers

    // ArrayList<BillerModel>: the billers, without their forms
    Object billers(Call call) throws Fail {
        call.customer();
        JsonArray list = new JsonArray();
        for (JsonElement e : bank.list("paymentsBillers")) {
            JsonObject biller = e.getAsJsonObject().deepCopy();
            biller.remove("fields");
            list.add(biller);
        }
        return list;
    }

    JsonObject biller(long id) throws Fail {
        for (JsonElement e : bank.list("paymentsBillers")) {
            if (e.getAsJsonObject().get("billerId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("NOTFND", "This biller was not found.");
    }

    // ArrayList<BillerField>: the biller's form, filled with the values by field id
    static JsonArray fields(JsonObject biller, Map<String, String> values) {
        JsonArray fields = new JsonArray();
        for (JsonElement e : biller.getAsJsonArray("fields")) {
            JsonObject field = e.getAsJsonObject().deepCopy();
            field.addProperty("billerId", biller.get("billerId").getAsString());
            field.addProperty("fieldValue", values.get(field.get("filedId").getAsString()));
            fields.add(field);
        }
        return fields;
    }

    // The form values as the app sends them: "fieldIds" and "fieldvalue", comma-joined in the same order
    static Map<String, String> values(JsonObject o) {
        Map<String, String> values = new HashMap<>();
        JsonElement ids = o.get("fieldIds");
        JsonElement texts = o.get("fieldvalue");
        if (ids != null && ids.isJsonPrimitive() && texts != null && texts.isJsonPrimitive()) {
            String[] id = ids.getAsString().split(",", -1);
            String[] text = texts.getAsString().split(",", -1);
            for (int i = 0; i < Math.min(id.length, text.length); i++) {
                values.put(id[i].trim(), text[i].trim());
            }
        }
        return values;
    }

    // The message of the first field that is required and empty or does not match its pattern, or null
    static String invalid(JsonObject biller, Map<String, String> values) {
        for (JsonElement e : biller.getAsJsonArray("fields")) {
            JsonObject field = e.getAsJsonObject();
            String value = values.getOrDefault(field.get("filedId").getAsString(), "");
            if (value.isEmpty() ? !field.get("optional").getAsBoolean() : !value.matches(field.get("regex").getAsString())) {
                return field.get("errorMessage").getAsString();
            }
        }
        return null;
    }

    // The unpaid bills of the account that the biller's first field names, or null for an unknown account
    JsonArray bills(JsonObject biller, Map<String, String> values) {
        JsonArray fields = biller.getAsJsonArray("fields");
        String account = fields.isEmpty() ? null : values.get(fields.get(0).getAsJsonObject().get("filedId").getAsString());
        for (JsonElement e : bank.list("paymentsBills")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("billerId").equals(biller.get("billerId")) && a.get("account").getAsString().equals(account)) {
                return a.getAsJsonArray("bills");
            }
        }
        return null;
    }

    static BigDecimal totalDue(JsonObject bill) {
        return bill.get("AMT_DUE").getAsBigDecimal().add(bill.get("SURCHRG").getAsBigDecimal());
    }

    // BillerResponse2: the account's unpaid bills as parallel lists; ResultNo 100000005 and no Result when all
    // are paid (any amount may then be paid ahead); another ResultNo for an invalid form or an unknown account
    Object outstanding(Call call) throws Fail {
        call.customer();
        JsonObject biller = biller(call.num("billerId"));
        Map<String, String> values = values(call.body);
        String invalid = invalid(biller, values);
        JsonArray bills = invalid == null ? bills(biller, values) : null;
        JsonObject res = new JsonObject();
        res.addProperty("biller_id", biller.get("billerId").getAsString());
        res.addProperty("OperationTime", Bank.now());
        if (invalid != null) {
            res.addProperty("ResultNo", "100000002");
            res.addProperty("ResultDescription", invalid);
        } else if (bills == null) {
            res.addProperty("ResultNo", "100000001");
            res.addProperty("ResultDescription", "No account was found with these details.");
        } else if (bills.isEmpty()) {
            res.addProperty("ResultNo", "100000005");
            res.addProperty("ResultDescription", "There is no outstanding bill on this account. You may pay an amount in advance.");
        } else {
            res.addProperty("ResultNo", "0");
            res.addProperty("ResultDescription", "Success");
            JsonObject result = new JsonObject();
            for (String key : BILL_KEYS) {
                JsonArray list = new JsonArray();
                for (JsonElement e : bills) {
                    JsonObject bill = e.getAsJsonObject();
                    list.add(key.equals("TOTAL_AMT_DUE") ? totalDue(bill).toPlainString() : bill.get(key).getAsString());
                }
                result.add(key, list);
            }
            res.add("Result", result);
        }
        JsonObject reply = new JsonObject();
        reply.add("BillerRes", res);
        return reply;
    }

    // BillerTransactionId: a bill payment that waits for its transfer; each period paid must be an unpaid
    // bill, paid at its total due
    Object saveBillPayment(Call call) throws Fail {
        Bank.Customer customer = call.customer();
        JsonObject biller = biller(call.num("billerId"));
        Map<String, String> values = values(call.body);
        String invalid = invalid(biller, values);
        if (invalid != null) {
            throw new Fail("REQFLD", invalid);
        }
        JsonArray bills = bills(biller, values);
        if (bills == null) {
            throw new Fail("NOTFND", "No account was found with these details.");
        }
        JsonArray amounts = array(call.body, "amount");
        JsonArray periods = array(call.body, "period");
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < amounts.size(); i++) {
            BigDecimal amount;
            try {
                amount = new BigDecimal(amounts.get(i).getAsString().trim());
            } catch (NumberFormatException e) {
                throw new Fail("REQFLD", "Please enter a valid amount.");
            }
            if (i < periods.size()) {
                JsonObject bill = null;
                for (JsonElement e : bills) {
                    if (e.getAsJsonObject().get("PERIOD").equals(periods.get(i))) {
                        bill = e.getAsJsonObject();
                    }
                }
                if (bill == null) {
                    throw new Fail("NOTFND", "The bill for " + periods.get(i).getAsString() + " is not outstanding any more.");
                }
                if (totalDue(bill).compareTo(amount) != 0) {
                    throw new Fail("REQFLD", "The bill for " + periods.get(i).getAsString() + " must be paid in full.");
                }
            }
            total = total.add(amount);
        }
        if (total.signum() <= 0) {
            throw new Fail("REQFLD", "Please choose the bills to pay or enter an amount.");
        }
        long id = bank.nextId();
        orders.put(id, new Order(customer, total, bills, periods, "Bill payment " + id + " to " + biller.get("name").getAsString()
                + " (" + call.str("fieldvalue") + ")"));
        JsonObject reply = new JsonObject();
        reply.addProperty("billerTransationId", id);
        return reply;
    }

    // ---- Favourite billers, kept in customer.favourites as BillerFavorite2

    static JsonObject saved(Bank.Customer customer, long id) throws Fail {
        for (JsonObject f : customer.favourites) {
            if (f.get("customerBillerFavoriteId").getAsLong() == id) {
                return f;
            }
        }
        throw new Fail("NOTFND", "This favourite biller was not found.");
    }

    // model4.BillerFavorite: a favourite with its biller's details
    JsonObject favourite(JsonObject f) throws Fail {
        JsonObject item = biller(f.get("billerId").getAsLong()).deepCopy();
        item.remove("fields");
        for (String key : new String[]{"customerBillerFavoriteId", "customerId", "aliasName"}) {
            item.add(key, f.get(key));
        }
        return item;
    }

    // ArrayList<BillerFavorite>: the customer's favourites, oldest first
    Object favourites(Call call) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject f : call.customer().favourites) {
            list.add(favourite(f));
        }
        return list;
    }

    // model4.BillerFavorite: saves a biller under an alias with its form values; DUPREC for the same biller and values
    Object addFavourite(Call call) throws Fail {
        Bank.Customer customer = call.customer();
        JsonObject biller = biller(call.num("billerId"));
        String alias = call.need("aliasName").trim();
        String invalid = invalid(biller, values(call.body));
        if (invalid != null) {
            throw new Fail("REQFLD", invalid);
        }
        for (JsonObject f : customer.favourites) {
            if (f.get("billerId").equals(biller.get("billerId")) && values(f).equals(values(call.body))) {
                throw new Fail("DUPREC", "This biller is already in your favourites.");
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("customerBillerFavoriteId", bank.nextId());
        f.addProperty("customerId", customer.customerId);
        f.add("billerId", biller.get("billerId"));
        f.addProperty("aliasName", alias);
        f.addProperty("fieldIds", call.str("fieldIds"));
        f.addProperty("fieldvalue", call.str("fieldvalue"));
        f.addProperty("isDisabled", false);
        f.addProperty("crd", Bank.now());
        f.addProperty("crdBy", customer.customerId);
        f.addProperty("lmd", Bank.now());
        f.addProperty("lmdBy", customer.customerId);
        customer.favourites.add(f);
        return favourite(f);
    }

    // BillerFavorite2: renames a favourite and, when sent, replaces its form values
    Object updateFavourite(Call call) throws Fail {
        Bank.Customer customer = call.customer();
        JsonObject f = saved(customer, call.num("customerBillerFavoriteId"));
        String alias = call.need("aliasName").trim();
        if (call.has("fieldIds")) {
            String invalid = invalid(biller(f.get("billerId").getAsLong()), values(call.body));
            if (invalid != null) {
                throw new Fail("REQFLD", invalid);
            }
            f.addProperty("fieldIds", call.str("fieldIds"));
            f.addProperty("fieldvalue", call.str("fieldvalue"));
        }
        f.addProperty("aliasName", alias);
        f.addProperty("lmd", Bank.now());
        f.addProperty("lmdBy", customer.customerId);
        return f;
    }

    // ---- Recharge

    // SimInfo of a mobile number, by the first number range whose prefix it has; "404" for other numbers
    Object simInfo(Call call) throws Fail {
        call.customer();
        String mobile = call.need("id").replaceAll("\\D", "");
        mobile = mobile.substring(Math.max(0, mobile.length() - 8));
        for (JsonElement e : bank.list("paymentsNumberRanges")) {
            JsonObject range = e.getAsJsonObject();
            if (mobile.length() == 8 && mobile.startsWith(range.get("prefix").getAsString())) {
                JsonObject sim = range.deepCopy();
                sim.remove("prefix");
                return sim;
            }
        }
        throw new Fail("404", "This is not a Lorsano mobile number.");
    }

    // The airtime or the packs of a service type (PREPAID, AIRBOXPREPAID), by priority
    List<JsonObject> products(String type, boolean airtime) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : bank.list("paymentsProducts")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get("serviceType").getAsString().equalsIgnoreCase(type)
                    && product.get("subCategory").getAsString().equals("airtime") == airtime) {
                list.add(product);
            }
        }
        list.sort(Comparator.comparing(product -> product.get("priority").getAsLong()));
        return list;
    }

    static JsonArray first(List<JsonObject> list, int count) {
        JsonArray array = new JsonArray();
        list.stream().limit(count).forEach(array::add);
        return array;
    }

    // Purchase: a recharge order that waits for its transfer: a pack or airtime product at its price, or
    // airtime of any amount (productId 0)
    Object saveRecharge(Call call) throws Fail {
        Bank.Customer customer = call.customer();
        BigDecimal amount = call.amount("amount");
        if (amount.signum() <= 0) {
            throw new Fail("REQFLD", "Please enter a valid amount.");
        }
        boolean airtime = call.flag("isAirtime");
        boolean airbox = call.flag("isAirbox");
        long productId = call.has("productId") ? call.num("productId") : 0;
        String what = "MUR " + amount.toPlainString() + " airtime";
        if (productId != 0 || !airtime) {
            JsonObject product = null;
            for (JsonObject p : products(airbox ? "AIRBOXPREPAID" : "PREPAID", airtime)) {
                if (p.get("productId").getAsLong() == productId) {
                    product = p;
                }
            }
            if (product == null) {
                throw new Fail("NOTFND", "This pack is not available.");
            }
            if (product.get("price").getAsBigDecimal().compareTo(amount) != 0) {
                throw new Fail("REQFLD", "The amount must be the pack's price.");
            }
            what = product.get("friendlyName").getAsString();
        }
        long id = bank.nextId();
        orders.put(id, new Order(customer, amount, null, null, "Recharge " + id + " (" + what + ")"));
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", id);
        purchase.addProperty("customerId", customer.customerId);
        purchase.addProperty("productId", productId);
        purchase.addProperty("amount", amount.doubleValue());
        purchase.addProperty("isAirtime", airtime);
        purchase.addProperty("isAirbox", airbox);
        purchase.addProperty("isDisabled", false);
        purchase.addProperty("crd", Bank.now());
        purchase.addProperty("crdBy", customer.customerId);
        purchase.addProperty("lmd", Bank.now());
        purchase.addProperty("lmdBy", customer.customerId);
        return purchase;
    }

    // A settled transfer that names a saved bill payment or recharge order (as FTStep1 carried it) of the same
    // payer and amount completes it: the bills it pays are no longer outstanding
    void settled(Txn txn) {
        if (!"SUCCESS".equals(txn.status) || txn.details == null) {
            return;
        }
        for (String key : new String[]{"billerTransationId", "rechargeId"}) {
            JsonElement id = txn.details.get(key);
            Order order = id == null || id.isJsonNull() ? null : orders.get(id.getAsLong());
            if (order != null && order.customer == txn.customer && order.amount.compareTo(txn.amount) == 0) {
                orders.remove(id.getAsLong());
                if (order.bills != null) {
                    order.bills.asList().removeIf(bill -> order.periods.contains(bill.getAsJsonObject().get("PERIOD")));
                }
                Bank.LOG.info(order.what + " done by transfer " + txn.transactionNumber);
            }
        }
    }

    // ---- Merchants

    // The [merchant, store] that matches, or null
    JsonObject[] store(BiPredicate<JsonObject, JsonObject> match) {
        for (JsonElement m : bank.list("paymentsMerchants")) {
            for (JsonElement s : m.getAsJsonObject().getAsJsonArray("stores")) {
                if (match.test(m.getAsJsonObject(), s.getAsJsonObject())) {
                    return new JsonObject[]{m.getAsJsonObject(), s.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    // PaymentModel of a payee's account, with no fixed amount
    JsonObject payee(String type, long toId, String name, String emailId, String mobileNo, Bank.Account account) {
        JsonObject p = new JsonObject();
        p.addProperty("toType", type);
        p.addProperty("toId", toId);
        p.addProperty("creditorName", name);
        p.addProperty("emailId", emailId);
        p.addProperty("creditorMobileNumber", mobileNo);
        p.addProperty("creditorBankId", account.bankId);
        p.addProperty("creditorBankName", bank.bankById(account.bankId).get("text").getAsString());
        p.addProperty("creditorAccountNumber", account.accountNumber);
        p.addProperty("transactionAmount", BigDecimal.ZERO);
        p.addProperty("isTipConvenienceIndicator", false);
        p.addProperty("isDeregistered", false);
        return p;
    }

    JsonObject merchantPayee(JsonObject m, String name) {
        return payee("Merchant", m.get("merchantId").getAsLong(), name, m.get("emailId").getAsString(),
                m.get("mobileNo").getAsString(), bank.accountByNumber(m.get("accountNumber").getAsString()));
    }

    static JsonObject qrInfo(String type, String qrCode, JsonObject payee, JsonElement additionalInfo) {
        JsonObject info = new JsonObject();
        info.addProperty("qrCode", qrCode);
        info.addProperty("merchantType", type);
        info.add("resMerchantDetails", payee);
        info.add("field62AditionalInfoData", additionalInfo);
        return info;
    }

    // MerchantQrInfo of a store: its QR, the amount it fixes (0 for any), its tip rule and the details it asks
    JsonObject storeQr(JsonObject merchant, JsonObject store) {
        JsonObject payee = merchantPayee(merchant, store.get("storeName").getAsString());
        payee.add("transactionAmount", store.get("amount"));
        if (store.has("tipType")) {
            payee.addProperty("isTipConvenienceIndicator", true);
            payee.add("tipConvenienceIndicatorType", store.get("tipType"));
            payee.add("tipConvenienceIndicatorValue", store.get("tipValue"));
        }
        return qrInfo("Merchant", store.get("qrCode").getAsString(), payee, store.get("additionalInfo"));
    }

    // The customer whose linked accounts hold this one, or null
    Bank.Customer owner(Bank.Account account) {
        for (Bank.Customer c : bank.customers) {
            if (c.accounts.contains(account)) {
                return c;
            }
        }
        return null;
    }

    JsonObject customerPayee(Bank.Customer c, Bank.Account account) {
        JsonObject p = payee("Customer", account.customerAccountId, c.name, c.emailId, c.mobileNo, account);
        p.addProperty("isDeregistered", !c.registered);
        return p;
    }

    // MerchantQrInfo of a scanned text: a store's QR, or a customer's account QR "LQR|bankId|accountNumber|mobileNo|name";
    // IVLDQR for anything else
    Object fromQr(Call call) throws Fail {
        call.customer();
        String text = call.has("id") ? call.str("id").trim() : "";
        JsonObject[] found = store((m, s) -> s.get("qrCode").getAsString().equals(text));
        if (found != null) {
            return storeQr(found[0], found[1]);
        }
        String[] part = text.split("\\|", -1);
        Bank.Account account = part.length == 5 && part[0].equals("LQR") ? bank.accountByNumber(part[2]) : null;
        Bank.Customer owner = account == null ? null : owner(account);
        if (owner == null || !part[1].equals(String.valueOf(account.bankId))) {
            throw new Fail("IVLDQR", "This QR code is not valid.");
        }
        return qrInfo("Customer", text, customerPayee(owner, account), null);
    }

    // PaymentModel of the merchant or customer with this mobile number; IVLDQR when there is none
    Object fromMobile(Call call) throws Fail {
        call.customer();
        String mobile = call.need("mobileNumber");
        for (JsonElement e : bank.list("paymentsMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if (Bank.sameMobile(m.get("mobileNo").getAsString(), mobile)) {
                return merchantPayee(m, m.get("name").getAsString());
            }
        }
        Bank.Customer c = bank.customerByMobile(mobile);
        if (c == null || c.defaultAccount() == null) {
            throw new Fail("IVLDQR", "No merchant or customer was found with this mobile number.");
        }
        return customerPayee(c, c.defaultAccount());
    }

    // StoreListResponse: a page of the stores whose name holds StoreName ("All" for every store), rowCount
    // being the rows on the page (the app asks for the next page while pages are full); NOTFND when none match
    Object stores(Call call) throws Fail {
        call.customer();
        String name = call.has("StoreName") ? call.str("StoreName").trim().toLowerCase(Locale.ROOT) : "all";
        List<JsonObject> found = new ArrayList<>();
        store((m, s) -> {
            if (name.equals("all") || s.get("storeName").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                JsonObject item = new JsonObject();
                item.add("storeId", s.get("storeId"));
                item.add("merchantId", m.get("merchantId"));
                item.add("mobileNumber", m.get("mobileNo"));
                item.add("storeName", s.get("storeName"));
                found.add(item);
            }
            return false;
        });
        if (found.isEmpty()) {
            throw new Fail("NOTFND", "No store was found.");
        }
        int from = (int) Math.min(found.size(), Math.max(0, (call.num("pageNo") - 1) * STORES_PER_PAGE));
        JsonArray page = first(found.subList(from, found.size()), STORES_PER_PAGE);
        JsonObject reply = new JsonObject();
        reply.add("storeList", page);
        reply.addProperty("rowCount", page.size());
        return reply;
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
