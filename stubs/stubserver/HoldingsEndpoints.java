/*
 * Answers the app's JSON and form-encoded requests from in-memory clients, holdings, plans,
 * mandates and families that the constructor seeds, with register mapping each request path to a
 * handler that takes a request and returns a JSON string. Every handler builds its answer through
 * reply, which wraps a status block and an optional ObjectResponse. Holdings are found by the
 * triple of client, folio and scheme code, and plans by kind and registration number; a miss gives
 * a 404 reply. The per-holding plan lists in investmentSummary keep only plans whose status is
 * exactly "Active", while sipDetails matches the requested status ignoring case. Dates are written
 * as dd/MM/yyyy and are worked out from today's date.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The holdings back end of the stub server: a few clients with their mutual fund holdings, SIPs,
 * SWPs, STPs, mandates and transactions, and one family, all in memory. Cancelling, pausing or
 * shifting a SIP changes what the lists show afterwards.
 */
final class HoldingsEndpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** One scheme held in one folio by one client. */
    static final class Holding {
        String client, folio, scheme, name, category, amc, isin;
        double units, nav, invested;
        Double freeUnits, xirr;
        String redemption = "Y", sip = "Y", stp = "Y", swp = "Y", instant = "N", productNote = "1", goalFlag, goalMessage, goalId;
        /** When the units were bought; gains on units held over a year are long term. */
        LocalDate bought = LocalDate.now().minusYears(2);
        /** Whether the folio's bank account, mobile and e-mail match the client's profile. */
        boolean bankMatches = true, mobileMatches = true, emailMatches = true;

        double current() {
            return Math.round(units * nav * 100) / 100.0;
        }
    }

    /** A SIP, SWP or STP registration. */
    static final class Plan {
        String kind, regNo, client, folio, scheme, toSchemeName, frequency, start, end, status, mandate, reason = "";
        String pauseRegDate, pauseStart, pauseEnd;
        double amount;
        int day, maxPause, paused;
        boolean pause, cancel, mandateShift;
    }

    final Map<String, String> clientNames = new LinkedHashMap<>();
    final List<Holding> holdings = new ArrayList<>();
    final List<Plan> plans = new ArrayList<>();
    final Map<String, List<String>> mandates = new HashMap<>();
    final Map<String, List<String>> families = new HashMap<>();
    /** Each client's profile, as GetClientDetailV2 answers it and UpdateClientDetails replaces it. */
    final Map<String, JsonObject> profiles = new HashMap<>();

    HoldingsEndpoints() {
        clientNames.put("C1001", "Asha Rao");
        clientNames.put("C1002", "Vikram Shah");
        families.put("F1", List.of("C1001", "C1002"));
        mandates.put("C1001", List.of("MND-1", "MND-2"));
        mandates.put("C1002", List.of("MND-9"));
        profiles.put("C1001", profile("C1001", "Asha Rao", "F", "ABCDE1234F", "12/05/1990", "asha@example.com", "9876543210", "SI"));
        profiles.put("C1002", profile("C1002", "Vikram Shah", "M", "PQRST6789K", "03/02/1985", "vikram@example.com", "9812345678", "JO"));
        JsonObject vikram = profiles.get("C1002").getAsJsonObject("ClientMasterMFD");
        vikram.addProperty("CLIENTAPPNAME2", "Meera Shah");
        vikram.addProperty("CLIENTPAN2", "LMNOP4321Z");
        JsonObject second = new JsonObject();
        second.addProperty("POBIRINC", "Pune");
        second.addProperty("TAXRES1", "IN");
        second.addProperty("ADDRTYPE", "1");
        second.addProperty("PEPFLAG", "I am not a politically exposed person");
        second.addProperty("DOB", "09/09/1987");
        profiles.get("C1002").getAsJsonArray("ClientFatcaReportUpload").add(second);

        Holding h = holding("C1001", "F-1001/22", "BEF01", "Bluechip Equity Fund - Growth", "Equity: Large Cap", "AMC1", 1250.456, 52.3456, 50000);
        h.xirr = 12.4;
        h.goalFlag = "0";
        h.goalMessage = "Link this holding to a goal";
        h = holding("C1001", "F-2002/19", "TSF02", "Tax Saver ELSS Fund - Growth", "Equity: ELSS", "AMC2", 300, 88.12, 20000);
        h.xirr = -3.2;
        h.freeUnits = 120.0;
        h.redemption = "N";
        h.stp = "N";
        h.swp = "N";
        h.productNote = "0";
        h.goalFlag = "1";
        h.goalId = "G7";
        h.goalMessage = "Linked to goal: Retirement";
        h = holding("C1001", "F-3003/21", "LQF03", "Liquid Fund - Growth", "Debt: Liquid", "AMC1", 10.5, 3012.5, 30000);
        h.sip = "N";
        h.stp = "N";
        h.instant = "Y";
        h.bought = LocalDate.now().minusMonths(4);
        h.bankMatches = false;
        holding("C1002", "F-9001/20", "BEF01", "Bluechip Equity Fund - Growth", "Equity: Large Cap", "AMC1", 400, 52.3456, 15000);
        holding("C1002", "F-9002/20", "GLT04", "Gilt Fund - Growth", "Debt: Gilt", "AMC2", 0, 61.05, 0);
        h = holding("C1002", "F-9003/19", "TSF02", "Tax Saver ELSS Fund - Growth", "Equity: ELSS", "AMC2", 200, 88.12, 12000);
        h.freeUnits = 80.0;

        Plan p = plan("SIP", "SIP-501", "C1001", "F-1001/22", "BEF01", 5000, "Active");
        p.pause = true;
        p.cancel = true;
        p.maxPause = 3;
        p.mandateShift = true;
        p = plan("SIP", "SIP-502", "C1001", "F-2002/19", "TSF02", 2000, "Active");
        p.cancel = true;
        p.day = 12;
        plan("SIP", "SIP-503", "C1001", "F-1001/22", "BEF01", 1000, "Provisional").cancel = true;
        p = plan("SIP", "SIP-504", "C1001", "F-2002/19", "TSF02", 1500, "Suspend");
        p.reason = "Mandate rejected by the bank";
        p.cancel = true;
        p = plan("SIP", "SIP-505", "C1001", "F-1001/22", "BEF01", 2500, "Paused");
        p.pauseRegDate = "01/10/2026";
        p.pauseStart = "05/11/2026";
        p.pauseEnd = "05/12/2026";
        p.paused = 2;
        plan("SIP", "SIP-601", "C1002", "F-9001/20", "BEF01", 3000, "Active").cancel = true;
        plan("SWP", "SWP-701", "C1001", "F-3003/21", "LQF03", 3000, "Active");
        p = plan("STP", "STP-801", "C1001", "F-1001/22", "BEF01", 1000, "Active");
        p.toSchemeName = "Liquid Fund - Growth";
        p.frequency = "Weekly";
    }

    private JsonObject profile(String code, String name, String gender, String pan, String dob, String email, String mobile, String holding) {
        JsonObject master = new JsonObject();
        master.addProperty("CLIENTCODE", code);
        master.addProperty("CLIENTAPPNAME1", name);
        master.addProperty("CLIENTTYPE", "P");
        master.addProperty("CLIENTDEFAULTDP", "CDSL");
        master.addProperty("CLIENTTAXSTATUS", "01");
        master.addProperty("CLIENTHOLDING", holding);
        master.addProperty("CLIENTGENDER", gender);
        master.addProperty("CLIENTPAN1", pan);
        // a second or third holder that is not there has empty fields, as the app reads them
        for (String field : new String[]{"CLIENTAPPNAME2", "CLIENTPAN2", "ClientPekrn2", "CLIENTAPPNAME3", "CLIENTPAN3", "ClientPekrn3"}) {
            master.addProperty(field, "");
        }
        master.addProperty("CLIENTDOB", dob);
        master.addProperty("CLIENTEMAIL", email);
        master.addProperty("CLIENTMOBILE", mobile);
        master.addProperty("CLIENTADD1", "12 Marine Drive");
        master.addProperty("CLIENTCITY", "Mumbai");
        master.addProperty("CLIENTSTATE", "MH");
        master.addProperty("CLIENTCOUNTRY", "India");
        master.addProperty("CLIENTPINCODE", "400001");
        JsonObject nominee = new JsonObject();
        nominee.addProperty("NomineeName", "Ravi Rao");
        nominee.addProperty("NomineeRelationship", "Son");
        nominee.addProperty("NomineeApplicablePercent", "100");
        nominee.addProperty("NomineeMinorFlag", "N");
        JsonArray nominees = new JsonArray();
        nominees.add(nominee);
        master.add("Nominee", nominees);
        JsonObject first = new JsonObject();
        first.addProperty("POBIRINC", "Mumbai");
        first.addProperty("TAXRES1", "IN");
        first.addProperty("ADDRTYPE", "1");
        first.addProperty("PEPFLAG", "I am not a politically exposed person");
        first.addProperty("DOB", dob);
        JsonArray fatca = new JsonArray();
        fatca.add(first);
        JsonObject bean = new JsonObject();
        bean.add("ClientMasterMFD", master);
        bean.add("ClientFatcaReportUpload", fatca);
        bean.addProperty("CountryOfBirth", "IN");
        bean.addProperty("CityOfBirth", "Mumbai");
        bean.addProperty("Mobile", mobile);
        return bean;
    }

    private Holding holding(String client, String folio, String scheme, String name, String category, String amc, double units, double nav, double invested) {
        Holding h = new Holding();
        h.client = client;
        h.folio = folio;
        h.scheme = scheme;
        h.name = name;
        h.category = category;
        h.amc = amc;
        h.isin = "INF" + scheme + "0001";
        h.units = units;
        h.nav = nav;
        h.invested = invested;
        holdings.add(h);
        return h;
    }

    Plan plan(String kind, String regNo, String client, String folio, String scheme, double amount, String status) {
        Plan p = new Plan();
        p.kind = kind;
        p.regNo = regNo;
        p.client = client;
        p.folio = folio;
        p.scheme = scheme;
        p.amount = amount;
        p.status = status;
        p.frequency = "Monthly";
        p.day = 5;
        p.start = "05/01/2026";
        p.end = "05/12/2036";
        p.mandate = mandates.get(client).get(0);
        plans.add(p);
        return p;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/api/GetClientDetailV2", this::clientDetail);
        endpoints.put("/api/getInvestmentSummaryV4", this::investmentSummary);
        endpoints.put("/api/GenerateContentBasedLink", this::contentLink);
        endpoints.put("/api/DownloadForm", this::downloadForm);
        endpoints.put("/api/ProductNote", this::productNote);
        endpoints.put("/api/getTransactionHistory", this::transactionHistory);
        endpoints.put("/api/RTASOA", this::rtaStatement);
        endpoints.put("/api/getBuyMoreSchemeDetails", this::buyMore);
        endpoints.put("/api/GetBuyMoreSchemeDetailsForSWP", this::buyMoreForSwp);
        endpoints.put("/api/GetIRDetailsForFolio", this::instantRedemption);
        endpoints.put("/api/XSIPCancellation", r -> cancel(r, "SIP"));
        endpoints.put("/api/SWPCancellation", r -> cancel(r, "SWP"));
        endpoints.put("/api/STPCancellation", r -> cancel(r, "STP"));
        endpoints.put("/api/PauseSIP", this::pauseSip);
        endpoints.put("/api/GetSIPDetails", this::sipDetails);
        endpoints.put("/api/GetMandateReport", this::mandateReport);
        endpoints.put("/api/SIPMandateShift", this::mandateShift);
        endpoints.put("/api/GetNAVHistory", this::navHistory);
        endpoints.put("/api/GetFamilyDashboardBySchemeGrid", this::familySchemeGrid);
    }

    // ---- request and reply helpers

    static JsonObject json(StubServer.Request request) {
        JsonElement body = JsonParser.parseString(request.text().isEmpty() ? "{}" : request.text());
        return body.getAsJsonObject();
    }

    static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    static String reply(int status, String message, JsonElement objectResponse) {
        JsonObject response = new JsonObject();
        response.addProperty("status_code", status);
        response.addProperty("status", status == 200 ? "Success" : "Failure");
        response.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("response", response);
        if (objectResponse != null) reply.add("ObjectResponse", objectResponse);
        return reply.toString();
    }

    Holding holding(String client, String folio, String scheme) {
        for (Holding h : holdings) {
            if (h.client.equals(client) && h.folio.equals(folio) && h.scheme.equals(scheme)) return h;
        }
        return null;
    }

    private static String money(double value) {
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    // ---- endpoints

    private String clientDetail(StubServer.Request request) {
        String client = text(json(request), "ClientCode");
        JsonObject profile = profiles.get(client);
        if (profile == null) return reply(404, "No client " + client, null);
        return reply(200, "Success", profile);
    }

    private String investmentSummary(StubServer.Request request) {
        String client = text(json(request), "ClientCode");
        JsonArray list = new JsonArray();
        for (Holding h : holdings) {
            if (!h.client.equals(client)) continue;
            double current = h.current();
            JsonObject row = new JsonObject();
            row.addProperty("SchemeName", h.name);
            row.addProperty("SchemeCategoryType", h.category);
            row.addProperty("FolioNo", h.folio);
            row.addProperty("RTASchemeCode", h.scheme);
            row.addProperty("AMCCode", h.amc);
            row.addProperty("ISIN", h.isin);
            row.addProperty("Units", h.units);
            row.addProperty("NAV", h.nav);
            row.addProperty("NAV_Date", LocalDate.now().minusDays(1) + "T00:00:00");
            row.addProperty("AveragePurchaseAmount", h.units == 0 ? "0" : money(h.invested / h.units));
            row.addProperty("TotalInvestment", h.invested);
            // a folio with no units left comes with no current value
            if (h.units > 0) row.addProperty("CurrentTotalValue", current);
            double change = h.invested == 0 ? 0 : (current - h.invested) * 100 / h.invested;
            row.addProperty("ChangePercentage", Math.round(change * 100) / 100.0);
            row.addProperty("ArrowDirection", change < 0 ? "Down" : "UP");
            row.addProperty("AbsoluteReturn", Math.round(change * 100) / 100.0);
            if (h.xirr != null) row.addProperty("XIRR", h.xirr);
            row.addProperty("RealisedGain", "0");
            row.addProperty("UnrealisedGain", money(current - h.invested));
            row.addProperty("DividendPayout", "0");
            row.addProperty("TotalProfit", money(current - h.invested));
            if (h.freeUnits != null) {
                row.addProperty("FreeUnits", h.freeUnits);
                row.addProperty("FreeUnitsValue", Math.round(h.freeUnits * h.nav * 100) / 100.0);
            }
            row.addProperty("RedemptionAllowed", h.redemption);
            row.addProperty("SIPFLAG", h.sip);
            row.addProperty("STPFLAG", h.stp);
            row.addProperty("SWPFlag", h.swp);
            row.addProperty("Instant_redeem_flag", h.instant);
            row.addProperty("MinSTPAmount", 1000.0);
            row.addProperty("MinSTPAmountMsg", "STP needs a holding of at least Rs. 1000");
            row.addProperty("TransactionNAMessage", "<TRANSACTION> is not allowed for this scheme");
            row.addProperty("ProductNoteFlag", h.productNote);
            if (h.goalFlag != null) {
                row.addProperty("LinkToGoalFlag", h.goalFlag);
                row.addProperty("LinkToGoalMessage", h.goalMessage);
            }
            if (h.goalId != null) row.addProperty("GoalID", h.goalId);
            row.add("ActiveSIPList", activePlans("SIP", h));
            row.add("ActiveSWPList", activePlans("SWP", h));
            row.add("ActiveSTPList", activePlans("STP", h));
            list.add(row);
        }
        JsonObject object = new JsonObject();
        object.add("InvestmentSummarylist", list);
        return reply(200, list.size() + " holdings", object);
    }

    private JsonArray activePlans(String kind, Holding h) {
        JsonArray list = new JsonArray();
        for (Plan p : plans) {
            if (p.kind.equals(kind) && p.client.equals(h.client) && p.folio.equals(h.folio) && p.scheme.equals(h.scheme) && p.status.equals("Active")) {
                JsonObject row = planJson(p, h.name);
                row.addProperty(kind + "RegNo", p.regNo);
                row.addProperty(kind + "Status", p.status);
                row.addProperty("NextInstallmentDate", nextDate(p.day));
                list.add(row);
            }
        }
        return list;
    }

    private static String nextDate(int day) {
        LocalDate today = LocalDate.now();
        LocalDate next = today.withDayOfMonth(Math.min(day, today.lengthOfMonth()));
        return (next.isAfter(today) ? next : next.plusMonths(1)).format(DAY);
    }

    private JsonObject planJson(Plan p, String schemeName) {
        JsonObject row = new JsonObject();
        row.addProperty("ClientCode", p.client);
        row.addProperty("clientName", clientNames.get(p.client));
        row.addProperty("Folio", p.folio);
        row.addProperty("SchemeCode", p.scheme);
        row.addProperty("SchemeName", schemeName);
        if (p.toSchemeName != null) row.addProperty("ToSchemeName", p.toSchemeName);
        row.addProperty("SIPRegNo", p.regNo);
        row.addProperty("Amount", p.amount);
        row.addProperty("Frequency", p.frequency);
        row.addProperty("DayOfSIP", String.valueOf(p.day));
        row.addProperty("SipDay", p.day);
        row.addProperty("StartDate", p.start);
        row.addProperty("EndDate", p.end);
        row.addProperty("RegistrationDate", "28/12/2025");
        row.addProperty("SIPStatus", p.status);
        row.addProperty("Reason", p.reason);
        row.addProperty("PauseSIP", p.pause);
        row.addProperty("CancelSIP", p.cancel);
        row.addProperty("MinimumPauseInstallments", p.maxPause > 0 ? 1 : 0);
        row.addProperty("MaximumPauseInstallments", p.maxPause);
        row.addProperty("IsMandateShiftAllowed", p.mandateShift);
        row.addProperty("MandateId", p.mandate);
        row.addProperty("MandateStatus", "Approved");
        row.addProperty("InstallmentsCompleted", "11");
        row.addProperty("LastInstallmentDate", "05/12/2026");
        row.addProperty("LastPaymentStatus", "Paid");
        row.addProperty("SEBICategory", "Equity");
        if (p.pauseStart != null) {
            row.addProperty("SIPPauseRegDate", p.pauseRegDate);
            row.addProperty("PauseStartDate", p.pauseStart);
            row.addProperty("PauseEndDate", p.pauseEnd);
            row.addProperty("NumberOfInstallementsPaused", p.paused);
        }
        return row;
    }

    private String schemeName(String scheme) {
        for (Holding h : holdings) {
            if (h.scheme.equals(scheme)) return h.name;
        }
        return scheme;
    }

    private String contentLink(StubServer.Request request) {
        JsonObject body = json(request);
        JsonObject link = new JsonObject();
        link.addProperty("Link", "https://links.fundapp.example/r/" + text(body, "ReferralCode") + "/" + text(body, "ActionName") + "/" + text(body, "SchemeCode"));
        return reply(200, "Link generated", link);
    }

    private String downloadForm(StubServer.Request request) {
        Map<String, String> fields = form(request.text());
        JsonArray files = new JsonArray();
        JsonObject file = new JsonObject();
        String kind = "true".equals(fields.get("IsFactsheetRequired")) ? "factsheet" : "form";
        file.addProperty("FormName", fields.get("AMCCode") + " " + kind);
        file.addProperty("FilePath", "https://files.fundapp.example/" + kind + "s/" + fields.get("AMCCode") + ".pdf");
        files.add(file);
        return reply(200, "Success", files);
    }

    private String productNote(StubServer.Request request) {
        String scheme = text(json(request), "SchemeCode");
        JsonObject note = new JsonObject();
        note.addProperty("FilePath", "https://files.fundapp.example/notes/" + scheme + ".pdf");
        return reply(200, "Success", note);
    }

    private String transactionHistory(StubServer.Request request) {
        JsonObject body = json(request);
        Holding h = holding(text(body, "ClientCode"), text(body, "FolioNo"), text(body, "SchemeCode"));
        if (h == null) return reply(404, "No transactions found", new JsonArray());
        JsonArray rows = new JsonArray();
        double nav = h.nav * 0.8;
        JsonObject first = new JsonObject();
        first.addProperty("TransactionDate", "05/01/2026");
        first.addProperty("TransactionType", "Purchase");
        first.addProperty("Amount", money(h.invested));
        first.addProperty("Units", money(h.invested / nav));
        first.addProperty("NAV", money(nav));
        rows.add(first);
        return reply(200, rows.size() + " transactions", rows);
    }

    private String rtaStatement(StubServer.Request request) {
        Map<String, String> fields = form(request.text());
        try {
            LocalDate from = LocalDate.parse(fields.get("fromdate"), DAY);
            LocalDate to = LocalDate.parse(fields.get("todate"), DAY);
            if (from.isAfter(to)) return reply(400, "From date is after to date", null);
        } catch (DateTimeParseException | NullPointerException e) {
            return reply(400, "Dates must be dd/MM/yyyy", null);
        }
        return reply(200, "The statement of folio " + fields.get("folio") + " from " + fields.get("fromdate") + " to " + fields.get("todate")
                + " will be sent to the registered e-mail", null);
    }

    private String buyMore(StubServer.Request request) {
        JsonObject body = json(request);
        Holding h = holding(text(body, "ClientCode"), text(body, "FolioNo"), text(body, "SchemeCode"));
        if (h == null) return reply(404, "No such holding", null);
        return reply(200, "Buy more " + h.name + " in folio " + h.folio + ": minimum additional purchase Rs. 1000", schemeDetails(h, false));
    }

    private String buyMoreForSwp(StubServer.Request request) {
        JsonObject body = json(request);
        Holding h = holding(text(body, "ClientCode"), text(body, "FolioNo"), text(body, "SchemeCode"));
        if (h == null) return reply(404, "No such holding", null);
        if (!h.swp.equals("Y")) return reply(400, "Withdrawals are not offered for " + h.name, null);
        return reply(200, "Success", schemeDetails(h, true));
    }

    /**
     * The scheme of a holding as the order screens read it: NAV, redemption minimum, and per
     * frequency its limits and dates (the days of the month, and the start dates of the next
     * months without and with a first order today).
     */
    JsonObject schemeDetails(Holding h, boolean withdrawals) {
        JsonObject scheme = new JsonObject();
        scheme.addProperty("SchemeCode", h.scheme);
        scheme.addProperty("SchemeName", h.name);
        scheme.addProperty("NAVValue", h.nav);
        scheme.addProperty("RedemptionAmountMinimum", 500.0);
        scheme.addProperty("MinimumPurchaseAmount", 1000);
        JsonArray frequencies = new JsonArray();
        String[][] plans = withdrawals ? new String[][]{{"Monthly", "1000", "6", "120", "1"}, {"Quarterly", "3000", "4", "40", "3"}}
                : new String[][]{{"Monthly", "500", "12", "360", "1"}};
        for (String[] plan : plans) {
            JsonObject limits = new JsonObject();
            limits.addProperty("SIPFREQUENCY", plan[0]);
            limits.addProperty("SIPMINIMUMINSTALLMENTAMOUNT", plan[1]);
            limits.addProperty("SIPMAXIMUMINSTALLMENTAMOUNT", "1000000");
            limits.addProperty("SIPMINIMUMINSTALLMENTNUMBERS", plan[2]);
            limits.addProperty("SIPMAXIMUMINSTALLMENTNUMBERS", plan[3]);
            JsonArray days = new JsonArray();
            for (String day : new String[]{"5", "15"}) {
                JsonObject dates = new JsonObject();
                dates.addProperty("SIPFREQUENCY", plan[0]);
                dates.addProperty("SIPDATES", day);
                JsonArray later = new JsonArray(), firstToday = new JsonArray();
                int step = Integer.parseInt(plan[4]);
                for (int i = 1; i <= 3; i++) {
                    LocalDate month = LocalDate.now().withDayOfMonth(1).plusMonths((long) i * step);
                    later.add(month.withDayOfMonth(Integer.parseInt(day)).format(DAY));
                    firstToday.add(month.plusMonths(step).withDayOfMonth(Integer.parseInt(day)).format(DAY));
                }
                dates.add("WithoutFirstOrderSIPDates", later);
                dates.add("FirstOrderSIPDATES", firstToday);
                days.add(dates);
            }
            JsonObject frequency = new JsonObject();
            frequency.add("SipSchemeDetails", limits);
            frequency.add("SIPFREQUENCY", days);
            frequencies.add(frequency);
        }
        scheme.add("SipSchemeDetailsLists", frequencies);
        JsonObject plan = new JsonObject();
        plan.addProperty("FIRSTORDERFLAG", "N");
        scheme.add("XsipTransaction", plan);
        return scheme;
    }

    private String instantRedemption(StubServer.Request request) {
        JsonObject body = json(request);
        Holding h = holding(text(body, "ClientCode"), text(body, "FolioNo"), text(body, "SchemeCode"));
        if (h == null) return reply(404, "No such holding", null);
        if (!h.instant.equals("Y")) return reply(400, "Instant redemption is not available for " + h.name, null);
        double limit = Math.min(50000, Math.floor(h.current() * 0.9));
        JsonObject details = new JsonObject();
        details.addProperty("MaxAmount", limit);
        return reply(200, "Instant redemption of up to Rs. " + money(limit) + " is available in folio " + h.folio, details);
    }

    private Plan findPlan(String kind, String regNo) {
        for (Plan p : plans) {
            if (p.kind.equals(kind) && p.regNo.equals(regNo)) return p;
        }
        return null;
    }

    private String cancel(StubServer.Request request, String kind) {
        JsonObject body = json(request);
        Plan p = findPlan(kind, text(body, kind + "RegNo"));
        if (p == null) return reply(404, "No " + kind + " " + text(body, kind + "RegNo"), null);
        if (p.status.equals("Cancelled")) return reply(400, kind + " " + p.regNo + " is already cancelled", null);
        if (kind.equals("SIP") && !p.cancel) return reply(400, "SIP " + p.regNo + " cannot be cancelled", null);
        p.status = "Cancelled";
        p.reason = "Cancelled by the investor";
        return reply(200, kind + " " + p.regNo + " cancelled", null);
    }

    private String pauseSip(StubServer.Request request) {
        JsonObject body = json(request);
        Plan p = null;
        if (!text(body, "SIPRegNo").isEmpty()) {
            p = findPlan("SIP", text(body, "SIPRegNo"));
        } else {
            for (Plan q : plans) {
                if (q.kind.equals("SIP") && q.status.equals("Active") && q.client.equals(text(body, "ClientCode"))
                        && q.folio.equals(text(body, "FolioNo")) && q.scheme.equals(text(body, "SchemeCode"))) {
                    p = q;
                    break;
                }
            }
        }
        if (p == null) return reply(404, "No such SIP", null);
        int n;
        try {
            n = Integer.parseInt(text(body, "NoOfInstallments"));
        } catch (NumberFormatException e) {
            return reply(400, "Number of instalments is missing", null);
        }
        if (!p.pause || !p.status.equals("Active")) return reply(400, "SIP " + p.regNo + " cannot be paused", null);
        if (n < 1 || n > p.maxPause) return reply(400, "A SIP can be paused for 1 to " + p.maxPause + " instalments", null);
        LocalDate start = LocalDate.parse(nextDate(p.day), DAY);
        p.status = "Paused";
        p.paused = n;
        p.pauseRegDate = LocalDate.now().format(DAY);
        p.pauseStart = start.format(DAY);
        p.pauseEnd = start.plusMonths(n - 1).format(DAY);
        return reply(200, "SIP " + p.regNo + " paused for " + n + " instalments from " + p.pauseStart, null);
    }

    private String sipDetails(StubServer.Request request) {
        JsonObject body = json(request);
        String client = text(body, "ClientCode"), type = text(body, "SIPType");
        JsonArray list = new JsonArray();
        for (Plan p : plans) {
            if (p.kind.equals("SIP") && p.client.equals(client) && p.status.equalsIgnoreCase(type)) {
                list.add(planJson(p, schemeName(p.scheme)));
            }
        }
        JsonObject object = new JsonObject();
        object.add("SIPList", list);
        return reply(200, list.size() + " SIPs", object);
    }

    private String mandateReport(StubServer.Request request) {
        Map<String, String> query = form(request.query);
        List<String> ids = mandates.get(query.get("clientCode"));
        if (ids == null) return reply(404, "No mandates", new JsonArray());
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject m = new JsonObject();
            m.addProperty("MandateId", id);
            m.addProperty("Status", "Approved");
            list.add(m);
        }
        return reply(200, list.size() + " mandates", list);
    }

    private String mandateShift(StubServer.Request request) {
        JsonObject body = json(request);
        Plan p = findPlan("SIP", text(body, "SIPRegNo"));
        if (p == null) return reply(404, "No such SIP", null);
        String mandate = text(body, "MandateId");
        if (!p.mandateShift) return reply(400, "The mandate of SIP " + p.regNo + " cannot be shifted", null);
        if (!mandates.get(p.client).contains(mandate)) return reply(400, "Mandate " + mandate + " is not the client's", null);
        p.mandate = mandate;
        return reply(200, "SIP " + p.regNo + " now uses mandate " + mandate, null);
    }

    private String navHistory(StubServer.Request request) {
        String scheme = text(json(request), "SchemeCode");
        Holding h = null;
        for (Holding x : holdings) {
            if (x.scheme.equals(scheme)) h = x;
        }
        if (h == null) return reply(404, "No NAV history for " + scheme, new JsonArray());
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            JsonObject nav = new JsonObject();
            nav.addProperty("NAVDate", LocalDate.now().minusDays(i).format(DAY));
            nav.addProperty("NAV", money(h.nav * (1 - 0.002 * (i - 1))));
            list.add(nav);
        }
        return reply(200, "NAV history", list);
    }

    private String familySchemeGrid(StubServer.Request request) {
        JsonObject body = json(request);
        List<String> members = families.get(text(body, "UserId"));
        if (members == null) return reply(404, "No family " + text(body, "UserId"), null);
        JsonObject reply = JsonParser.parseString(reply(200, "Success", null)).getAsJsonObject();
        if (text(body, "Operation").equals("2")) {
            String scheme = text(body, "SchemeCode");
            JsonArray details = new JsonArray();
            Holding any = null;
            for (Holding h : holdings) {
                if (!members.contains(h.client) || !h.scheme.equals(scheme)) continue;
                any = h;
                if (h.units <= 0) continue;
                JsonObject m = new JsonObject();
                m.addProperty("MemberName", clientNames.get(h.client));
                m.addProperty("Units", h.units);
                m.addProperty("TotalInvestment", h.invested);
                m.addProperty("CurrentValue", h.current());
                details.add(m);
            }
            if (any != null) {
                JsonObject scheme1 = new JsonObject();
                scheme1.addProperty("Name", any.name);
                scheme1.addProperty("SchemeCategory", any.category);
                scheme1.addProperty("NAV", any.nav);
                scheme1.addProperty("NAVDate", LocalDate.now().minusDays(1).format(DAY));
                reply.add("SchemeDetails", scheme1);
            }
            reply.add("MemberDetails", details);
            return reply.toString();
        }
        Map<String, JsonObject> summary = new LinkedHashMap<>();
        for (Holding h : holdings) {
            if (!members.contains(h.client)) continue;
            JsonObject s = summary.computeIfAbsent(h.scheme, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("Code", h.scheme);
                o.addProperty("Name", h.name);
                o.addProperty("TotalInvestment", 0.0);
                o.addProperty("CurrentValue", 0.0);
                return o;
            });
            s.addProperty("TotalInvestment", s.get("TotalInvestment").getAsDouble() + h.invested);
            s.addProperty("CurrentValue", Math.round((s.get("CurrentValue").getAsDouble() + h.current()) * 100) / 100.0);
        }
        JsonArray list = new JsonArray();
        summary.values().forEach(list::add);
        reply.add("SchemeSummary", list);
        return reply.toString();
    }
}
