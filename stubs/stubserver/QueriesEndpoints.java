package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The queries back end (part of the stub server): query types and sub-types, declaration flags,
 * sub-brokers and clients from data it holds; raised queries, their remarks and status, and the
 * uploaded files in memory. Answers use the envelope the app parses:
 * {"DataObject"|"ObjectResponse": ..., "Message": ..., "response": {"status_code", "status", "message"}}.
 */
public final class QueriesEndpoints {
    /** Staff the queries are assigned to: (AssignedToRole, AssignedToUser) 6/57. */
    static final String SUPPORT_DESK = "Ralvodex support desk";
    static final String[] STATUSES = {"Open", "In Progress", "Completed", "Closed"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    /** The app takes a file while its size in whole MB (rounded down) is 5 or less. */
    private static final long MAX_FILE = 6L * 1024 * 1024 - 1;

    /** A query type and its sub-types (SubTypeId -> name). */
    public record QueryType(int id, String name, Map<Integer, String> subTypes) {
    }

    record SubBroker(String code, String name, String rmCode, String masterCode) {
    }

    record Client(String code, String name, String subBrokerCode, String pan, String email, String phone) {
    }

    /** One raised query; its remarks oldest first. */
    public static final class Query {
        public int requestId;
        public String status = "Open";
        public String type = "", queryType = "", subQueryType = "", description = "", clientCode = "", clientName = "";
        public String subBrokerCode = "", subBrokerName = "", rmCode = "", createdBy = "", createdByCode = "";
        public String assignedTo = "", mode = "", email = "", mobile = "", raiserRole = "", attachment1 = "", attachment2 = "";
        public LocalDateTime created, modified;
        public final List<JsonObject> remarks = new ArrayList<>();
    }

    private static final List<QueryType> TYPES = List.of(
            new QueryType(12, "Transactions", Map.of(281, "Purchase not reflected", 282, "Redemption pending")),
            new QueryType(18, "Client details", Map.of(275, "Update client mobile number", 276, "Update client e-mail id",
                    280, "Update bank details")),
            new QueryType(21, "Statements", Map.of(283, "Capital gains statement", 284, "Account statement")),
            new QueryType(49, "Partner details", Map.of(277, "Update partner mobile number", 278, "Update partner e-mail id")));
    /** The query types offered (a test may withdraw one). */
    public final List<QueryType> types = new ArrayList<>(TYPES);
    final List<String> declarationFlags = List.of("Self", "Spouse", "Dependent child", "Dependent parent");
    final List<SubBroker> subBrokers = List.of(
            new SubBroker("201", "Asha Traders", "RM1", ""),
            new SubBroker("202", "Bharat Advisors", "RM1", "201"),
            new SubBroker("203", "Chetan Investments", "RM2", ""));
    final List<Client> clients = List.of(
            new Client("C1001", "Ravi Kumar", "201", "ABCPK1234F", "ravi@mail.example", "9876543210"),
            new Client("C1002", "Meera Shah", "202", "BCDPS2345G", "meera@mail.example", "9123456780"),
            new Client("C1003", "Anil Gupta", "202", "CDEPG3456H", "anil@mail.example", "9988776655"),
            new Client("C1004", "Farah Khan", "203", "DEFPK4567J", "farah@mail.example", "9090909090"));

    /** The raised queries, oldest first. */
    public final List<Query> queries = new ArrayList<>();
    /** The uploaded files, by the name they were uploaded under. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** The stub's clock: tests may set it to raise queries on other days. */
    public Supplier<LocalDateTime> clock = LocalDateTime::now;

    private final StubServer server;
    private int nextRequestId = 1001;

    /** Back to the first state: no queries, no uploads, the held types, the real clock. */
    public void reset() {
        queries.clear();
        uploads.clear();
        server.files.clear();
        types.clear();
        types.addAll(TYPES);
        clock = LocalDateTime::now;
        nextRequestId = 1001;
    }

    QueriesEndpoints(StubServer server) {
        this.server = server;
        Map<String, StubServer.Endpoint> e = server.endpoints;
        e.put("/api/GetQueryList", r -> queryList(json(r)));
        e.put("/api/GetQueryType", r -> envelope("DataObject", typesArray(), 200, "Success"));
        e.put("/api/GetQuerySubType", r -> subTypes(json(r)));
        e.put("/api/GetFlagdropdown", r -> flags());
        e.put("/api/GetSubBrokerClientList_Web", this::subBrokerClients);
        e.put("/api/RaiseQuery", r -> raise(json(r)));
        e.put("/api/UploadCentralisedQueryFile", this::upload);
        e.put("/api/GetQueriesRemarks", r -> remarks(json(r)));
        e.put("/api/GetQueryStatusList", r -> statusList(json(r)));
        e.put("/api/SaveQueries_QueryModule", r -> saveRemark(json(r)));
    }

    private static JsonObject json(StubServer.Request request) {
        return JsonParser.parseString(request.text()).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String envelope(String key, JsonElement data, int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("status_code", code);
        status.addProperty("status", code == 200 ? "Success" : "Failed");
        status.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add(key, data);
        out.addProperty("Message", message);
        out.add("response", status);
        return out.toString();
    }

    private static String result(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("Result", message);
        return envelope("ObjectResponse", result, code, message);
    }

    private JsonArray typesArray() {
        JsonArray array = new JsonArray();
        for (QueryType type : types) {
            JsonObject o = new JsonObject();
            o.addProperty("TypeId", type.id());
            o.addProperty("TypeName", type.name());
            array.add(o);
        }
        return array;
    }

    private QueryType type(int id) {
        for (QueryType type : types) if (type.id() == id) return type;
        return null;
    }

    private String subTypes(JsonObject request) {
        QueryType type = type(request.has("TypeId") ? request.get("TypeId").getAsInt() : 0);
        JsonArray array = new JsonArray();
        if (type == null) return envelope("DataObject", array, 404, "No such query type");
        type.subTypes().entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(s -> {
            JsonObject o = new JsonObject();
            o.addProperty("SubTypeId", s.getKey());
            o.addProperty("SubTypeName", s.getValue());
            array.add(o);
        });
        return envelope("DataObject", array, 200, "Success");
    }

    private String flags() {
        JsonArray array = new JsonArray();
        for (int i = 0; i < declarationFlags.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("FlagId", String.valueOf(i + 1));
            o.addProperty("Flag_name", declarationFlags.get(i));
            array.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("declarationFlags", array);
        return out.toString();
    }

    private static Map<String, String> params(StubServer.Request request) {
        Map<String, String> params = new LinkedHashMap<>();
        if (request.query == null) return params;
        for (String pair : request.query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /**
     * An RM's code gives the RM's sub-brokers and all their clients; a sub-broker's code gives it
     * (with the sub-brokers under it, for a master) and its clients. Role 2's clients go under
     * clientList_RM_Web, every other role's under clientList_Web.
     */
    private String subBrokerClients(StubServer.Request request) {
        Map<String, String> params = params(request);
        String code = params.getOrDefault("code", "");
        List<SubBroker> brokers = new ArrayList<>();
        for (SubBroker b : subBrokers) {
            if (b.rmCode().equals(code) || b.code().equals(code) || b.masterCode().equals(code)) brokers.add(b);
        }
        JsonArray brokerArray = new JsonArray();
        JsonArray clientArray = new JsonArray();
        for (SubBroker b : brokers) {
            JsonObject o = new JsonObject();
            o.addProperty("Master_Broker", subBrokers.stream().anyMatch(s -> s.masterCode().equals(b.code())));
            o.addProperty("Name", b.name());
            o.addProperty("RM_Code", b.rmCode());
            o.addProperty("SubBroker_Code", b.code());
            o.addProperty("TotalClientInvestment", 0.0);
            o.addProperty("created_by", b.rmCode());
            o.addProperty("role_id", "3");
            brokerArray.add(o);
        }
        boolean rm = brokers.stream().anyMatch(b -> b.rmCode().equals(code));
        for (Client c : clients) {
            if (c.subBrokerCode().equals(code) || (rm && brokers.stream().anyMatch(b -> b.code().equals(c.subBrokerCode())))) {
                JsonObject o = new JsonObject();
                o.addProperty("client_code", c.code());
                o.addProperty("client_name", c.name());
                o.addProperty("Sub_Broker_Code", c.subBrokerCode());
                o.addProperty("PAN", c.pan());
                o.addProperty("email", c.email());
                o.addProperty("phone_number", c.phone());
                o.addProperty("HoldingType", "Single");
                o.addProperty("ClientStatus", 1);
                o.addProperty("is_active", 1);
                o.addProperty("status", 1);
                o.addProperty("role_id", "5");
                o.addProperty("created_date", LocalDateTime.of(2024, 1, 1, 10, 0).format(TIME));
                clientArray.add(o);
            }
        }
        boolean rmRole = "2".equals(params.get("RoleId"));
        JsonObject out = new JsonObject();
        out.add("clientList_Web", rmRole ? new JsonArray() : clientArray);
        out.add("subBrokerList_Web", brokerArray);
        out.add("clientList_RM_Web", rmRole ? clientArray : new JsonArray());
        return out.toString();
    }

    private String nameOf(String code) {
        for (Client c : clients) if (c.code().equals(code)) return c.name();
        for (SubBroker b : subBrokers) if (b.code().equals(code)) return b.name();
        return code;
    }

    /** Keeps a file under its name and serves it back; returns the URL it is served at. */
    public String keep(String name, byte[] content) {
        uploads.put(name, content);
        server.files.put("/QueryFiles/" + name, content);
        return fileUrl(name);
    }

    private String fileUrl(String name) {
        return name == null || name.isEmpty() || !uploads.containsKey(name) ? "" : server.url() + "/QueryFiles/" + name;
    }

    private String raise(JsonObject c) {
        QueryType type = type(c.has("CallTypeId") ? c.get("CallTypeId").getAsInt() : 0);
        if (type == null) return result(400, "Please choose the type of query");
        String subType = type.subTypes().get(Integer.parseInt(text(c, "CallSubTypeId").isEmpty() ? "0" : text(c, "CallSubTypeId")));
        if (subType == null) return result(400, "Please choose the sub-type of query");
        if (text(c, "Description").trim().isEmpty()) return result(400, "Please write your query");
        Query q = new Query();
        q.requestId = nextRequestId++;
        q.type = text(c, "Type");
        q.queryType = type.name();
        q.subQueryType = subType;
        q.description = text(c, "Description");
        q.clientCode = text(c, "ClientCode");
        q.clientName = q.clientCode.isEmpty() ? "" : nameOf(q.clientCode);
        q.subBrokerCode = text(c, "SubBrokerCode");
        if (q.subBrokerCode.isEmpty()) {
            for (Client client : clients) if (client.code().equals(q.clientCode)) q.subBrokerCode = client.subBrokerCode();
        }
        q.subBrokerName = q.subBrokerCode.isEmpty() ? "" : nameOf(q.subBrokerCode);
        q.rmCode = text(c, "RMCode");
        q.createdByCode = text(c, "CreatedBy");
        q.createdBy = nameOf(q.createdByCode);
        q.assignedTo = text(c, "AssignedToRole").equals("12") ? nameOf(text(c, "AssignedToUser")) : SUPPORT_DESK;
        q.mode = text(c, "Source");
        q.email = text(c, "EmailId");
        q.mobile = text(c, "Mobile");
        q.raiserRole = text(c, "QueryRaiserRole");
        q.attachment1 = fileUrl(text(c, "FileUpload1"));
        q.attachment2 = fileUrl(text(c, "FileUpload2"));
        q.created = q.modified = clock.get();
        queries.add(q);
        return result(200, "Your query has been raised. Its request id is " + q.requestId + ".");
    }

    /** The queries a login may see: raised by its code, or about its client, sub-broker or RM. */
    private boolean visible(Query q, String code, String role) {
        if (code.isEmpty()) return false;
        if (q.createdByCode.equals(code)) return true;
        return switch (role) {
            case "2" -> q.rmCode.equals(code) || subBrokers.stream().anyMatch(b -> b.code().equals(q.subBrokerCode) && b.rmCode().equals(code));
            case "3", "4" -> q.subBrokerCode.equals(code);
            default -> q.clientCode.equals(code);
        };
    }

    private JsonObject row(Query q) {
        JsonObject o = new JsonObject();
        o.addProperty("RequestId", q.requestId);
        o.addProperty("AssignedTo", q.assignedTo);
        o.addProperty("Attachment1", q.attachment1);
        o.addProperty("Attachment2", q.attachment2);
        o.addProperty("ClientCode", q.clientCode);
        o.addProperty("ClientName", q.clientName);
        o.addProperty("CreatedBy", q.createdBy);
        o.addProperty("CreatedByCode", q.createdByCode);
        o.addProperty("CreatedDate", q.created.format(TIME));
        o.addProperty("ModifiedDate", q.modified.format(TIME));
        o.addProperty("Mode", q.mode);
        o.addProperty("Query", q.description);
        o.addProperty("QueryType", q.queryType);
        o.addProperty("SubQueryType", q.subQueryType);
        o.addProperty("Status", q.status);
        o.addProperty("Type", q.type);
        o.addProperty("EmailId", q.email);
        o.addProperty("Mobile", q.mobile);
        o.addProperty("QueryRaiserRole", q.raiserRole);
        o.addProperty("SubBrokerCode", q.subBrokerCode);
        o.addProperty("SubBrokerName", q.subBrokerName);
        return o;
    }

    /** The login's queries by status, each status grouped by the day they last changed, newest first. */
    private String queryList(JsonObject request) {
        String code = text(request, "Code");
        String role = text(request, "RoleId");
        String search = text(request, "SearchKey").toLowerCase(Locale.ROOT);
        JsonObject groups = new JsonObject();
        for (String status : STATUSES) {
            Map<String, JsonArray> byDay = new LinkedHashMap<>();
            queries.stream()
                    .filter(q -> q.status.equals(status) && visible(q, code, role))
                    .filter(q -> search.isEmpty() || q.description.toLowerCase(Locale.ROOT).contains(search)
                            || String.valueOf(q.requestId).contains(search))
                    .sorted((a, b) -> b.modified.compareTo(a.modified))
                    .forEach(q -> byDay.computeIfAbsent(q.modified.format(DAY), d -> new JsonArray()).add(row(q)));
            JsonArray group = new JsonArray();
            byDay.forEach((day, rows) -> {
                JsonObject o = new JsonObject();
                o.addProperty("ModifiedDate", day);
                o.add("Grpquerieslist", rows);
                group.add(o);
            });
            groups.add("Grp" + status.replace(" ", "") + "Queries", group);
        }
        return envelope("ObjectResponse", groups, 200, "Success");
    }

    private Query find(String requestId) {
        for (Query q : queries) if (String.valueOf(q.requestId).equals(requestId)) return q;
        return null;
    }

    private String remarks(JsonObject request) {
        Query q = find(text(request, "RequestId"));
        JsonArray array = new JsonArray();
        if (q == null) return envelope("DataObject", array, 404, "No such query");
        q.remarks.forEach(array::add);
        return envelope("DataObject", array, 200, "Success");
    }

    /** The statuses a query can move to: every status but the one it has. */
    private String statusList(JsonObject request) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < STATUSES.length; i++) {
            if (STATUSES[i].equalsIgnoreCase(text(request, "Status"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("StatusId", String.valueOf(i + 1));
            o.addProperty("StatusName", STATUSES[i]);
            array.add(o);
        }
        return envelope("DataObject", array, 200, "Success");
    }

    private String saveRemark(JsonObject request) {
        Query q = find(text(request, "RequestId"));
        if (q == null) return result(404, "No such query");
        int status = request.has("Status") ? request.get("Status").getAsInt() : 0;
        if (status < 1 || status > STATUSES.length) return result(400, "Please choose a status");
        if (text(request, "Remark").trim().isEmpty()) return result(400, "Please write a remark");
        JsonObject remark = new JsonObject();
        q.modified = clock.get();
        remark.addProperty("RemarkDate", q.modified.format(TIME));
        remark.addProperty("RemarkBy", nameOf(text(request, "Code")));
        remark.addProperty("Remark", text(request, "Remark"));
        remark.addProperty("Attachment", fileUrl(text(request, "FileName1")));
        remark.addProperty("Attachment2", fileUrl(text(request, "FileName2")));
        q.remarks.add(remark);
        q.status = STATUSES[status - 1];
        return result(200, "Query " + q.requestId + " is now " + q.status + ".");
    }

    /** One multipart file: kept under its file name and served back at /QueryFiles/<name>. */
    private String upload(StubServer.Request request) {
        String contentType = request.headers.getOrDefault("Content-Type", List.of("")).get(0);
        int b = contentType.indexOf("boundary=");
        JsonObject out = new JsonObject();
        if (b < 0) return status(out, 400, "No file was sent");
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int f = headers.indexOf("filename=\"");
            if (f >= 0) {
                String name = headers.substring(f + 10, headers.indexOf('"', f + 10));
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                if (content.length > MAX_FILE) return status(out, 400, "The file must not be larger than 5 MB");
                keep(name, content);
                return status(out, 200, "File uploaded");
            }
            start = next;
        }
        return status(out, 400, "No file was sent");
    }

    private static String status(JsonObject out, int code, String message) {
        out.addProperty("status_code", code);
        out.addProperty("status", code == 200 ? "Success" : "Failed");
        out.addProperty("message", message);
        return new Gson().toJson(out);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
