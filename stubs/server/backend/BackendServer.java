/*
 * Stand-in for the app's backend, which cannot be had here: a JDK HttpServer speaking the API of
 * the app's service/ApiService.java. Its state lives in memory, loaded from a seed JSON file, and every
 * answer is computed from that state. Images are served from the "images" folder beside the seed.
 *
 * Run: java backend.BackendServer <seed.json> [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BackendServer {

    private static final Gson GSON = new Gson();

    private final JsonObject state;
    private final File imagesDir;
    private HttpServer server;

    /** A refusal: answered with its HTTP code and {"message": ...}. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public BackendServer(String seedJson, File seedDir) {
        state = GSON.fromJson(seedJson, JsonObject.class);
        for (String list : new String[]{"classes", "signups", "attendance", "paymentMethods", "payments", "ranks", "courses"}) {
            if (!state.has(list)) {
                state.add(list, new JsonArray());
            }
        }
        imagesDir = new File(seedDir, "images");
    }

    public static void main(String[] args) throws IOException {
        File seed = new File(args[0]);
        BackendServer backend = new BackendServer(new String(Files.readAllBytes(seed.toPath()),
                StandardCharsets.UTF_8), seed.getAbsoluteFile().getParentFile());
        int port = backend.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Backend listening on http://localhost:" + port + "/");
    }

    /**
     * @param port the port, 0 for a free one
     * @return the port listened on
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The state, as it stands now. */
    public JsonObject state() {
        return state;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String route = exchange.getRequestMethod() + " " + String.join("/", path).replaceAll("(?<=/)\\d+(?=/|$)", "*");
        try {
            if (route.startsWith("GET images/")) {
                File image = new File(imagesDir, path[1]);
                if (!image.isFile()) {
                    throw new Refusal(404, "No image " + path[1]);
                }
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                return;
            }
            JsonElement answer = answer(route, path, body, exchange.getRequestHeaders().getFirst("Host"));
            if (answer == null) {
                send(exchange, 204, null, new byte[0]);
            } else {
                send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refusal refusal) {
            JsonObject error = new JsonObject();
            error.addProperty("message", refusal.getMessage());
            send(exchange, refusal.code, "application/json", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(String route, String[] path, JsonObject body, String host) throws Refusal {
        JsonObject user = state.getAsJsonObject("user");
        if (user == null) {
            throw new Refusal(401, "No user is signed in");
        }
        switch (route) {
            case "GET user":
                JsonObject answer = user.deepCopy();
                String background = user.has("curriculumBackground") ? user.get("curriculumBackground").getAsString() : "";
                if (!background.isEmpty() && !background.contains("://")) {
                    answer.addProperty("curriculumBackground", "http://" + host + "/" + background);
                }
                return answer;
            case "GET classes":
                JsonArray classes = new JsonArray();
                for (JsonElement element : state.getAsJsonArray("classes")) {
                    JsonObject schedule = element.getAsJsonObject().deepCopy();
                    schedule.add("fullDates", fullDates(schedule));
                    classes.add(schedule);
                }
                return list(classes);
            case "POST classes/signup":
                return signUp(body, user);
            case "GET myclasses":
                JsonArray myClasses = new JsonArray();
                for (JsonElement element : state.getAsJsonArray("signups")) {
                    JsonObject signup = element.getAsJsonObject();
                    if (isOf(signup, user)) {
                        JsonObject schedule = find("classRosterID", signup.get("classRosterID").getAsLong(), "classes");
                        JsonObject myClass = signup.deepCopy();
                        myClass.remove("contactID");
                        for (String field : new String[]{"classType", "timeStart", "timeEnd"}) {
                            myClass.add(field, schedule.get(field));
                        }
                        myClasses.add(myClass);
                    }
                }
                return list(myClasses);
            case "DELETE myclasses/*":
                JsonObject removed = find("classRosterAttendeeID", Long.parseLong(path[1]), "signups");
                if (!isOf(removed, user)) {
                    throw new Refusal(404, "Class not found");
                }
                state.getAsJsonArray("signups").remove(removed);
                return new JsonObject();
            case "POST myclasses/*/checkin":
                JsonObject signup = userSignup(Long.parseLong(path[1]), user);
                JsonObject checkedIn = new JsonObject();
                checkedIn.addProperty("message", "Checked in to "
                        + find("classRosterID", Long.parseLong(path[1]), "classes").get("classType").getAsString()
                        + " on " + signup.get("date").getAsString());
                return checkedIn;
            case "POST attendance":
                long classRosterID = body.get("classRosterID").getAsLong();
                userSignup(classRosterID, user);
                JsonObject attendance = new JsonObject();
                attendance.addProperty("classRosterID", classRosterID);
                attendance.add("contactID", user.get("contactID"));
                attendance.addProperty("date", format(Calendar.getInstance()));
                state.getAsJsonArray("attendance").add(attendance);
                return new JsonObject();
            case "GET checkin":
                JsonObject barcode = new JsonObject();
                barcode.addProperty("barcode", String.format(Locale.US, "%08d", user.get("contactID").getAsLong()));
                return barcode;
            case "GET payment/gateway":
                return state.get("gateway");
            case "POST payment/methods":
                if (body == null || !body.has("cardID")) {
                    throw new Refusal(400, "cardID is required");
                }
                state.getAsJsonArray("paymentMethods").add(body);
                return new JsonObject();
            case "GET payment/history":
                return list(state.getAsJsonArray("payments"));
            case "GET ranks":
                return list(state.getAsJsonArray("ranks"));
            case "GET curriculum":
                return list(summaries(state.getAsJsonArray("courses"), "modules"));
            case "GET curriculum/*/modules":
                return list(summaries(find("courseID", Long.parseLong(path[1]), "courses")
                        .getAsJsonArray("modules"), "lessons"));
            case "GET modules/*/lessons":
                return list(find("moduleID", Long.parseLong(path[1]), "courses", "modules").getAsJsonArray("lessons"));
            case "GET lessons/*":
                return find("lessonID", Long.parseLong(path[1]), "courses", "modules", "lessons");
            default:
                throw new Refusal(404, "Not found: " + route);
        }
    }

    /**
     * Signs the user up for a class on a date that falls on the class weekday and is not full.
     */
    private JsonElement signUp(JsonObject body, JsonObject user) throws Refusal {
        JsonObject schedule = find("classRosterID", body.get("classRosterID").getAsLong(), "classes");
        String date = body.get("date").getAsString();
        Calendar day = Calendar.getInstance();
        try {
            SimpleDateFormat parser = new SimpleDateFormat("M/d/yyyy", Locale.US);
            parser.setLenient(false);
            day.setTime(parser.parse(date));
        } catch (ParseException e) {
            throw new Refusal(400, "Invalid date " + date);
        }
        date = format(day);
        String dayName = day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
        if (!dayName.equals(schedule.get("dayName").getAsString())) {
            throw new Refusal(400, date + " is a " + dayName + ", the class is on " + schedule.get("dayName").getAsString());
        }
        for (JsonElement element : state.getAsJsonArray("signups")) {
            JsonObject signup = element.getAsJsonObject();
            if (signup.get("classRosterID").equals(schedule.get("classRosterID")) && signup.get("date").getAsString().equals(date) && isOf(signup, user)) {
                throw new Refusal(409, "You are already signed up for this class on " + date);
            }
        }
        if (fullDates(schedule).contains(new JsonPrimitive(date))) {
            throw new Refusal(409, "The class is full on " + date);
        }
        long nextID = 1;
        for (JsonElement element : state.getAsJsonArray("signups")) {
            nextID = Math.max(nextID, element.getAsJsonObject().get("classRosterAttendeeID").getAsLong() + 1);
        }
        JsonObject signup = new JsonObject();
        signup.addProperty("classRosterAttendeeID", nextID);
        signup.add("classRosterID", schedule.get("classRosterID"));
        signup.add("contactID", user.get("contactID"));
        signup.addProperty("date", date);
        state.getAsJsonArray("signups").add(signup);
        return new JsonObject();
    }

    /** Dates (MM/dd/yyyy) on which the sign-ups of a class reach its capacity. */
    private JsonArray fullDates(JsonObject schedule) {
        JsonArray full = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("signups")) {
            JsonElement date = element.getAsJsonObject().get("date");
            int count = 0;
            for (JsonElement other : state.getAsJsonArray("signups")) {
                if (other.getAsJsonObject().get("classRosterID").equals(schedule.get("classRosterID"))
                        && other.getAsJsonObject().get("date").equals(date)) {
                    count++;
                }
            }
            if (count >= schedule.get("capacity").getAsInt() && !full.contains(date)) {
                full.add(date);
            }
        }
        return full;
    }

    private JsonObject userSignup(long classRosterID, JsonObject user) throws Refusal {
        for (JsonElement element : state.getAsJsonArray("signups")) {
            JsonObject signup = element.getAsJsonObject();
            if (signup.get("classRosterID").getAsLong() == classRosterID && isOf(signup, user)) {
                return signup;
            }
        }
        throw new Refusal(400, "You are not signed up for this class");
    }

    private static boolean isOf(JsonObject record, JsonObject user) {
        return record.get("contactID").equals(user.get("contactID"));
    }

    /**
     * @param lists the path of nested lists to search, from the state down
     */
    private JsonObject find(String idField, long id, String... lists) throws Refusal {
        JsonArray items = state.getAsJsonArray(lists[0]);
        for (int i = 1; i < lists.length; i++) {
            JsonArray children = new JsonArray();
            for (JsonElement item : items) {
                children.addAll(item.getAsJsonObject().getAsJsonArray(lists[i]));
            }
            items = children;
        }
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(idField).getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal(404, "No " + idField + " " + id);
    }

    /** Items of a list without their nested child list. */
    private static JsonArray summaries(JsonArray items, String childList) {
        JsonArray summaries = new JsonArray();
        for (JsonElement item : items) {
            JsonObject summary = item.getAsJsonObject().deepCopy();
            summary.remove(childList);
            summaries.add(summary);
        }
        return summaries;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        return list;
    }

    private static String format(Calendar day) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day.getTime());
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
