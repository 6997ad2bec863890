/*
 * Serves fixed-deposit paths from in-memory data built in the constructor; provider paths pass
 * through authorized (a bearer token from RefreshToken), most broker paths through signedIn. An
 * application moves by its unique id through creation, SaveFDOtherData, payment at the gateway,
 * FinaliseFD and FinaliseKYC.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The fixed-deposit back ends: the FD provider API (under /api/provider/FD/, bearer tokens it
 * issues itself) and the broker API (under /api/, the signed-in session's "token" header). It holds
 * the code lists, the rate table, the clients, states, cities and banks, and does each endpoint's
 * work from the request.
 */
public final class FdEndpoints {
    private static final String FD = "/api/provider/FD/";
    private static final String BROKER = "api.finportal.example/api/";
    /**
     * Weak keys drop an entry once its server is no longer referenced elsewhere.
     */
    private static final Map<StubServer, FdEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    /**
     * Numbers issued tokens: the third call with Role=Admin gives fd-token-3-Admin.
     */
    private int issued;
    private final Map<String, JsonObject> clients = new HashMap<>();
    private final JsonArray codes = new JsonArray();
    private final JsonArray rates = new JsonArray();
    private final JsonArray states = new JsonArray();
    private final Map<Integer, JsonArray> cities = new HashMap<>();
    private final JsonArray banks = new JsonArray();
    /** PAN to the mobile number of its KYC record. */
    private final Map<String, String> kycRecords = new HashMap<>();
    /** IFSC to its bank and branch. */
    private final Map<String, String[]> branches = new LinkedHashMap<>();
    /** Account number and IFSC to the account holder's name. */
    private final Map<String, String> accounts = new HashMap<>();
    /** The bank validation statuses saved, oldest first. */
    public final List<JsonObject> savedBankStatuses = Collections.synchronizedList(new ArrayList<>());
    /** The applications by their unique id. */
    public final Map<String, JsonObject> applications = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * New applications get ids counting up from here: the first is 900001.
     */
    private int lastUniqueId = 900000;
    /** The KYC documents uploaded, by application. */
    public final Map<String, List<JsonObject>> documents = Collections.synchronizedMap(new HashMap<>());
    public final PaymentGatewayStandIn gateway;

    static void register(StubServer server, Map<String, StubServer.Endpoint> endpoints) {
        FdEndpoints fd = new FdEndpoints(server);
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
        endpoints.put(BROKER + "GetIFSC_Autofill", fd::ifscSuggestions);
        endpoints.put(BROKER + "GetbankNames", r -> fd.signedIn(r, fd::ifscDetails));
        endpoints.put(BROKER + "BankValidationAPI_S", r -> fd.signedIn(r, fd::verifyAccount));
        endpoints.put(BROKER + "Save_BankValidationStatus_S", r -> fd.signedIn(r, fd::saveBankStatus));
        endpoints.put(FD + "CreateFDApplication", r -> fd.authorized(r, fd::createApplication));
        endpoints.put(FD + "GetProgressStepsCount", r -> fd.authorized(r, fd::stepsCount));
        endpoints.put(FD + "GetFDDetails", r -> fd.authorized(r, fd::fdDetails));
        endpoints.put(FD + "DocumentsUpload", r -> fd.authorized(r, fd::uploadDocument));
        endpoints.put(FD + "SaveFDOtherData", r -> fd.authorized(r, fd::saveOtherData));
        endpoints.put(FD + "PaymentRequery", r -> fd.authorized(r, fd::paymentRequery));
        endpoints.put(FD + "FinaliseFD", r -> fd.authorized(r, fd::finaliseFd));
        endpoints.put(FD + "FinaliseKYC", r -> fd.authorized(r, fd::finaliseKyc));
        endpoints.put("/gateway/pay", fd.gateway::payPage);
        endpoints.put("www.fdportal.example/fixed-deposit/bajaj/terms", fd::termsPage);
    }

    /** The FD endpoints of a running stub server. */
    public static FdEndpoints of(StubServer server) {
        return BY_SERVER.get(server);
    }

    /** Every token issued so far stops being accepted (as when they run out). */
    public void expireTokens() {
        tokens.clear();
    }

    /** Open, unless a test holds the IFSC suggestions back. */
    private volatile CountDownLatch suggestionsHeld = new CountDownLatch(0);

    /**
     * Holds the IFSC suggestions back until letSuggestionsGo: they (and, the server answering one
     * request at a time, whatever reaches it after them) are answered only then. A test holds them
     * over a tap that starts a lookup, so the answer comes after the tap is handled, as on a device.
     */
    public void holdSuggestions() {
        // A fresh latch each time, so a hold after an earlier release blocks again; volatile lets
        // the answering thread see the new one.
        suggestionsHeld = new CountDownLatch(1);
    }

