package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The fixed-deposit back ends: the FD provider API (under /api/provider/FD/, bearer tokens it
 * issues itself) and the broker API (under /api/, the signed-in session's "token" header). It holds
 * the code lists, the rate table, the clients, states, cities and banks, and does each endpoint's
 * work from the request.
 */
public final class FdEndpoints {
    private static final String FD = "/api/provider/FD/";
    private static final String BROKER = "/api/";
    private static final Map<StubServer, FdEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    private int issued;
    private final Map<String, JsonObject> clients = new HashMap<>();
    private final JsonArray codes = new JsonArray();
    private final JsonArray rates = new JsonArray();
    private final JsonArray states = new JsonArray();
    private final Map<Integer, JsonArray> cities = new HashMap<>();
    private final JsonArray banks = new JsonArray();
    /** PAN to the mobile number of its KYC record. */
    private final Map<String, String> kycRecords = new HashMap<>();

    static void register(StubServer server, Map<String, StubServer.Endpoint> endpoints) {
        FdEndpoints fd = new FdEndpoints();
        BY_SERVER.put(server, fd);
        endpoints.put(FD + "RefreshToken", fd::refreshToken);
        endpoints.put(FD + "GetCodes", r -> fd.authorized(r, fd::getCodes));
        endpoints.put(FD + "GetRates", r -> fd.authorized(r, fd::getRates));
        endpoints.put(FD + "CalculateFDMaturityAmount", r -> fd.authorized(r, fd::maturityAmount));
        endpoints.put(FD + "CheckFDCKYC", r -> fd.authorized(r, fd::checkKyc));
        endpoints.put(FD + "GetFDBankList", r -> fd.authorized(r, fd::bankList));
        endpoints.put(BROKER + "GetClientDetailV2_S", r -> fd.signedIn(r, fd::clientDetails));
        endpoints.put(BROKER + "GetStateMaster", r -> fd.signedIn(r, fd::stateMaster));
        endpoints.put(BROKER + "GetCity", r -> fd.signedIn(r, fd::cities));
    }

    /** The FD endpoints of a running stub server. */
    public static FdEndpoints of(StubServer server) {
        return BY_SERVER.get(server);
    }

    /** Every token issued so far stops being accepted (as when they run out). */
    public void expireTokens() {
        tokens.clear();
    }

    private FdEndpoints() {
        JsonObject client = new JsonObject();
        JsonObject master = new JsonObject();
        master.addProperty("CLIENT_CODE", "C1001");
        master.addProperty("CLIENT_APPNAME1", "Asha Kumari Verma");
        master.addProperty("client_Title", "Ms");
        master.addProperty("CLIENT_GENDER", "F");
        master.addProperty("CLIENT_DOB", "1985-04-12T00:00:00");
        master.addProperty("CLIENT_PAN", "ABCPV1234K");
        master.addProperty("CM_MOBILE", "9876543210");
        master.addProperty("CLIENT_EMAIL", "asha.verma@example.com");
        master.addProperty("CLIENT_ADD1", "12 Lake View Road");
        master.addProperty("CLIENT_ADD2", "Koregaon Park");
        master.addProperty("CLIENT_ADD3", "Near City Garden");
        master.addProperty("CLIENT_STATE", "MH");
        master.addProperty("CLIENT_CITY", "Pune");
        master.addProperty("CLIENT_PINCODE", "411001");
        master.addProperty("CLIENT_ACCNO1", "50100012345678");
        master.addProperty("CLIENT_OCCUPATION_CODE", "02");
        master.add("Nominees", array(object("NomineeName", "Ravi Verma", "NomineeDOB", "1982-09-30T00:00:00", "NomineeGuardian", "")));
        JsonObject details = new JsonObject();
        details.addProperty("Mobile", "9876543210");
        details.addProperty("Sub_Broker_Code", "SB101");
        details.add("ClientMasterMFD", master);
        details.add("ClientFatcaReportUpload", array(object("INC_SLAB", "32")));
        client.add("ClientDetails", details);
        client.add("ClientBanklist", array(object("AccountNumber", "50100012345678", "AccountType", "SB",
                "BankName", "HDFC BANK", "BranchName", "PUNE CAMP", "IFSCCode", "HDFC0000123", "IsValBank", 1)));
        clients.put("C1001", client);
        kycRecords.put("ABCPV1234K", "9876543210");

        code("MINAmount", "MIN", "15000");
        code("MAXAmount", "MAX", "50000000");
        for (String payout : new String[]{"Monthly", "Quarterly", "Half Yearly", "Annual", "Cumulative"}) code("InterestPayoutFreq", payout, payout);
        code("Salutation", "Mr.", "Mr");
        code("Salutation", "Ms.", "Ms");
        code("Salutation", "Mrs.", "Mrs");
        code("Gender", "M", "Male");
        code("Gender", "F", "Female");
        code("Gender", "O", "Other");
        code("NomineeRelationship", "Spouse", "SPOUSE");
        code("NomineeRelationship", "Son", "SON");
        code("NomineeRelationship", "Daughter", "DAUGHTER");
        code("MaritalStatus", "Married", "Married");
        code("MaritalStatus", "Single", "Single");
        code("Occupation", "01", "Business");
        code("Occupation", "02", "Service");
        code("Occupation", "03", "Professional");
        code("Qualification", "Graduate", "Graduate");
        code("Qualification", "Post Graduate", "Post Graduate");
        code("AnnualIncome", "31", "Below 1 Lakh");
        code("AnnualIncome", "32", "1-5 Lakh");
        code("AnnualIncome", "33", "5-10 Lakh");
        code("ApplicantRelation", "Father", "Father");
        code("ApplicantRelation", "Husband", "Husband");
        code("PaymentMode", "Net Banking", "Net Banking");
        code("PaymentMode", "UPI", "UPI");
        code("Doctype", "Aadhaar card", "AADHAR");
        code("Doctype", "Passport", "PASSPORT");
        code("Doctype", "Voter ID", "VOTERID");
        code("CustomerCategory", "Politically exposed person", "PEP");
        code("CustomerCategory", "Outside of India", "NRI");

        double[] base = {7.40, 7.55, 7.80, 7.85, 7.90};
        Object[][] payouts = {{"Monthly", -0.25}, {"Quarterly", -0.15}, {"Half Yearly", -0.10}, {"Annual", 0.0}, {"Cumulative", 0.0}};
        for (Object[] payout : payouts) {
            for (String type : new String[]{"NonSeniorCitizen", "SeniorCitizen"}) {
                for (int i = 0; i < base.length; i++) {
                    double roi = base[i] + (Double) payout[1] + (type.equals("SeniorCitizen") ? 0.25 : 0);
                    String tenure = String.valueOf(12 * (i + 1));
                    rates.add(object("Frequency", payout[0], "Provider", "Bajaj", "ROI", Math.round(roi * 100) / 100.0,
                            "Tenure", tenure, "Type", type, "SchemeCode", "BFD-" + payout[0].toString().charAt(0) + "-" + tenure));
                }
            }
        }

        states.add(object("State_Id", 27, "State_Code", "MH", "State_Name", "Maharashtra"));
        states.add(object("State_Id", 29, "State_Code", "KA", "State_Name", "Karnataka"));
        states.add(object("State_Id", 7, "State_Code", "DL", "State_Name", "Delhi"));
        cities.put(27, array(object("City_Id", 1, "City_Name", "Mumbai"), object("City_Id", 2, "City_Name", "Pune"), object("City_Id", 3, "City_Name", "Nagpur")));
        cities.put(29, array(object("City_Id", 4, "City_Name", "Bengaluru"), object("City_Id", 5, "City_Name", "Mysuru")));
        cities.put(7, array(object("City_Id", 6, "City_Name", "New Delhi")));

        bank(1, "HDFC BANK", "HDFC");
        bank(2, "ICICI BANK", "ICIC");
        bank(3, "STATE BANK OF INDIA", "SBIN");
        bank(4, "AXIS BANK", "UTIB");
    }

    // ---- the FD provider API

    private String refreshToken(StubServer.Request request) {
        if (header(request, "AccessKey").isEmpty()) return answer(401, message("The AccessKey header is missing."));
        String token = "fd-token-" + (++issued) + "-" + query(request).getOrDefault("Role", "");
        tokens.add(token);
        JsonObject result = new JsonObject();
        result.addProperty("Token", token);
        return success(result).toString();
    }

    private String getCodes(StubServer.Request request) {
        Map<String, String> query = query(request);
        String category = query.getOrDefault("category", "");
        String product = query.getOrDefault("productName", "");
        JsonArray found = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject entry = code.getAsJsonObject();
            if (entry.get("ProductName").getAsString().equals(product)
                    && (category.isEmpty() || entry.get("Category").getAsString().equals(category))) found.add(entry);
        }
        return success(found).toString();
    }

    /** The rates for a payout and citizen type; a tenure filters only when it is a number of months. */
    private String getRates(StubServer.Request request) {
        Map<String, String> query = query(request);
        String tenure = query.getOrDefault("tenure", "");
        JsonArray found = new JsonArray();
        for (JsonElement rate : rates) {
            JsonObject entry = rate.getAsJsonObject();
            if (entry.get("Frequency").getAsString().equals(query.get("frequency"))
                    && entry.get("Type").getAsString().equals(query.get("type"))
                    && entry.get("Provider").getAsString().equalsIgnoreCase(query.getOrDefault("provider", ""))
                    && (!tenure.matches("\\d+") || entry.get("Tenure").getAsString().equals(tenure))) found.add(entry);
        }
        return success(found).toString();
    }

    /**
     * Cumulative deposits compound quarterly and pay principal and interest at maturity; the others
     * pay the interest out, so the principal is what matures.
     */
    private String maturityAmount(StubServer.Request request) {
        JsonObject body = body(request);
        double amount = body.get("Amount").getAsDouble();
        double rate = body.get("Interest").getAsDouble();
        int months = body.get("Tenure").getAsInt();
        if (amount <= 0 || rate <= 0 || months <= 0) return failure("Amount, interest and tenure must be positive.").toString();
        double maturity = "Cumulative".equals(string(body, "Frequency"))
                ? amount * Math.pow(1 + rate / 400, months / 3.0)
                : amount;
        JsonObject response = new JsonObject();
        response.addProperty("MaturityAmount", String.valueOf(Math.round(maturity)));
        return success(result(response)).toString();
    }

    /** A PAN with a KYC record on the same mobile number is an existing customer. */
    private String checkKyc(StubServer.Request request) {
        JsonObject body = body(request);
        String pan = string(body, "PAN");
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) return failure("Invalid PAN " + pan).toString();
        String type = string(body, "Mobile").equals(kycRecords.get(pan)) ? "EXISTING" : "NEW";
        JsonObject dedupe = new JsonObject();
        dedupe.add("DedupeResponse", object("CustomerType", type));
        return success(result(dedupe)).toString();
    }

    private String bankList(StubServer.Request request) {
        String provider = query(request).getOrDefault("Provider", "");
        JsonArray found = new JsonArray();
        for (JsonElement bank : banks) {
            if (bank.getAsJsonObject().get("Provider").getAsString().equalsIgnoreCase(provider)) found.add(bank);
        }
        return success(found).toString();
    }

    // ---- the broker API

    private String clientDetails(StubServer.Request request) {
        String code = string(body(request), "ClientCode");
        JsonObject client = clients.get(code);
        JsonObject answer = new JsonObject();
        answer.add("ObjectResponse", client == null ? JsonNull.INSTANCE : client);
        answer.add("response", client == null ? status(404, "No client with code " + code) : status(200, "Success"));
        return answer.toString();
    }

    private String stateMaster(StubServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.add("DataObject", states);
        answer.add("response", status(200, "Success"));
        return answer.toString();
    }

    private String cities(StubServer.Request request) {
        JsonObject body = body(request);
        JsonElement state = body.get("StateCode");
        JsonArray found = state == null || state.isJsonNull() ? null : cities.get(state.getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("DataObject", found == null ? new JsonArray() : found);
        answer.add("response", found == null ? status(404, "No cities for state " + state) : status(200, "Success"));
        return answer.toString();
    }

    // ---- helpers

    interface Work {
        String answer(StubServer.Request request) throws Exception;
    }

    /** FD provider calls need a bearer token this server issued and has not expired. */
    private String authorized(StubServer.Request request, Work work) throws Exception {
        String authorization = header(request, "Authorization");
        if (!authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
            return answer(401, message("Authorization has been denied for this request."));
        }
        return work.answer(request);
    }

    /** Broker calls need the signed-in session's token. */
    private String signedIn(StubServer.Request request, Work work) throws Exception {
        if (header(request, "token").isEmpty()) return answer(401, message("The token header is missing."));
        return work.answer(request);
    }

    /** An answer with another status than 200: StubServer sends the status the text starts with. */
    private static String answer(int status, JsonObject body) {
        return StubServer.STATUS_PREFIX + status + " " + body;
    }

    private void code(String category, String text, String value) {
        codes.add(object("RowId", codes.size() + 1, "ProductName", "BajajFD", "Category", category,
                "Culture", "en-IN", "Value", value, "Text", text));
    }

    private void bank(int id, String name, String initials) {
        banks.add(object("Id", id, "BankName", name, "BankCode", initials, "Ifscinitials", initials,
                "IsActive", 1, "Provider", "Bajaj", "Culture", "en-IN", "BankID", String.valueOf(100 + id)));
    }

    static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            String key = (String) keysAndValues[i];
            if (value instanceof Number) object.addProperty(key, (Number) value);
            else if (value instanceof JsonElement) object.add(key, (JsonElement) value);
            else object.addProperty(key, value == null ? null : value.toString());
        }
        return object;
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) array.add(element);
        return array;
    }

    static JsonObject success(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "success");
        answer.addProperty("Message", "");
        answer.add("Result", result);
        return answer;
    }

    static JsonObject failure(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "failure");
        answer.addProperty("Message", error);
        JsonObject result = new JsonObject();
        result.add("Errors", array(object("ErrorCode", "E1", "ErrorMessage", error)));
        answer.add("Result", result);
        return answer;
    }

    /** A Result with its Response and no errors. */
    static JsonObject result(JsonObject response) {
        JsonObject result = new JsonObject();
        result.add("Response", response);
        result.add("Errors", new JsonArray());
        return result;
    }

    static JsonObject status(int code, String message) {
        return object("status_code", code, "message", message, "status", code == 200 ? "success" : "failure");
    }

    static JsonObject message(String message) {
        return object("Message", message);
    }

    static JsonObject body(StubServer.Request request) {
        String text = request.text();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String header(StubServer.Request request, String name) {
        for (Map.Entry<String, List<String>> entry : request.headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) return entry.getValue().get(0);
        }
        return "";
    }

    static Map<String, String> query(StubServer.Request request) {
        Map<String, String> values = new HashMap<>();
        if (request.query == null) return values;
        for (String pair : request.query.split("&")) {
            if (pair.isEmpty()) continue;
            int at = pair.indexOf('=');
            String key = URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8);
            values.put(key, at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
