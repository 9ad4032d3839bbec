/*
 * Stub server: a stand-in for the app's backend, which can't be had. A small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) that serves the paths of the app's Retrofit interfaces
 * (app.api.LoginApi, UserApi, GymsApi, CheckInApi; api.DeviceApi, ApiService, ResetPasswordApi;
 * settingsapi.SettingsApi; app.profile.network.ProfileApi) with the JSON names of the app's models.
 * It works on in-memory state seeded from stubs/server/data/*.json: it checks credentials, issues and
 * checks bearer tokens, filters gyms by distance, checks check-ins, sends (logs) and confirms PINs,
 * updates profiles, passwords and avatars, and serves the images it lists (generated PNGs, uploads).
 *
 * Start: StubServer.start(port) (0 = a free port), stop(), reset() back to the seed state;
 * or `java stubserver.StubServer [port] [data dir]` (port also -Dstubserver.port, data dir
 * -Dstubserver.data; defaults 18080, the app's base_url, and stubs/server/data).
 */
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

@SuppressWarnings("unchecked")
public final class StubServer {
    public static final int DEFAULT_PORT = 18080;
    /** The check-in lookup answers the gyms within this distance of the given position. */
    public static final double CHECK_IN_RADIUS_KM = 1.0;
    public static final Duration TOKEN_LIFETIME = Duration.ofHours(1);

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final Pattern GYM = Pattern.compile("api/v3/gyms/([^/]+)");
    private static final Pattern GET_PIN = Pattern.compile("api/v3/sms/get-pin/([^/]+)");
    private static final Pattern CONFIRM_PIN = Pattern.compile("api/v3/sms/confirm-pin/([^/]+)/([^/]+)");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{6,15}");

