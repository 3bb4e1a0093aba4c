package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in: the information services under CustomerAPI/Miscellaneous (the
 * country pickers, the FAQ, the latest news, the home offers and "Locate us"), computed from the
 * catalogues in data/information.json. Relative links are completed with the bank's base URL.
 */
final class Information {

    static final int OFFERS_PER_PAGE = 10;
    static final int LATEST_NEWS = 5;

    static void register(Map<String, Endpoint> routes, Bank bank) {
        routes.put("CustomerAPI/Miscellaneous/GetCountries", Information::countries);
        routes.put("CustomerAPI/Miscellaneous/GetFAQCategory", Information::faqCategories);
        routes.put("CustomerAPI/Miscellaneous/GetFAQsFromCategory", Information::faqs);
        routes.put("CustomerAPI/Miscellaneous/GetLatestNews", Information::news);
        routes.put("CustomerAPI/Miscellaneous/GetOffers", Information::offers);
        routes.put("CustomerAPI/Miscellaneous/GetLocateUs", Information::locations);
    }

    // ArrayList<Country>: the countries not disabled; asked before registration, so no session
    static Object countries(Call call) {
        JsonArray countries = new JsonArray();
        for (JsonElement e : call.bank.list("informationCountries")) {
            if (!e.getAsJsonObject().get("disabled").getAsBoolean()) {
                countries.add(e);
            }
        }
        return countries;
    }

    // ArrayList<FaqCategory{category, faqCatagoryId}>
    static Object faqCategories(Call call) throws Fail {
        call.customer();
        JsonArray categories = new JsonArray();
        for (JsonElement e : call.bank.list("informationFaq")) {
            JsonObject category = new JsonObject();
            category.add("category", e.getAsJsonObject().get("category"));
            category.add("faqCatagoryId", e.getAsJsonObject().get("faqCatagoryId"));
            categories.add(category);
        }
        return categories;
    }

    // FaqResponse: the category's questions grouped by sub-category in catalogue order; NOTFND for an unknown id
    static Object faqs(Call call) throws Fail {
        call.customer();
        long id = call.num("id");
        for (JsonElement e : call.bank.list("informationFaq")) {
            if (e.getAsJsonObject().get("faqCatagoryId").getAsLong() != id) {
                continue;
            }
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("faqs")) {
                JsonObject item = new JsonObject();
                item.add("question", f.getAsJsonObject().get("question"));
                item.add("answer", f.getAsJsonObject().get("answer"));
                groups.computeIfAbsent(f.getAsJsonObject().get("subCategory").getAsString(), k -> new JsonArray()).add(item);
            }
            JsonArray sections = new JsonArray();
            groups.forEach((name, items) -> {
                JsonObject section = new JsonObject();
                section.addProperty("subCategory", name);
                section.add("faqQuestionResonse", items);
                sections.add(section);
            });
            JsonObject reply = new JsonObject();
            reply.add("faqCategory", sections);
            return reply;
        }
        throw new Fail("NOTFND", "This help topic was not found.");
    }

    // NewsList: the newest articles first, numbered by order; NOTFND when there is none
    static Object news(Call call) throws Fail {
        call.customer();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : call.bank.list("informationNews")) {
            all.add(e.getAsJsonObject());
        }
        if (all.isEmpty()) {
            throw new Fail("NOTFND", "There is no news right now.");
        }
        all.sort(Comparator.comparing((JsonObject a) -> a.get("datetime").getAsString()).reversed());
        JsonArray news = new JsonArray();
        for (JsonObject a : all.subList(0, Math.min(LATEST_NEWS, all.size()))) {
            JsonObject article = a.deepCopy();
            article.addProperty("order", String.valueOf(news.size() + 1));
            if (article.has("url")) {
                article.addProperty("url", link(call.bank, article.get("url").getAsString()));
            }
            news.add(article);
        }
        JsonObject reply = new JsonObject();
        reply.add("news", news);
        return reply;
    }

    // OfferResponse: one page of the offers, with the total as rowCount
    static Object offers(Call call) throws Fail {
        call.customer();
        JsonArray all = call.bank.list("informationOffers");
        int from = (int) Math.min(all.size(), Math.max(0, (call.num("pageNo") - 1) * OFFERS_PER_PAGE));
        JsonArray offers = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + OFFERS_PER_PAGE); i++) {
            JsonObject offer = all.get(i).getAsJsonObject().deepCopy();
            if (offer.has("offerUrl")) {
                offer.addProperty("offerUrl", link(call.bank, offer.get("offerUrl").getAsString()));
            }
            offers.add(offer);
        }
        JsonObject reply = new JsonObject();
        reply.add("offerList", offers);
        reply.addProperty("rowCount", all.size());
        return reply;
    }

    // ArrayList<StoreLocation>: the places of the asked category, each with whether it is open now
    static Object locations(Call call) throws Fail {
        call.customer();
        String category = call.need("category");
        LocalDateTime now = LocalDateTime.now();
        String today = now.getDayOfWeek().name().toLowerCase(Locale.ROOT);
        JsonArray places = new JsonArray();
        for (JsonElement e : call.bank.list("informationLocations")) {
            if (e.getAsJsonObject().get("category").getAsString().equalsIgnoreCase(category)) {
                JsonObject place = e.getAsJsonObject().deepCopy();
                String[] hours = place.get(today).getAsString().split("\\s*-\\s*");
                boolean open = hours.length == 2 && !now.toLocalTime().isBefore(LocalTime.parse(hours[0]))
                        && now.toLocalTime().isBefore(LocalTime.parse(hours[1]));
                place.addProperty("status", open ? "Open now" : "Closed now");
                places.add(place);
            }
        }
        return places;
    }

    static String link(Bank bank, String url) {
        return url.startsWith("http") ? url : bank.baseUrl + url;
    }
}
