package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The sell back end of the stub server, working from the holdings it holds: a folio's bank and
 * contacts, the capital gain of selling a holding (from its units, NAV, cost and age), whether an
 * order may be placed (AuthenticateTransaction, from the folio's stored state), the redemption
 * questionnaire and its saved answers, and call logs. AuthenticateTransaction, the questionnaire and
 * its answers travel encrypted, as the app sends them.
 */
final class SellEndpoints {
    /** A sale from this amount on asks the questionnaire first. */
    static final double QUESTIONNAIRE_FROM = 20000;

    private final HoldingsEndpoints holdings;
    final List<String> answers = new ArrayList<>();
    final List<String> callLogs = new ArrayList<>();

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
}
