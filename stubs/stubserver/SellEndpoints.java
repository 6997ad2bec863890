package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The sell back end of the stub server, working from the holdings it holds: a folio's bank and
 * contacts, the capital gain of selling a holding (from its units, NAV, cost and age), whether an
 * order may be placed (AuthenticateTransaction, from the folio's stored state), the redemption
 * questionnaire and its saved answers, and call logs. AuthenticateTransaction, the questionnaire and
 * its answers travel encrypted, as the app sends them. A sale (XSipOneTimeTransaction) takes its
 * units from the folio and an SWP (RecurringTransaction) joins the holding's SWPs; either is refused
 * when it asks for more units or more money than the folio holds now.
 */
final class SellEndpoints {
    /** A sale from this amount on asks the questionnaire first. */
    static final double QUESTIONNAIRE_FROM = 20000;

    private final HoldingsEndpoints holdings;
    final List<String> answers = new ArrayList<>();
    final List<String> callLogs = new ArrayList<>();
    /** The sales placed, in order; a sale's number is its place here. */
    final List<String> sales = new ArrayList<>();

    SellEndpoints(HoldingsEndpoints holdings) {
        this.holdings = holdings;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/api/GetInitialBankDetailsAsPerFolio", this::bankDetails);
        endpoints.put("/api/GetCapitalGainForSellV2", this::capitalGain);
        endpoints.put("/api/AuthenticateTransaction", this::authenticate);
        endpoints.put("/api/GetReedemptionQuestionaire", this::questionnaire);
        endpoints.put("/api/SaveSellQuestionaireGoal", this::saveAnswer);
        endpoints.put("/api/SaveCallLog_V2", this::callLog);
        endpoints.put("/api/XSipOneTimeTransaction", this::sell);
        endpoints.put("/api/RecurringTransaction", this::registerSwp);
    }

    private HoldingsEndpoints.Holding byFolio(String folio) {
        for (HoldingsEndpoints.Holding h : holdings.holdings) {
            if (h.folio.equals(folio)) return h;
        }
        return null;
    }

    private static String encrypted(String reply) throws Exception {
        return AccountEndpoints.crypt(Cipher.ENCRYPT_MODE, reply);
    }

    private String bankDetails(StubServer.Request request) {
        String folio = HoldingsEndpoints.form(request.text()).get("Foliono");
        HoldingsEndpoints.Holding h = byFolio(folio);
        if (h == null) return HoldingsEndpoints.reply(404, "No folio " + folio, null);
        JsonObject master = holdings.profiles.get(h.client).getAsJsonObject("ClientMasterMFD");
        JsonObject bank = new JsonObject();
        bank.addProperty("Content", "The sale is paid into the bank account of folio " + folio);
        bank.addProperty("Bank_Name", h.bankMatches ? "State Bank of India" : "Union Bank of India");
        bank.addProperty("BankAccountNo", h.bankMatches ? "XXXXXX4521" : "XXXXXX0987");
        bank.addProperty("Bank_Branch", "Fort, Mumbai");
        bank.addProperty("Mobile", master.get("CLIENTMOBILE").getAsString());
        bank.addProperty("Email", master.get("CLIENTEMAIL").getAsString());
        return HoldingsEndpoints.reply(200, "Success", bank);
    }

    private String capitalGain(StubServer.Request request) {
        JsonObject body = HoldingsEndpoints.json(request);
        HoldingsEndpoints.Holding h = byFolio(HoldingsEndpoints.text(body, "FolioNo"));
        if (h == null || !h.scheme.equals(HoldingsEndpoints.text(body, "SchemeCode"))) {
            return HoldingsEndpoints.reply(404, "No such holding", null);
        }
        double gain = Math.round((h.current() - h.invested) * 100) / 100.0;
        boolean longTerm = h.bought.isBefore(LocalDate.now().minusYears(1));
        JsonArray list = new JsonArray();
        list.add(gain("Short Term Capital Gain", longTerm ? 0 : gain, "Gains on units held for up to a year."));
        list.add(gain("Long Term Capital Gain", longTerm ? gain : 0, "Gains on units held for over a year."));
        JsonObject disclaimer = new JsonObject();
        disclaimer.addProperty("Disclaimer", "An estimate on today's NAV; the tax due may differ.");
        JsonObject object = new JsonObject();
        object.add("Disclaimer", disclaimer);
        object.add("CapitalGainForSellInvestmentList", list);
        return HoldingsEndpoints.reply(200, "Success", object);
    }

    private static JsonObject gain(String label, double amount, String note) {
        JsonObject item = new JsonObject();
        item.addProperty("Lable", label);
        item.addProperty("Amount", String.valueOf(amount));
        item.addProperty("Note", note);
        return item;
    }

    private String authenticate(StubServer.Request request) throws Exception {
        JsonObject body = AccountEndpoints.decrypted(request);
        HoldingsEndpoints.Holding h = byFolio(HoldingsEndpoints.text(body, "FolioNo"));
        if (h == null || !h.client.equals(HoldingsEndpoints.text(body, "clientcode"))) {
            return encrypted(HoldingsEndpoints.reply(404, "No such folio for the client", null));
        }
        JsonObject checks = new JsonObject();
        checks.addProperty("TwoFAFieldsDisplay", true);
        checks.addProperty("BankAuthenticated", h.bankMatches);
        checks.addProperty("BankNotMatchedMessage", h.bankMatches ? "" : "The bank account of folio " + h.folio + " differs from your profile. <b>Tap to update your bank.</b>");
        checks.addProperty("MobileAuthenticated", h.mobileMatches);
        checks.addProperty("EmailAuthenticated", h.emailMatches);
        checks.addProperty("EmailOrMobileNotMatchedMessage", "The mobile or e-mail of folio " + h.folio + " differs from your profile.");
        JsonObject reply = JsonParser.parseString(HoldingsEndpoints.reply(200, "Success", checks)).getAsJsonObject();
        reply.addProperty("Message", "A one-time code will be sent to your registered mobile to confirm the order.");
        return encrypted(reply.toString());
    }

    private String questionnaire(StubServer.Request request) throws Exception {
        JsonObject body = AccountEndpoints.decrypted(request);
        double amount = Double.parseDouble(HoldingsEndpoints.text(body, "RedemptionAmount"));
        JsonObject reply = JsonParser.parseString(HoldingsEndpoints.reply(200, "Success", null)).getAsJsonObject();
        if (amount < QUESTIONNAIRE_FROM) {
            reply.addProperty("Message", "Questions Not Required");
            return encrypted(reply.toString());
        }
        JsonArray questions = new JsonArray();
        questions.add(question("1", "I need the money for an emergency", "You could <b>borrow against</b> this holding instead of selling it.",
                solution(11, "Sell", "Sell anyway"), solution(12, "SaveCallLog", "Ask an adviser to call me")));
        questions.add(question("2", "I want a safer fund", "A <b>liquid fund</b> keeps the money invested with little risk.",
                solution(21, "Switch", "Switch to a liquid fund"), solution(22, "Sell", "Sell anyway")));
        reply.add("QuestionList", questions);
        return encrypted(reply.toString());
    }

    private static JsonObject question(String id, String text, String message, JsonObject... solutions) {
        JsonObject question = new JsonObject();
        question.addProperty("QuestionId", id);
        question.addProperty("Question", text);
        question.addProperty("Message", message);
        JsonArray list = new JsonArray();
        for (JsonObject solution : solutions) list.add(solution);
        JsonObject item = new JsonObject();
        item.add("Question", question);
        item.add("SolutionLists", list);
        return item;
    }

    private static JsonObject solution(int id, String action, String text) {
        JsonObject solution = new JsonObject();
        solution.addProperty("Id", id);
        solution.addProperty("Action", action);
        solution.addProperty("Solution", text);
        return solution;
    }

    private String saveAnswer(StubServer.Request request) throws Exception {
        JsonObject body = AccountEndpoints.decrypted(request);
        answers.add(body.toString());
        JsonObject reply = JsonParser.parseString(HoldingsEndpoints.reply(200, "Saved", null)).getAsJsonObject();
        reply.addProperty("Message", "Q-" + answers.size());
        return encrypted(reply.toString());
    }

    private String callLog(StubServer.Request request) {
        JsonObject body = HoldingsEndpoints.json(request);
        if (HoldingsEndpoints.text(body, "Description").isEmpty()) return HoldingsEndpoints.reply(400, "A call log needs a description", null);
        callLogs.add(body.toString());
        JsonObject result = new JsonObject();
        result.addProperty("Result", "Your request is logged as call L-" + callLogs.size() + "; an adviser will call you.");
        return HoldingsEndpoints.reply(200, "Success", result);
    }

    private static double rounded(double value, double scale) {
        return Math.round(value * scale) / scale;
    }

    /** What a sale or an SWP asks for, against what the folio holds now; null when it holds enough. */
    private static String refusal(HoldingsEndpoints.Holding h, double units, double amount, String what) {
        if (units <= h.units + 1e-9 && amount <= h.current() + 0.005) return null;
        return "Folio " + h.folio + " holds " + h.units + " units (Rs. " + h.current() + ") now; " + what + " cannot be placed";
    }

    private String sell(StubServer.Request request) {
        JsonObject body = HoldingsEndpoints.json(request);
        HoldingsEndpoints.Holding h = holdings.holding(HoldingsEndpoints.text(body, "ClientCode"), HoldingsEndpoints.text(body, "FolioNo"), HoldingsEndpoints.text(body, "SchemeCd"));
        if (h == null) return HoldingsEndpoints.reply(404, "No such holding", null);
        if (!"R".equals(HoldingsEndpoints.text(body, "BuySell"))) return HoldingsEndpoints.reply(400, "Only redemptions are taken here", null);
        String qty = HoldingsEndpoints.text(body, "Qty"), amount = HoldingsEndpoints.text(body, "AMOUNT");
        double units;
        if ("Y".equals(HoldingsEndpoints.text(body, "AllRedeem"))) {
            units = h.units;
        } else if (!qty.isEmpty()) {
            units = Double.parseDouble(qty);
        } else if (!amount.isEmpty()) {
            units = rounded(Double.parseDouble(amount) / h.nav, 10000);
        } else {
            return HoldingsEndpoints.reply(400, "A sale needs all units, units or an amount", null);
        }
        String refused = refusal(h, units, amount.isEmpty() ? 0 : Double.parseDouble(amount), "a sale of " + (amount.isEmpty() ? units + " units" : "Rs. " + amount));
        if (units <= 0 || refused != null) return HoldingsEndpoints.reply(400, units <= 0 ? "Nothing to sell" : refused, null);
        double value = rounded(units * h.nav, 100);
        h.invested = rounded(h.invested * (h.units - units) / h.units, 100);
        h.units = rounded(h.units - units, 10000);
        sales.add(body.toString());
        return HoldingsEndpoints.reply(200, "Order R-" + sales.size() + " placed: " + units + " units of " + h.name + " (about Rs. " + value + ")", null);
    }

    private String registerSwp(StubServer.Request request) {
        JsonObject body = HoldingsEndpoints.json(request);
        HoldingsEndpoints.Holding h = holdings.holding(HoldingsEndpoints.text(body, "ClientCode"), HoldingsEndpoints.text(body, "FolioNumber"), HoldingsEndpoints.text(body, "BseSchemeCode"));
        if (h == null) return HoldingsEndpoints.reply(404, "No such holding", null);
        if (!h.swp.equals("Y")) return HoldingsEndpoints.reply(400, "Withdrawals are not offered for " + h.name, null);
        String units = HoldingsEndpoints.text(body, "InstallmentUnits"), amount = HoldingsEndpoints.text(body, "InstallmentAmount");
        int count = body.has("NumberOfWithdrawls") ? body.get("NumberOfWithdrawls").getAsInt() : 0;
        if ((units.isEmpty() == amount.isEmpty()) || count <= 0) return HoldingsEndpoints.reply(400, "An SWP needs an amount or units, and a number of withdrawals", null);
        double each = amount.isEmpty() ? rounded(Double.parseDouble(units) * h.nav, 100) : Double.parseDouble(amount);
        String refused = refusal(h, units.isEmpty() ? 0 : Double.parseDouble(units), each, "a withdrawal of " + (amount.isEmpty() ? units + " units" : "Rs. " + amount));
        if (refused != null) return HoldingsEndpoints.reply(400, refused, null);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate start = LocalDate.parse(HoldingsEndpoints.text(body, "StartDate"), day);
        String frequency = HoldingsEndpoints.text(body, "FrequencyType");
        int step = frequency.equalsIgnoreCase("Quarterly") ? 3 : 1;
        int number = 701;
        for (HoldingsEndpoints.Plan p : holdings.plans) {
            if (p.kind.equals("SWP")) number++;
        }
        HoldingsEndpoints.Plan plan = holdings.plan("SWP", "SWP-" + number, h.client, h.folio, h.scheme, each, "Active");
        plan.frequency = frequency;
        plan.day = start.getDayOfMonth();
        plan.start = start.format(day);
        plan.end = start.plusMonths((long) step * (count - 1)).format(day);
        return HoldingsEndpoints.reply(200, "SWP " + plan.regNo + " registered: " + (amount.isEmpty() ? units + " units" : "Rs. " + amount) + " " + frequency
                + ", " + count + " withdrawals from " + plan.start + " to " + plan.end, null);
    }
}