    private final HttpServer http;
    private final File dataDir;
    private final SecureRandom random = new SecureRandom();
    /** The live state: the top-level keys of the seed files (members, gyms, disciplines, cities, country_codes, contact, settings, min_versions, documents). */
    public final Map<String, Object> db = new LinkedHashMap<>();
    /** bearer token -> [member id, expiry] */
    private final Map<String, Object[]> sessions = new HashMap<>();
    /** "member id phone" -> PIN sent */
    public final Map<String, String> pins = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The check-ins granted so far (member id, gym uuid, device id, entry time). */
    public final List<Map<String, Object>> checkIns = new ArrayList<>();

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + baseUrl() + " with data from " + dataDir);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", DEFAULT_PORT);
        if (args.length > 1) start(port, new File(args[1])); else start(port);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Back to the seed files: drops tokens, PINs, uploads, check-ins and every change. */
    public synchronized void reset() throws IOException {
        db.clear();
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no seed data in " + dataDir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) db.putAll((Map<String, Object>) normalize(JSON.fromJson(Files.readString(f.toPath()))));
        sessions.clear();
        pins.clear();
        uploads.clear();
        checkIns.clear();
    }

    /** Lets every token issued so far expire (they can still be refreshed). */
    public synchronized void expireTokens() {
        for (Object[] s : sessions.values()) s[1] = Instant.now().minusSeconds(1);
    }

    /** The first record of the list db[list] whose key equals value (case-insensitive, as text), or null. */
    public synchronized Map<String, Object> find(String list, String key, Object value) {
        if (value == null) return null;
        for (Object o : (List<Object>) db.get(list)) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (String.valueOf(r.get(key)).equalsIgnoreCase(String.valueOf(value))) return r;
        }
        return null;
    }

    // ---- HTTP ----

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Req {
        String method, path, bearer;
        Map<String, String> params = new HashMap<>();
        List<String[]> partNames = new ArrayList<>();
        List<byte[]> partData = new ArrayList<>();
    }

    private void handle(HttpExchange ex) {
        int code = 200;
        try {
            byte[] body;
            String type = "application/json; charset=utf-8";
            try {
                Req r = read(ex);
                Object out;
                synchronized (this) {
                    out = route(r);
                }
                if (out instanceof byte[]) {
                    body = (byte[]) out;
                    type = r.path.endsWith(".html") ? "text/html; charset=utf-8" : r.path.endsWith(".jpg") || r.path.endsWith(".jpeg") ? "image/jpeg" : "image/png";
                } else {
                    body = JSON.toJson(external(out)).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Fail f) {
                code = f.code;
                body = error(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                body = error(500, "Server error: " + e);
            }
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
        } catch (IOException e) {
            log("I/O error: " + e);
        } finally {
            ex.close();
        }
    }

    /** The body the app's ErrorResponse parses. */
    private static byte[] error(int code, String message) {
        return JSON.toJson(map("errors", List.of(map("message", message, "status_code", (long) code)))).getBytes(StandardCharsets.UTF_8);
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.bearer = auth.substring(7).trim();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (body.length == 0) {
            return r;
        } else if (type.startsWith("multipart/") || text.startsWith("--")) {
            parseMultipart(body, type, r);
        } else if (text.trim().startsWith("{")) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) normalize(JSON.fromJson(text))).entrySet())
                r.params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        } else {
            parseForm(text, r.params);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        String boundary = b >= 0 ? type.substring(b + 9).replace("\"", "") : new String(body, StandardCharsets.ISO_8859_1).split("\r\n", 2)[0].substring(2);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2; // past the CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            r.partNames.add(new String[]{name.find() ? name.group(1) : "", file.find() ? file.group(1) : null});
            r.partData.add(Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)));
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Object route(Req r) {
        String p = r.path;
        Matcher m;
        if (r.method.equals("GET")) {
            if (p.startsWith("images/")) return png(p, 240);
            if (p.startsWith("uploads/member/")) return avatar(p.substring(p.lastIndexOf('/') + 1));
            if (p.startsWith("documents/")) return document(p.substring("documents/".length()));
            if ((m = GET_PIN.matcher(p)).matches()) return requestPin(r, m.group(1));
            if ((m = CONFIRM_PIN.matcher(p)).matches()) return confirmPin(r, m.group(1), m.group(2));
            if ((m = GYM.matcher(p)).matches()) return gym(m.group(1));
        }
        switch (r.method + " " + p) {
            case "POST api/v3/auth/login": return login(r);
            case "POST api/v3/auth/google-login": return googleLogin(r);
            case "GET api/v3/auth/user": return userJson(auth(r), r.bearer);
            case "POST api/v3/auth/refresh-token": return refresh(r);
            case "GET api/v3/settings": return map("settings", db.get("settings"));
            case "GET api/v3/min-versions": return map("min_versions", find("min_versions", "os", r.params.getOrDefault("os", "android")));
            case "POST api/v3/devices/register": return registerDevice(r);
            case "GET api/v3/gyms": return gyms();
            case "GET api/v3/disciplines": return map("disciplines", db.get("disciplines"));
            case "GET api/v3/check-in/gyms": return nearbyGyms(r);
            case "POST api/v3/check-in": return checkIn(r);
            case "POST api/v3/auth/password/reset": return resetByEmail(r);
            case "POST api/v3/auth/password/reset-card": return resetByCard(r);
            case "POST api/v3/auth/password/update": return changePassword(r);
            case "POST api/v3/dashboard/profile": return updateProfile(r);
            case "POST api/v3/dashboard/profile/update-avatar": return uploadAvatar(r);
            case "GET api/v3/contact": return db.get("contact");
            case "GET api/v3/country-codes": return map("country_codes", db.get("country_codes"));
            case "GET api/v3/cities": return map("cities", db.get("cities"));
            default: throw new Fail(404, "Not found: " + r.method + " /" + p);
        }
    }

    // ---- sign-in and tokens ----

    private Map<String, Object> auth(Req r) {
        Object[] s = r.bearer == null ? null : sessions.get(r.bearer);
        if (s == null) throw new Fail(401, "Not signed in");
        if (Instant.now().isAfter((Instant) s[1])) throw new Fail(401, "The session expired");
        Map<String, Object> member = find("members", "id_member", s[0]);
        if (member == null) throw new Fail(401, "Not signed in");
        return member;
    }

    private String issueToken(Map<String, Object> member) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, new Object[]{member.get("id_member"), Instant.now().plus(TOKEN_LIFETIME)});
        return token;
    }

    private Object login(Req r) {
        Map<String, Object> member = find("members", "email", r.params.get("email"));
        String password;
        try {
            // the app sends Base64 of the UTF-8 password (with a trailing newline)
            password = new String(Base64.getMimeDecoder().decode(r.params.getOrDefault("password", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            password = null;
        }
        if (member == null || !String.valueOf(member.get("password")).equals(password))
            throw new Fail(422, "Wrong email or password");
        return userJson(member, issueToken(member));
    }

    private Object googleLogin(Req r) {
        Map<String, Object> member = find("members", "email", r.params.get("email"));
        String googleId = r.params.get("google_id");
        if (member == null || googleId == null || googleId.isEmpty()) throw new Fail(422, "No member has this Google account");
        Object known = member.get("google_id");
        if (known != null && !known.equals(googleId)) throw new Fail(422, "Another Google account is linked to this member");
        member.put("google_id", googleId);
        return userJson(member, issueToken(member));
    }

    private Object refresh(Req r) {
        Object[] s = r.bearer == null ? null : sessions.remove(r.bearer);
        if (s == null) throw new Fail(401, "Unknown token");
        return map("token", issueToken(find("members", "id_member", s[0])));
    }

    private Object userJson(Map<String, Object> m, String token) {
        Map<String, Object> member = new LinkedHashMap<>();
        for (String k : new String[]{"card", "uuid", "avatar", "balance", "dob", "email", "expire_date", "first_name", "last_name",
                "phone_number", "phone_number_main", "country_prefix", "country_iso2", "referral", "is_mobile_valid", "street", "postcode", "number", "city"})
            member.put(k, m.get(k));
        // the app keeps the check-in token Base64-encoded
        member.put("token", Base64.getEncoder().encodeToString(String.valueOf(m.get("checkin_token")).getBytes(StandardCharsets.UTF_8)));
        LocalDate expires = LocalDate.parse(String.valueOf(m.get("expire_date")));
        member.put("remaining", Math.max(0L, ChronoUnit.DAYS.between(LocalDate.now(), expires)));
        return map("id_member", m.get("id_member"), "jwt_token", token, "is_first_time", m.get("is_first_time"), "member", member);
    }

    private Object registerDevice(Req r) {
        Map<String, Object> member = auth(r);
        String uuid = r.params.get("uuid");
        if (uuid == null || uuid.isEmpty() || r.params.get("os") == null) throw new Fail(422, "The device id and os are required");
        List<Object> devices = (List<Object>) member.computeIfAbsent("devices", k -> new ArrayList<>());
        if (!devices.contains(uuid)) devices.add(uuid);
        return map("message", "Device registered");
    }

    // ---- gyms and check-in ----

    private static Map<String, Object> gymJson(Map<String, Object> g) {
        Map<String, Object> out = new LinkedHashMap<>(g);
        out.remove("activities");
        out.remove("comments");
        return out;
    }

    private Object gyms() {
        List<Object> out = new ArrayList<>();
        for (Object g : (List<Object>) db.get("gyms")) out.add(gymJson((Map<String, Object>) g));
        return map("gyms", out);
    }

    private Object gym(String slug) {
        Map<String, Object> g = find("gyms", "slug", slug);
        if (g == null) throw new Fail(404, "No gym " + slug);
        return map("basic_info", gymJson(g), "activities", g.get("activities"), "comments", g.get("comments"));
    }

    private Object nearbyGyms(Req r) {
        auth(r);
        double lat, lng;
        try {
            lat = Double.parseDouble(r.params.get("lat"));
            lng = Double.parseDouble(r.params.get("lng"));
        } catch (RuntimeException e) {
            throw new Fail(422, "lat and lng are required");
        }
        List<Map<String, Object>> near = new ArrayList<>();
        for (Object o : (List<Object>) db.get("gyms")) {
            Map<String, Object> g = (Map<String, Object>) o;
            if (!(g.get("lat") instanceof Number) || !(g.get("lng") instanceof Number)) continue;
            double km = distanceKm(lat, lng, ((Number) g.get("lat")).doubleValue(), ((Number) g.get("lng")).doubleValue());
            if (km > CHECK_IN_RADIUS_KM) continue;
            Map<String, Object> out = gymJson(g);
            out.put("distance", Math.round(km * 1000) / 1000.0);
            near.add(out);
        }
        near.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        return map("gyms", near);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object checkIn(Req r) {
        Map<String, Object> me = auth(r);
        Map<String, Object> member = find("members", "checkin_token", r.params.get("token"));
        Map<String, Object> gym = find("gyms", "entity_uuid", r.params.get("entity_uuid"));
        if (member == null) return checkInAnswer(false, false, null, null, null, "Unknown membership");
        if (member != me) return checkInAnswer(false, false, null, null, null, "This membership belongs to another member");
        if (gym == null) return checkInAnswer(false, false, null, null, null, "Unknown gym");
        List<Object> devices = (List<Object>) member.getOrDefault("devices", List.of());
        if (!devices.contains(r.params.get("device_id"))) return checkInAnswer(false, false, null, null, null, "This device is not registered");
        String gymName = (String) gym.get("name");
        if (LocalDate.parse(String.valueOf(member.get("expire_date"))).isBefore(LocalDate.now()))
            return checkInAnswer(true, false, gymName, member, null, "The membership expired on " + member.get("expire_date"));
        long balance = ((Number) member.get("balance")).longValue();
        if (balance <= 0) return checkInAnswer(true, false, gymName, member, null, "No visits left");
        member.put("balance", balance - 1);
        String entryTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        checkIns.add(map("id_member", member.get("id_member"), "entity_uuid", gym.get("entity_uuid"), "device_id", r.params.get("device_id"), "entry_time", entryTime));
        return checkInAnswer(true, true, gymName, member, entryTime, "Access granted");
    }

    private static Object checkInAnswer(boolean status, boolean access, String entity, Map<String, Object> m, String entryTime, String message) {
        Map<String, Object> member = m == null ? null : map("balance", m.get("balance"), "dob", m.get("dob") == null ? "" : m.get("dob"),
                "expire_date", m.get("expire_date"), "first_name", m.get("first_name"), "last_name", m.get("last_name"),
                "image_file_name", m.get("avatar") == null ? "" : m.get("avatar"), "is_vip", Boolean.TRUE.equals(m.get("is_vip")));
        return map("entity", entity, "has_access", access, "member", member, "entry_time", entryTime, "message", message, "status", status);
    }

    // ---- password reset, profile, phone, avatar ----

    private static String mask(String email) {
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "*".repeat(at - 1) + email.substring(at);
    }

    private Object resetAnswer(Map<String, Object> member, String message) {
        String email = String.valueOf(member.get("email"));
        Map<String, Object> hq = (Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) db.get("contact")).get("contact_info")).get("headquarters");
        return map("message", message, "mask_mail", mask(email), "phone", hq.get("phone"), "plain_mail", email);
    }

    private Object resetByEmail(Req r) {
        Map<String, Object> member = find("members", "email", r.params.get("email"));
        if (member == null) throw new Fail(404, "No member has this email address");
        String code = String.format("%06d", random.nextInt(1_000_000));
        member.put("reset_code", code);
        log("password reset mail to " + member.get("email") + ": code " + code);
        return resetAnswer(member, "We sent the password reset instructions to " + mask(String.valueOf(member.get("email"))));
    }

    private Object resetByCard(Req r) {
        Map<String, Object> member = find("members", "card", r.params.get("card_number"));
        if (member == null) throw new Fail(404, "No member has this card number");
        return resetAnswer(member, "The card belongs to " + mask(String.valueOf(member.get("email"))));
    }

    private Object changePassword(Req r) {
        Map<String, Object> member = auth(r);
        String newPassword = r.params.get("new_password");
        if (!String.valueOf(member.get("password")).equals(r.params.get("old_password"))) throw new Fail(422, "The old password is wrong");
        if (newPassword == null || newPassword.length() < 6) throw new Fail(422, "The new password needs at least 6 characters");
        member.put("password", newPassword);
        member.put("is_first_time", false);
        return map("message", "Password changed");
    }

    private Object updateProfile(Req r) {
        Map<String, Object> member = auth(r);
        Map<String, String> p = r.params;
        String email = p.get("email");
        if (isBlank(p.get("first_name")) || isBlank(p.get("last_name"))) throw new Fail(422, "First and last name are required");
        if (email == null || !email.contains("@")) throw new Fail(422, "The email address is not valid");
        Map<String, Object> owner = find("members", "email", email);
        if (owner != null && owner != member) throw new Fail(422, "The email address is taken");
        long city = p.get("city") == null ? 0 : (long) Double.parseDouble(p.get("city"));
        if (city != 0 && find("cities", "id", city) == null) throw new Fail(422, "Unknown city");
        String phone = isBlank(p.get("phone_number")) ? null : p.get("phone_number");
        if (phone != null && !phone.equals(member.get("phone_number"))) member.put("is_mobile_valid", false);
        member.put("phone_number", phone);
        member.put("first_name", p.get("first_name"));
        member.put("last_name", p.get("last_name"));
        member.put("email", email);
        member.put("city", city == 0 ? null : city);
        return map("message", "Profile updated");
    }

    private Object requestPin(Req r, String phone) {
        Map<String, Object> member = auth(r);
        if (!PHONE.matcher(phone).matches()) throw new Fail(422, "The phone number is not valid");
        String pin = String.format("%05d", random.nextInt(100_000));
        pins.put(member.get("id_member") + " " + phone, pin);
        log("SMS to " + phone + ": PIN " + pin);
        return map("message", "We sent a PIN to " + phone);
    }

    private Object confirmPin(Req r, String pin, String phone) {
        Map<String, Object> member = auth(r);
        String key = member.get("id_member") + " " + phone;
        if (!pin.equals(pins.get(key))) throw new Fail(422, "The PIN is wrong");
        pins.remove(key);
        member.put("phone_number", phone);
        for (Object code : (List<Object>) db.get("country_codes"))
            if (phone.startsWith((String) code)) {
                member.put("country_prefix", code);
                member.put("phone_number_main", phone.substring(((String) code).length()));
            }
        member.put("is_mobile_valid", true);
        return map("message", "The phone number is confirmed");
    }

    private Object uploadAvatar(Req r) {
        Map<String, Object> member = auth(r);
        for (int i = 0; i < r.partNames.size(); i++) {
            String[] names = r.partNames.get(i);
            byte[] data = r.partData.get(i);
            if (names[1] == null || data.length == 0) continue;
            String ext = names[1].contains(".") ? names[1].substring(names[1].lastIndexOf('.')).toLowerCase() : ".jpg";
            String name = member.get("id_member") + "-" + (uploads.size() + 1) + ext;
            uploads.put(name, data);
            member.put("avatar", name);
            return map("image_name", name);
        }
        throw new Fail(422, "No image was sent (multipart part avatarFile)");
    }

    private Object avatar(String name) {
        if (uploads.containsKey(name)) return uploads.get(name);
        if (find("members", "avatar", name) == null) throw new Fail(404, "No avatar " + name);
        return png(name, 96);
    }

    private Object document(String name) {
        Object text = ((Map<String, Object>) db.get("documents")).get(name);
        if (text == null) throw new Fail(404, "No document " + name);
        return ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers ----

    /** A placeholder photo: a solid PNG, its colour from the name; names ending -s, -m, -l are small, medium, large. */
    private static byte[] png(String path, int w) {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.png$", "");
        if (name.matches(".*-[sml]")) {
            w = new int[]{120, 320, 640}["sml".indexOf(name.charAt(name.length() - 1))];
            name = name.substring(0, name.length() - 2);
        }
        int h = w * 3 / 4;
        int[] palette = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x9575CD};
        int rgb = palette[Math.floorMod(name.hashCode(), palette.length)];
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) raw.writeBytes(row);
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** A copy of a JSON tree with mutable maps and lists, each leaf passed through leaf. */
    private static Object copy(Object v, UnaryOperator<Object> leaf) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> out.put(k, copy(x, leaf)));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) v) out.add(copy(x, leaf));
            return out;
        }
        return leaf.apply(v);
    }

    /** A copy of a JSON tree with whole numbers as Long and mutable maps and lists. */
    private static Object normalize(Object v) {
        return copy(v, x -> x instanceof Double && (Double) x == Math.rint((Double) x) && Math.abs((Double) x) < 1e15 ? (Object) ((Double) x).longValue() : x);
    }

    /** A copy for the answer: the links to this server's own files (/images, /uploads, /documents) made absolute. */
    private Object external(Object v) {
        return copy(v, x -> x instanceof String && ((String) x).matches("/(images|uploads|documents)/.*") ? baseUrl() + ((String) x).substring(1) : x);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