    public void letSuggestionsGo() {
        suggestionsHeld.countDown();
    }

    private final StubServer server;

    private FdEndpoints(StubServer server) {
        this.server = server;
        this.gateway = server.payments;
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
        clients.put("C1002", newCustomer());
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

        // One rate per payout, type and tenure of 12 to 60 months: base plus payout offset plus
        // 0.25 for seniors, so monthly senior at 12 months is 7.40 - 0.25 + 0.25 = 7.40, scheme
        // BFD-M-12.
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
        branches.put("HDFC0000123", new String[]{"HDFC BANK", "PUNE CAMP"});
        branches.put("HDFC0000124", new String[]{"HDFC BANK", "BANER"});
        branches.put("ICIC0000456", new String[]{"ICICI BANK", "MG ROAD BENGALURU"});
        branches.put("SBIN0001234", new String[]{"STATE BANK OF INDIA", "CONNAUGHT PLACE"});
        branches.put("UTIB0000789", new String[]{"AXIS BANK", "ANDHERI EAST"});
        branches.put("KKBK0000958", new String[]{"KOTAK MAHINDRA BANK", "NARIMAN POINT"});
        accounts.put("50100012345678|HDFC0000123", "ASHA KUMARI VERMA");
        accounts.put("50100098765432|HDFC0000124", "ASHA KUMARI VERMA");
        accounts.put("000401234567|ICIC0000456", "RAHUL MEHTA");
    }

    /** A client without a KYC record (so a new FD customer) and with five bank accounts. */
    private static JsonObject newCustomer() {
        JsonObject master = object("CLIENT_CODE", "C1002", "CLIENT_APPNAME1", "Vikram Rao", "client_Title", "Mr",
                "CLIENT_GENDER", "M", "CLIENT_DOB", "1990-07-01T00:00:00", "CLIENT_PAN", "BCDPR4321M", "CM_MOBILE", "9123456780",
                "CLIENT_EMAIL", "vikram.rao@example.com", "CLIENT_ADD1", "4 Residency Road", "CLIENT_ADD2", "Shanthala Nagar",
                "CLIENT_ADD3", "Ashok Nagar", "CLIENT_STATE", "KA", "CLIENT_CITY", "Bengaluru", "CLIENT_PINCODE", "560025",
                "CLIENT_ACCNO1", "000401234568", "CLIENT_OCCUPATION_CODE", "01");
        JsonObject details = object("Mobile", "9123456780", "Sub_Broker_Code", "SB101", "ClientMasterMFD", master);
        JsonArray banks = new JsonArray();
        String[][] accounts = {{"000401234568", "ICIC0000456", "ICICI BANK", "MG ROAD BENGALURU"},
                {"10020030040", "SBIN0001234", "STATE BANK OF INDIA", "CONNAUGHT PLACE"},
                {"917010012345", "UTIB0000789", "AXIS BANK", "ANDHERI EAST"},
                {"50100055555555", "HDFC0000124", "HDFC BANK", "BANER"},
                {"7711223344", "KKBK0000958", "KOTAK MAHINDRA BANK", "NARIMAN POINT"}};
        for (String[] account : accounts) {
            banks.add(object("AccountNumber", account[0], "AccountType", "SB", "BankName", account[2],
                    "BranchName", account[3], "IFSCCode", account[1], "IsValBank", 1));
        }
        JsonObject client = new JsonObject();
        client.add("ClientDetails", details);
        client.add("ClientBanklist", banks);
        return client;
    }

    // ---- the FD provider API

