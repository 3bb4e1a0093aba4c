package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: money requests between customers (RequestMoney/...), which the payer
 * pays through FundTransfers (FTStep2 names the request in requestMoneyCustomerId), and the push
 * inbox (PushMessage/...).
 */
final class Requests {

    static void register(Map<String, Endpoint> routes, Bank bank) {
        List<MoneyRequest> requests = new ArrayList<>();

        // TransferRequestModel → model4.MoneyRequest; the request waits for the requester's MPIN
        routes.put("CustomerAPI/RequestMoney/RequestMoneyStep1", call -> {
            Bank.Customer customer = call.customer();
            Bank.Customer payer = bank.customerByMobile(call.need("toMobileNo"));
            if (payer == null || !payer.registered) {
                throw new Fail("NOTFND", "This mobile number is not registered.");
            }
            if (payer == customer) {
                throw new Fail("INVREQ", "You cannot request money from yourself.");
            }
            BigDecimal amount = call.amount("amount");
            if (amount.signum() <= 0) {
                throw new Fail("REQFLD", "Please enter a valid amount.");
            }
            if (customer.defaultAccount() == null) {
                throw new Fail("INVREQ", "Please link a bank account to receive the money.");
            }
            MoneyRequest request = new MoneyRequest(bank.nextId(), customer, payer, customer.defaultAccount(), amount,
                    call.has("currencyType") ? call.str("currencyType") : "MUR", call.str("description"));
            requests.add(request);
            return request.json();
        });

        // RequestMoneyModel {requestMoneyCustomerId, preValidationModel{MPIN}}: sends the request to the payer
        routes.put("CustomerAPI/RequestMoney/RequestMoneyStep2", call -> {
            Bank.Customer customer = call.customer();
            MoneyRequest request = find(requests, call.num("requestMoneyCustomerId"));
            if (request == null || request.from != customer || request.confirmed) {
                throw new Fail("NOTFND", "This request was not found.");
            }
            bank.checkPin(customer, bank.openPin(call.deviceId, call.sub("preValidationModel").str("key")));
            request.confirmed = true;
            request.lmd = Bank.now();
            bank.push(request.to, "Money request", customer.name + " requests " + request.money()
                    + (request.description == null ? "" : " for " + request.description) + ".",
                    "requestmoney", request.amount.toPlainString(), "RQ" + request.id).mobileNo = customer.mobileNo;
            return request.json();
        });

        // The open requests that others sent to this customer, newest first (ArrayList<TransactionModel>)
        routes.put("CustomerAPI/RequestMoney/GetLastMoneyRequests", call -> {
            Bank.Customer customer = call.customer();
            JsonArray list = new JsonArray();
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).to == customer && requests.get(i).open()) {
                    list.add(requests.get(i).item(bank, customer));
                }
            }
            return list;
        });

        routes.put("CustomerAPI/RequestMoney/SetMoneyRequestPayLaterFlag", call -> {
            open(requests, call, false).payLater = true;
            return Bank.data();
        });

        routes.put("CustomerAPI/RequestMoney/DeclineMoneyRequest", call -> {
            MoneyRequest request = open(requests, call, false);
            request.declined = true;
            request.status = "DECLINED";
            bank.push(request.from, "Request declined", request.to.name + " declined your request for " + request.money() + ".",
                    null, request.amount.toPlainString(), null);
            return Bank.data();
        });

        routes.put("CustomerAPI/RequestMoney/CancelMoneyRequest", call -> {
            MoneyRequest request = open(requests, call, true);
            request.cancelled = true;
            request.status = "CANCELLED";
            bank.push(request.to, "Request cancelled", request.from.name + " cancelled the request for " + request.money() + ".",
                    null, request.amount.toPlainString(), null);
            return Bank.data();
        });

        // A transfer from the payer for the amount, whose FTStep2 named the request, pays it
        bank.onSettled.add(txn -> {
            JsonElement step2 = txn.details == null ? null : txn.details.get("step2");
            JsonElement id = step2 == null || !step2.isJsonObject() ? null : step2.getAsJsonObject().get("requestMoneyCustomerId");
            MoneyRequest request = id == null || id.isJsonNull() ? null : find(requests, id.getAsLong());
            if ("SUCCESS".equals(txn.status) && request != null && request.open() && request.to == txn.customer
                    && request.amount.compareTo(txn.amount) == 0) {
                request.paid = true;
                request.status = "SUCCESS";
                request.lmd = Bank.now();
                bank.push(request.from, "Request paid", request.to.name + " paid your request for " + request.money() + ".",
                        "sendmoney", request.amount.toPlainString(), txn.transactionNumber);
            }
        });

        // A transfer that names a request made to the payer pays it only while it is open
        String pay = "CustomerAPI/FundTransfers/FTStep2";
        Endpoint step2 = routes.get(pay);
        routes.put(pay, call -> {
            MoneyRequest request = call.has("requestMoneyCustomerId") ? find(requests, call.num("requestMoneyCustomerId")) : null;
            if (request != null && request.confirmed && request.to == call.customer() && !request.open()) {
                throw new Fail("INVREQ", "This request is already " + request.ended() + ".");
            }
            return step2.handle(call);
        });

        // The history with another customer opens with the open requests between the two (Money pages the transfers)
        String withCustomer = "CustomerAPI/TransactionHistory/GetTransactionsListForCustomers";
        Endpoint transfers = routes.get(withCustomer);
        routes.put(withCustomer, call -> {
            JsonObject reply = (JsonObject) transfers.handle(call);
            Bank.Customer customer = call.customer();
            Bank.Customer other = bank.customerByAccountId(call.num("creditorId"));
            if (other == null || call.has("pageNo") && call.num("pageNo") > 1) {
                return reply;
            }
            JsonArray list = new JsonArray();
            for (int i = requests.size() - 1; i >= 0; i--) {
                MoneyRequest request = requests.get(i);
                if (request.open() && (request.from == customer && request.to == other || request.from == other && request.to == customer)) {
                    list.add(request.item(bank, customer));
                }
            }
            int added = list.size();
            list.addAll(reply.getAsJsonArray("transactionLists"));
            reply.add("transactionLists", list);
            reply.addProperty("rowCount", reply.get("rowCount").getAsInt() + added);
            return reply;
        });

        // PushMessageList {pushMessageList[PushMessage], rowCount}, newest first
        routes.put("CustomerAPI/PushMessage/GetPushMessageList", call -> {
            Bank.Customer customer = call.customer();
            JsonArray list = new JsonArray();
            for (int i = bank.pushes.size() - 1; i >= 0; i--) {
                Push push = bank.pushes.get(i);
                if (push.customer == customer) {
                    JsonObject p = new JsonObject();
                    p.addProperty("pushMessageId", push.pushMessageId);
                    p.addProperty("pushMessageTitle", push.pushMessageTitle);
                    p.addProperty("pushMessageBody", push.pushMessageBody);
                    p.addProperty("crd", push.crd);
                    p.addProperty("isRead", push.isRead);
                    p.addProperty("deepLinkType", push.deepLinkType);
                    p.addProperty("amount", push.amount);
                    p.addProperty("transactionNo", push.transactionNo);
                    p.addProperty("mobileNo", push.mobileNo);
                    p.addProperty("peachData", push.peachData);
                    list.add(p);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("pushMessageList", list);
            answer.addProperty("rowCount", list.size());
            return answer;
        });

        routes.put("CustomerAPI/PushMessage/GetUnReadPushMessageCount", call -> {
            Bank.Customer customer = call.customer();
            JsonObject answer = new JsonObject();
            answer.addProperty("count", bank.pushes.stream().filter(p -> p.customer == customer && !p.isRead).count());
            return answer;
        });

        routes.put("CustomerAPI/PushMessage/SetReadPushMessage", call -> {
            push(bank, call).isRead = true;
            return Bank.message("Notification marked as read.");
        });

        routes.put("CustomerAPI/PushMessage/RemovePushMessage", call -> {
            bank.pushes.remove(push(bank, call));
            return Bank.message("Notification removed.");
        });
    }

    private static MoneyRequest find(List<MoneyRequest> requests, long id) {
        for (MoneyRequest request : requests) {
            if (request.id == id) {
                return request;
            }
        }
        return null;
    }

    // The open request of the body's id that the logged-in customer asked for (requester) or was asked (payer)
    private static MoneyRequest open(List<MoneyRequest> requests, Call call, boolean requester) throws Fail {
        Bank.Customer customer = call.customer();
        MoneyRequest request = find(requests, call.num("id"));
        if (request == null || !request.confirmed || (requester ? request.from : request.to) != customer) {
            throw new Fail("NOTFND", "This request was not found.");
        }
        if (!request.open()) {
            throw new Fail("INVREQ", "This request is already " + request.ended() + ".");
        }
        request.lmd = Bank.now();
        return request;
    }

    // The logged-in customer's push of the body's id
    private static Push push(Bank bank, Call call) throws Fail {
        Bank.Customer customer = call.customer();
        String id = call.need("id");
        for (Push push : bank.pushes) {
            if (push.customer == customer && push.pushMessageId.equals(id)) {
                return push;
            }
        }
        throw new Fail("NOTFND", "This notification was not found.");
    }

    /** A customer's request for money from another customer, paid into the requester's account. */
    private static final class MoneyRequest {
        final long id;
        final Bank.Customer from;
        final Bank.Customer to;
        final Bank.Account account;
        final BigDecimal amount;
        final String currency;
        final String description;
        final String crd = Bank.now();
        String lmd = crd;
        String status = "PENDING";
        boolean confirmed;
        boolean payLater;
        boolean paid;
        boolean declined;
        boolean cancelled;

        MoneyRequest(long id, Bank.Customer from, Bank.Customer to, Bank.Account account, BigDecimal amount,
                     String currency, String description) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.account = account;
            this.amount = amount;
            this.currency = currency;
            this.description = description;
        }

        boolean open() {
            return confirmed && !paid && !declined && !cancelled;
        }

        String ended() {
            return paid ? "paid" : declined ? "declined" : "cancelled";
        }

        String money() {
            return currency + " " + amount.toPlainString();
        }

        // model4.MoneyRequest, as the requester sees it
        JsonObject json() {
            JsonObject r = new JsonObject();
            r.addProperty("requestMoneyCustomerId", id);
            r.addProperty("name", to.name);
            r.addProperty("mobileNo", to.mobileNo);
            r.addProperty("amount", amount);
            r.addProperty("currencyType", currency);
            r.addProperty("fromType", "Customer");
            r.addProperty("fromId", from.customerId);
            r.addProperty("toType", "Customer");
            r.addProperty("toId", to.customerId);
            r.addProperty("description", description);
            r.addProperty("processed", paid || declined || cancelled);
            r.addProperty("isPaymentDone", paid);
            r.addProperty("isPaymentDeclined", declined);
            r.addProperty("declinedByType", declined ? "Customer" : null);
            r.addProperty("declinedById", declined ? to.customerId : null);
            r.addProperty("transactionStatus", status);
            r.addProperty("requestById", from.customerId);
            r.addProperty("isDisabled", cancelled);
            r.addProperty("crd", crd);
            r.addProperty("lmd", lmd);
            return r;
        }

        // model4.TransactionModel / TransactionItem, as the viewer sees it: the payer pays into the requester's account
        JsonObject item(Bank bank, Bank.Customer viewer) {
            boolean sender = viewer == from;
            Bank.Account payerAccount = to.defaultAccount();
            JsonObject fromBank = bank.bankById(account.bankId);
            JsonObject t = new JsonObject();
            t.addProperty("transactionId", id);
            t.addProperty("transactionNumber", "RQ" + id);
            t.addProperty("transactionDate", crd);
            t.addProperty("name", sender ? to.name : from.name);
            t.addProperty("remark", description);
            t.addProperty("transactionAmount", amount.toPlainString());
            t.addProperty("currencyType", currency);
            t.addProperty("fromAccountNo", account.accountNumber);
            t.addProperty("fromMobileNo", from.mobileNo);
            t.addProperty("fromBankId", account.bankId);
            t.addProperty("fromBankName", fromBank.get("text").getAsString());
            t.addProperty("fromBankLogoPath", fromBank.get("imagePath").getAsString());
            t.addProperty("toAccountNo", payerAccount == null ? null : payerAccount.accountNumber);
            t.addProperty("toMobileNo", to.mobileNo);
            t.addProperty("toBankId", payerAccount == null ? null : payerAccount.bankId);
            t.addProperty("transactionTypeCode", "PTC");
            t.addProperty("profileImagePath", sender ? to.profileImagePath : from.profileImagePath);
            t.addProperty("transactionStatus", false);
            t.addProperty("transactionMessage", status);
            t.addProperty("transactionType", "Request");
            t.addProperty("userType", sender ? "Sender" : "Receiver");
            t.addProperty("isPayLater", payLater);
            return t;
        }
    }
}