    private String refreshToken(StubServer.Request request) {
        if (header(request, "AccessKey").isEmpty()) return answer(401, message("The AccessKey header is missing."));
        // Any non-empty AccessKey is accepted; its value is not checked.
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
            // A tenure that is not all digits, empty included, leaves every tenure in.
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
        // For 100000 at 8% over 12 months: 100000 × 1.02^4 = 108243.22, sent as the rounded text
        // 108243.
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
        // EXISTING only when the mobile matches the one kept for the PAN; an unknown PAN gives
        // NEW.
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

    /**
     * Stores a new application (UniqueId 0) under a new unique id, or the given application again
     * under its own id.
     */
    private String createApplication(StubServer.Request request) {
        JsonObject application = body(request).getAsJsonObject("CreateFDApplicationRequest");
        if (application == null) return failure("No CreateFDApplicationRequest.").toString();
        JsonObject investment = object(application, "FDInvestmentDetails");
        JsonObject applicant = object(application, "ApplicantDetails");
        JsonObject bank = object(application, "FDBankDetails");
        if (!investment.has("FDAmount") || investment.get("FDAmount").getAsDouble() <= 0) return failure("The deposit amount is missing.").toString();
        if (string(applicant, "ApplicantPAN").isEmpty()) return failure("The applicant's PAN is missing.").toString();
        if (string(bank, "AccountNumber").isEmpty()) return failure("The bank account is missing.").toString();
        String uniqueId = investment.has("UniqueId") ? investment.get("UniqueId").getAsString() : "0";
        // Locked so the increment and the store cannot interleave; a non-zero id must already
        // exist and is overwritten.
        synchronized (applications) {
            if (uniqueId.equals("0")) uniqueId = String.valueOf(++lastUniqueId);
            else if (!applications.containsKey(uniqueId)) return failure("No application " + uniqueId).toString();
            applications.put(uniqueId, application);
        }
        JsonObject response = new JsonObject();
        response.add("FDCreationDetailsResponse", object("UniqueId", uniqueId));
        return success(result(response)).toString();
    }

    /** An applicant whose KYC the CKYC check did not find (a new customer) uploads documents: 4 steps. */
    private String stepsCount(StubServer.Request request) {
        JsonObject application = applications.get(string(body(request), "UniqueId"));
        if (application == null) return failure("No application " + string(body(request), "UniqueId")).toString();
        boolean existing = "EXISTING".equals(string(object(application, "FDInvestmentDetails"), "CustomerType"));
        return success(result(object("StepsCount", existing ? 3 : 4))).toString();
    }

    /** The application of the id; without one, the client's latest application that waits for payment. */
    private String fdDetails(StubServer.Request request) {
        String uniqueId = string(body(request), "UniqueId");
        String clientCode = string(body(request), "RalvodexClientCode");
        // No id means the application waiting for payment; an empty result from that search gives
        // the first failure.
        if (uniqueId.isEmpty()) uniqueId = waitingForPayment(clientCode);
        JsonObject application = applications.get(uniqueId);
        if (application == null && uniqueId.isEmpty()) return failure("No fixed deposit of " + clientCode + " waits for payment.").toString();
        if (application == null) return failure("No application " + uniqueId).toString();
        JsonObject investment = object(application, "FDInvestmentDetails");
        JsonObject details = object("FDAmount", String.valueOf(Math.round(investment.get("FDAmount").getAsDouble())),
                "Tenure", string(investment, "Tenure"), "Frequency", string(investment, "Frequency"),
                "RateOfInterest", string(investment, "Interest"),
                "PaymentUrl", server.url() + "/gateway/pay", "Value", uniqueId + "|" + string(investment, "FDAmount"));
        JsonObject response = new JsonObject();
        response.add("FDDataResponse", details);
        return success(result(response)).toString();
    }

    /** An application waits for payment once its declarations are saved, until the gateway has it paid. */
    private String waitingForPayment(String clientCode) {
        String found = "";
        synchronized (applications) {
            for (Map.Entry<String, JsonObject> entry : applications.entrySet()) {
                // Later matches overwrite found, so the last in first-insertion order wins; a null
                // from isPaid (no payment yet) still counts as waiting.
                if (entry.getValue().has("Declarations") && clientCode.equals(string(entry.getValue(), "RalvodexClientCode"))
                        && !Boolean.TRUE.equals(gateway.isPaid(entry.getKey()))) found = entry.getKey();
            }
        }
        return found;
    }

    /** Keeps one KYC image (a data URI) with its application. */
    private String uploadDocument(StubServer.Request request) {
        JsonObject body = body(request);
        String uniqueId = string(body, "UniqueId");
        if (!applications.containsKey(uniqueId)) return failure("No application " + uniqueId).toString();
        String image = string(body, "ImageEncodeToBase64");
        int comma = image.indexOf(',');
        // Accepts only data URIs like data:image/jpeg;base64,... and decodes the part after the
        // first comma with the MIME decoder, which skips line breaks.
        if (!image.startsWith("data:image/") || !image.contains(";base64") || comma < 0) {
            return failure("The " + string(body, "Description") + " document is not an image.").toString();
        }
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(image.substring(comma + 1).trim());
        } catch (IllegalArgumentException e) {
            return failure("The " + string(body, "Description") + " document is not Base64.").toString();
        }
        JsonObject document = object("DocumentType", string(body, "DocumentType"), "Description", string(body, "Description"),
                "Bytes", bytes.length);
        documents.computeIfAbsent(uniqueId, id -> Collections.synchronizedList(new ArrayList<>())).add(document);
        return success(result(new JsonObject())).toString();
    }

    private String saveOtherData(StubServer.Request request) {
        JsonObject body = body(request);
        JsonObject application = applications.get(string(body, "UniqueId"));
        if (application == null) return failure("No application " + string(body, "UniqueId")).toString();
        application.addProperty("Declarations", string(body, "Values"));
        application.addProperty("RalvodexClientCode", string(body, "RalvodexClientCode"));
        return success(result(new JsonObject())).toString();
    }

    /** The outcome of the payment of an application, from the gateway. */
    private String paymentRequery(StubServer.Request request) {
        String uniqueId = string(body(request), "UniqueId");
        Boolean paid = gateway.isPaid(uniqueId);
        if (paid == null) return failure("No payment for fixed deposit " + uniqueId).toString();
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", paid ? "success" : "Failed");
        answer.addProperty("Message", paid ? gateway.message(uniqueId, "Congratulations! Your fixed deposit " + uniqueId + " is booked.")
                : "The payment for fixed deposit " + uniqueId + " was not received.");
        answer.add("Result", result(new JsonObject()));
        return answer.toString();
    }

    /** A paid application is booked; KYCFlag 0 when its KYC (a new customer's documents) is still to finalise. */
    private String finaliseFd(StubServer.Request request) {
        String uniqueId = string(object(body(request), "FinaliseFD"), "UniqueId");
        JsonObject application = applications.get(uniqueId);
        if (application == null) return finaliseFailure("No application " + uniqueId).toString();
        if (!Boolean.TRUE.equals(gateway.isPaid(uniqueId))) return finaliseFailure("Fixed deposit " + uniqueId + " is not paid.").toString();
        application.addProperty("Booked", true);
        boolean existing = "EXISTING".equals(string(object(application, "FDInvestmentDetails"), "CustomerType"));
        return success(result(object("KYCFlag", existing ? 1 : 0, "Message", "Fixed deposit " + uniqueId + " is booked."))).toString();
    }

    private String finaliseKyc(StubServer.Request request) {
        String uniqueId = string(body(request), "UniqueId");
        JsonObject application = applications.get(uniqueId);
        // Booked is set by FinaliseFD, so KYC can only finalise after a paid booking and at least
        // one upload.
        if (application == null || !application.has("Booked")) return failure("Fixed deposit " + uniqueId + " is not booked.").toString();
        if (!documents.containsKey(uniqueId)) return failure("No KYC documents for fixed deposit " + uniqueId).toString();
        application.addProperty("KYCFinalised", true);
        return success(result(object("KYCFlag", 1, "Message", "KYC finalised."))).toString();
    }

    private static JsonObject finaliseFailure(String message) {
        JsonObject answer = failure(message);
        answer.getAsJsonObject("Result").add("Response", object("KYCFlag", 1, "Message", message));
        return answer;
    }

    /** The provider's terms page: the deposit limits of the code lists and the tenures and payouts of the rate table. */
    private String termsPage(StubServer.Request request) {
        Map<String, String> limits = new HashMap<>();
        Set<String> tenures = new LinkedHashSet<>(), payouts = new LinkedHashSet<>();
        // Later codes of a category overwrite earlier ones; MINAmount and MAXAmount each have one,
        // so the page shows 15000 to 50000000.
        for (JsonElement code : codes) limits.put(string(code.getAsJsonObject(), "Category"), string(code.getAsJsonObject(), "Value"));
        for (JsonElement rate : rates) {
            tenures.add(string(rate.getAsJsonObject(), "Tenure"));
            payouts.add(string(rate.getAsJsonObject(), "Frequency"));
        }
        return "<html><body><h1>Fixed deposit: terms and conditions</h1><ol>"
                + "<li>A deposit is of Rs. " + limits.get("MINAmount") + " to Rs. " + limits.get("MAXAmount") + ".</li>"
                + "<li>Tenures (months): " + String.join(", ", tenures) + ".</li>"
                + "<li>Interest is paid " + String.join(", ", payouts) + "; senior citizens earn more.</li>"
                + "<li>The deposit is booked when its payment is received.</li></ol></body></html>";
    }

    // ---- the broker API

    /** The IFSCs that start with the prefix. */
    private String ifscSuggestions(StubServer.Request request) throws InterruptedException {
        // Waits up to 20 seconds for a held latch, then answers anyway; an open latch returns at
        // once. Unlike the other broker paths it needs no token header.
        suggestionsHeld.await(20, TimeUnit.SECONDS);
        String prefix = query(request).getOrDefault("prefix", "").toUpperCase();
        JsonArray found = new JsonArray();
        for (String ifsc : branches.keySet()) if (ifsc.startsWith(prefix)) found.add(ifsc);
        JsonObject answer = new JsonObject();
        answer.add("IFSCCodes", found);
        answer.add("Response", status(200, "Success"));
        return answer.toString();
    }

    /** The bank and branch of an IFSC, as a JSON text inside a JSON string (empty when unknown). */
    private String ifscDetails(StubServer.Request request) {
        String[] branch = branches.get(query(request).getOrDefault("bankname", "").toUpperCase());
        if (branch == null) return "\"\"";
        JsonObject details = new JsonObject();
        details.add("IFSCCODEServiceResult", array(object("BNK_DESCR", branch[0], "BANK_BRANCH", branch[1],
                "IFSC", query(request).get("bankname").toUpperCase())));
        // Wrapping in JsonPrimitive quotes and escapes the JSON text, so the body is a JSON string
        // holding it.
        return new com.google.gson.JsonPrimitive(details.toString()).toString();
    }

    /**
     * Checks that the IFSC is a branch and the account is held there in the given name; a known
     * branch with another holder or no such account answers "Not Verified".
     */
    private String verifyAccount(StubServer.Request request) {
        JsonObject body = body(request);
        String ifsc = string(body, "IFSC").toUpperCase();
        if (!branches.containsKey(ifsc)) return bankAnswer(400, "Invalid IFSC " + ifsc, "Invalid IFSC").toString();
        // Accounts are keyed by account number, a bar and the IFSC.
        String holder = accounts.get(string(body, "BankAccountNo") + "|" + ifsc);
        if (holder != null && normalized(holder).equals(normalized(string(body, "Name")))) {
            return bankAnswer(200, "The account is verified.", "Verified").toString();
        }
        return bankAnswer(200, "The account holder's name could not be matched with <b>"
                + string(body, "Name").trim() + "</b>. Add the account anyway?", "Not Verified").toString();
    }

    /** Keeps the validation status of an account added without (or despite) the name check. */
    private String saveBankStatus(StubServer.Request request) {
        JsonObject body = body(request);
        if (!branches.containsKey(string(body, "BankIFSC").toUpperCase())) {
            return bankAnswer(400, "Invalid IFSC " + string(body, "BankIFSC"), "Invalid IFSC").toString();
        }
        if (string(body, "BankAccountNo").isEmpty()) return bankAnswer(400, "The account number is missing.", "Failed").toString();
        savedBankStatuses.add(body);
        return bankAnswer(200, "The bank account is saved.", "Success").toString();
    }

    private static JsonObject bankAnswer(int code, String message, String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", message);
        answer.add("response", object("status_code", code, "message", status, "status", code == 200 ? "success" : "failure"));
        return answer;
    }

    private static String normalized(String name) {
        // Trims, collapses whitespace runs and upper-cases, so ' a  b ' becomes 'A B'.
        return name.trim().replaceAll("\\s+", " ").toUpperCase();
    }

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
        // StateCode is read as a number: 27 gives its three cities; a missing or unknown code
        // gives an empty list with status 404 inside the body.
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
        // substring(7) drops 'Bearer '; tokens cleared by expireTokens fail here with 401.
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
        // Arguments alternate key, value: numbers stay numbers, JSON elements nest, anything else
        // becomes its text and null a JSON null.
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

    static JsonObject object(JsonObject parent, String key) {
        JsonElement child = parent.get(key);
        // A missing or non-object child gives a fresh empty object, so string lookups on it give
        // empty text.
        return child != null && child.isJsonObject() ? child.getAsJsonObject() : new JsonObject();
    }

    static JsonObject body(StubServer.Request request) {
        String text = request.text();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // Missing or JSON null gives an empty string, which the callers' isEmpty checks treat as
        // absent.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String header(StubServer.Request request, String name) {
        for (Map.Entry<String, List<String>> entry : request.headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) return entry.getValue().get(0);
        }
        return "";
    }

    static Map<String, String> query(StubServer.Request request) {
        return pairs(request.query);
    }

    /** A form-encoded body. */
    static Map<String, String> form(StubServer.Request request) {
        return pairs(request.text());
    }

    private static Map<String, String> pairs(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null) return values;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int at = pair.indexOf('=');
            // Decodes both sides: a=1&b&&c=x%20y gives a=1, b empty and c='x y'; empty pairs are
            // skipped and a repeated key keeps its last value.
            String key = URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8);
            values.put(key, at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
