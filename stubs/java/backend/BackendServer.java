// Stand-in for the ID Pass app's servers (its web services, health check and sign-in host) and Google's Directions and Distance Matrix web services, which can't be had: one HTTP server on 127.0.0.1 answering from in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ID Pass app's servers, which can't be had: its web services
 * (https://services.example/v1/idp/api and the health check https://services.example/v1/idp/healthcheck),
 * the sign-in host (https://sso.example/SvcECZ), and Google's Directions and Distance Matrix web
 * services (https://maps.googleapis.com/maps/api/...). One HTTP server on 127.0.0.1 serves all their
 * paths; the app reaches it through the Java system property {@value #PROPERTY} (for example
 * "http://127.0.0.1:PORT"), which replaces the scheme and host of each of those URLs.
 *
 * <p>Every answer comes from in-memory state that earlier calls built: accounts and their SMS codes
 * (written to stdout, and readable with {@link #lastSmsCode(String)}), sessions checked against the
 * {@code __userid}/{@code __token} headers (HTTP 403 on a bad one), favourites, preferences, device
 * tokens, driver (idcab) and valet (ector) orders, saved cards, partner marks, Zipcar statuses. A
 * business failure is HTTP 200 whose flat JSON carries an {@code error} code beside
 * {@code message} and {@code warnings}.
 *
 * <p>It starts with {@link #start()}; the app is pointed at it with {@code System.setProperty("idpass.server",
 * server.getBaseUrl())}; what the app can't create itself (a loyalty-card member, a train journey, a
 * saved card, a promo code) is seeded through its public methods; {@link #stop()} ends it.
 */
public class BackendServer {

    /** The Java system property the app reads where each server URL is named. */
    public static final String PROPERTY = "idpass.server";

    static final ZoneId ZONE = ZoneId.of("Europe/Paris");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final String API = "/v1/idp/api/";
    private static final String SSO = "/SvcECZ/";
    private volatile String versionLatest = "6.3.0";
    private volatile String versionMinimum = "6.0.0";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.quavinia.idpass";
    private static final int FINISHED_KEPT = 10;

    // Error codes. The first ones are those the app knows; the others it shows as its default error.
    static final String ERR_FID_FORMAT = "ERR0002_IDPASS_NUMFID_INVALID";
    static final String ERR_FID_UNKNOWN = "ERR5002_IDPASS_NUMFID_INVALID";
    static final String ERR_AUTH_FAIL = "ERR0011_IDPASS_AUTHENTICATION_FAIL";
    static final String ERR_ACW_KO = "ERR5004_ACW_AUT_KO";
    static final String ERR_MAIL_FID = "ERR14000_CCL_MAIL_ALREADY_FID";
    static final String ERR_MAIL_CCL = "ERR14001_CCL_MAIL_ALREADY_CCL";
    static final String ERR_WRONG_KEY = "ERR14002_CCL_WRONG_KEY";
    static final String WAR_STREET_NUMBER = "WAR1003_IDCAB_DR_NUM_RUE_MANQUANT";
    static final String ERR_INVALID_INPUT = "ERR1000_INVALID_INPUT";
    static final String ERR_ORDER_UNKNOWN = "ERR6000_ORDER_NOT_FOUND";
    static final String ERR_ORDER_STATE = "ERR6001_ORDER_STATUS_INVALID";
    static final String ERR_NOT_ELIGIBLE = "ERR6002_IDCAB_NOT_ELIGIBLE";
    static final String ERR_PROMO = "ERR6003_PROMO_CODE_INVALID";
    static final String ERR_PAYMENT = "ERR6004_PAYMENT_REFUSED";
    static final String ERR_PRICE = "ERR6005_PRICE_CHANGED";
    static final String ERR_DATES = "ERR15001_ECTOR_DATES_INVALID";
    static final String ERR_CARD_UNKNOWN = "ERR15002_ECTOR_CARD_NOT_FOUND";
    static final String ERR_FAVORITE_UNKNOWN = "ERR7000_FAVORITE_NOT_FOUND";

    /** The vehicle types a driver can be booked in. */
    private static final String[] VEHICLES = {"BERLINE", "VAN", "MOTO"};

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private volatile Clock clock = Clock.system(ZONE);

    // ---- state ----
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, PendingCode> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Integer> ssoSessions = new HashMap<>();
    private final Map<String, Integer> authorizationCodes = new HashMap<>();
    private final Map<String, String> content = new TreeMap<>();
    final List<IdcabOrder> idcabOrders = new ArrayList<>();
    final List<EctorOrder> ectorOrders = new ArrayList<>();
    private final Map<String, Integer> promoCodes = new HashMap<>();
    private final List<JsonObject> notificationTracks = new ArrayList<>();
    private int nextUserId = 1001;
    private long nextOrderId = 70001;
    private int nextTripId = 880001;
    private int nextFavoriteId = 1;
    private int nextCardId = 1;
    private int nextPaymentCode = 1;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        content.put("idcab.getorder.frequency.seconds", "5");
        content.put("idcab.FrequenceSuiviDriver.seconds", "10");
        content.put("idcab.affichageTempsApprocheMinute", "15");
        content.put("emeraude.sncfconnect.active", "FALSE");
        content.put("emeraude.sncfconnect.service.userAuth", "idpass-android");
        content.put("emeraude.sncfconnect.redirectUri", "https://app.example/home");
        content.put("contactTelTaxiG7", "0141276699");
        content.put("cguUrlIdpass", base + "/v1/idp/documents/cgu/idpass.pdf");
        content.put("cguUrlIdCab", base + "/v1/idp/documents/cgu/idcab.pdf");
        content.put("cguUrlOuicar", base + "/v1/idp/documents/cgu/ouicar");
        content.put("cguUrlZipcar", base + "/v1/idp/documents/cgu/zipcar.pdf");
        content.put("cguUrlEctor", base + "/v1/idp/documents/cgu/ector.pdf");
        content.put("cguUrlWattmobile", base + "/v1/idp/documents/cgu/wattmobile.pdf");
        content.put("formulaireContactClientIdpass", base + "/v1/idp/documents/contact");
        content.put("idcabUrlFormulaire", base + "/v1/idp/documents/idcab/contact");
        content.put("idcabUrlBesoinInformation", base + "/v1/idp/documents/idcab/information");
        content.put("idcabUrlFaireReclamation", base + "/v1/idp/documents/idcab/reclamation");
        content.put("contactUrlOuicar", base + "/v1/idp/documents/ouicar/contact");
        content.put("faqUrlIdpass", base + "/v1/idp/documents/faq/idpass");
        content.put("faqUrlIDCAB", base + "/v1/idp/documents/faq/idcab");
        content.put("faqUrlEctor", base + "/v1/idp/documents/faq/ector");
        content.put("faqUrlOuicar", base + "/v1/idp/documents/faq/ouicar");
        content.put("faqUrlWattmobile", base + "/v1/idp/documents/faq/wattmobile");
        content.put("faqUrlZipcar", base + "/v1/idp/documents/faq/zipcar");
        content.put("contactTelEctor", "0170610707");
        content.put("contactTxtEctor", "Service voiturier, 7j/7 de 6h à 23h");
        content.put("contactTelWattmobile", "0180861010");
        content.put("contactTxtWattmobile", "Service Wattmobile, 7j/7 de 7h à 21h");
        content.put("contactTelZipCar", "0825826826");
        content.put("contactTxtZipCar", "Service Zipcar, 24h/24");
        content.put("ector.wording.fiche.resa.annulation", "Annulation gratuite jusqu'à 24h avant la prise en charge, 50 % du prix ensuite.");
        content.put("ector.wording.pop-up.avec.ass-annulation", "Votre réservation de %s sera annulée et remboursée.");
        content.put("ector.wording.pop-up.avec.ass-annulation_moins24h", "Votre réservation sera annulée, %s vous seront remboursés."); // the app gives one amount, the refund
        promoCodes.put("BIENVENUE10", 10);
        promoCodes.put("IDPASS20", 20);
    }

    // =====================================================================================
    // Public API: start, stop, and the seeding of what the app can't create itself
    // =====================================================================================

    /** Starts the server on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for the {@value #PROPERTY} property. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone number (any written form of it), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(normalizePhone(phone));
    }

    /** The clock the server's rules read (order times, token expiry); the system clock by default. */
    public void setClock(Clock clock) {
        this.clock = clock.withZone(ZONE);
    }

    /** The app versions checkVersion compares with: below minimum is NEW (forced update), below latest UPDATE, else OK. */
    public void setVersions(String latest, String minimum) {
        this.versionLatest = latest;
        this.versionMinimum = minimum;
    }

    /** Sets or removes (null value) one content property served by noauth/device/getContent. */
    public synchronized void setContent(String name, String value) {
        if (value == null) content.remove(name);
        else content.put(name, value);
    }

    /** A promo code valid for driver and valet orders, lowering the price by this percentage. */
    public synchronized void addPromoCode(String code, int percent) {
        promoCodes.put(code.toUpperCase(Locale.ROOT), percent);
    }

    /**
     * A loyalty-card (Grand Voyageur) member, who signs in with card number and password on
     * noauth/authenticate or through the sign-in host. Returns the user id.
     */
    public synchronized int addLoyaltyCardMember(String fidNumber, String password, String firstName, String lastName,
                                                 String email, String mobilePhone, LocalDate birthDate, String cardType) {
        User u = newUser();
        u.fidNumber = fidNumber;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = email;
        u.mobilePhone = mobilePhone == null ? null : normalizePhone(mobilePhone);
        u.birthDate = birthDate;
        u.cardType = cardType;
        u.iuc = "IUC" + (900000000L + u.id);
        u.numClient = "C" + (7000000 + u.id);
        log("loyalty-card member " + fidNumber + " (user " + u.id + ")");
        return u.id;
    }

    /**
     * A train journey of the user (a "DV" in the timeline), from one train station code to
     * another: the station codes are those of the stations catalogue (e.g. FRPLY, FRLPD).
     */
    public synchronized void addTrainJourney(int userId, String pnr, String trainNumber, String fromCode, ZonedDateTime departure,
                                             String toCode, ZonedDateTime arrival) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("No user " + userId);
        TrainJourney j = new TrainJourney();
        j.pnr = pnr;
        j.trainNumber = trainNumber;
        j.from = Catalogue.byId(fromCode, "TRAIN");
        j.to = Catalogue.byId(toCode, "TRAIN");
        if (j.from == null || j.to == null) throw new IllegalArgumentException("Unknown station " + fromCode + " or " + toCode);
        j.departure = departure.withZoneSameInstant(ZONE);
        j.arrival = arrival.withZoneSameInstant(ZONE);
        u.journeys.add(j);
    }

    /** A card saved for valet payments (as Stripe would hold it), returning its card id. */
    public synchronized String addCard(int userId, String cardType, String last4, String expireAt) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("No user " + userId);
        return saveCard(u, "tok_saved_" + nextCardId, cardType, last4, expireAt).cardId;
    }

    /** The user id holding this phone number, or null. */
    public synchronized Integer userIdForPhone(String phone) {
        String p = normalizePhone(phone);
        for (User u : users.values()) {
            if (p.equals(u.mobilePhone)) return u.id;
        }
        return null;
    }

    /** The notification clicks tracked with POST notifications/track, oldest first. */
    public synchronized List<JsonObject> notificationTracks() {
        return new ArrayList<>(notificationTracks);
    }

    /** The device tokens a user registered with POST application/saveTokenDevice. */
    public synchronized List<String> deviceTokens(int userId) {
        User u = users.get(userId);
        return u == null ? Collections.emptyList() : new ArrayList<>(u.deviceTokens);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println("ID Pass backend stand-in listening on " + server.getBaseUrl());
        System.out.println("Point the app at it with -D" + PROPERTY + "=" + server.getBaseUrl());
        Thread.currentThread().join();
    }

    // =====================================================================================
    // HTTP plumbing
    // =====================================================================================

    /** One request: method, path under its host's base, query, headers, JSON body, the session's user. */
    static final class Call {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        Headers headers;
        JsonObject body = new JsonObject();
        String rawBody = "";
        List<String> params = new ArrayList<>();
        User user;

        String param(int i) {
            return params.get(i);
        }
    }

    /** A non-JSON or non-200 answer. */
    static final class Reply {
        final int status;
        final Map<String, String> headers = new LinkedHashMap<>();
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object answer(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean session;
        final Handler handler;

        Route(String method, String pattern, boolean session, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.session = session;
            this.handler = handler;
        }

        List<String> match(String method, String path) {
            if (!this.method.equals(method)) return null;
            String[] parts = path.split("/", -1);
            if (parts.length != segments.length) return null;
            List<String> params = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    if (parts[i].isEmpty()) return null;
                    params.add(decode(parts[i]));
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> apiRoutes = new ArrayList<>();
    private final List<Route> ssoRoutes = new ArrayList<>();

    {
        // noauth: no session
        api("POST", "noauth/checkVersion", false, this::checkVersion);
        api("GET", "noauth/device/getContent", false, this::getContent);
        api("POST", "noauth/authenticate", false, this::authenticateFid);
        api("POST", "noauth/connect/authenticate", false, this::connectAuthenticate);
        api("POST", "noauth/account", false, this::createAccount);
        api("POST", "noauth/account/connection", false, this::connectAccount);
        api("POST", "noauth/account/activation", false, this::activateAccount);
        // customer
        api("POST", "customer", true, this::setCustomerInfos);
        api("GET", "customer/infos", true, this::getCustomerInfos);
        api("GET", "customer/favorites", true, this::getFavorites);
        api("POST", "customer/favorite", true, this::addFavorite);
        api("POST", "customer/favorite/{id}", true, this::updateFavorite);
        api("DELETE", "customer/favorite/{id}", true, this::deleteFavorite);
        api("GET", "disconnect", true, this::disconnect);
        // stations
        api("POST", "stations/getStations", true, this::getStations);
        api("GET", "stations/autocomplete", true, this::autocomplete);
        api("POST", "stations/nearBy", true, this::nearBy);
        // driver
        api("POST", "idcab/eligibility", true, this::idcabEligibility);
        api("POST", "idcab/booking", true, this::idcabBooking);
        api("POST", "idcab/finalization", true, this::idcabFinalization);
        api("POST", "idcab/getOrder", true, this::idcabGetOrder);
        api("GET", "idcab/orders/{ref}", true, this::idcabGetOrderByRef);
        api("POST", "idcab/cancel", true, this::idcabCancel);
        api("GET", "idcab/orders/{ref}/trips/{trip}", true, this::idcabDriverPosition);
        // valet
        api("POST", "ector/availabilityPriceOptions", true, this::ectorPriceOptions);
        api("POST", "ector/booking", true, this::ectorBooking);
        api("POST", "ector/finalize", true, this::ectorFinalize);
        api("GET", "ector/orders/{ref}", true, this::ectorGetOrder);
        api("POST", "ector/orders/{ref}/cancel", true, this::ectorCancel);
        api("GET", "ector/customer/paymentMethods", true, this::ectorPaymentMethods);
        api("DELETE", "ector/customer/paymentMethods/{card}", true, this::ectorDeletePaymentMethod);
        api("POST", "ector/applyPromoCode", true, this::ectorApplyPromoCode);
        // the rest
        api("POST", "EligibilteService", true, this::eligibleServices);
        api("GET", "timeline", true, this::timeline);
        api("POST", "orders/search", true, this::searchOrders);
        api("POST", "partner/markPartner", true, this::markPartner);
        api("POST", "partner/saveResponses", true, this::saveResponses);
        api("GET", "preferences/notification", true, this::getNotificationPreferences);
        api("POST", "preferences/notification", true, this::saveNotificationPreferences);
        api("POST", "notifications/track", true, this::trackNotification);
        api("POST", "application/saveTokenDevice", true, this::saveTokenDevice);
        api("GET", "zipcar/registration", true, this::zipcarRegistration);
        api("POST", "zipcar/status", true, this::zipcarStatus);
        // sign-in host
        ssoRoutes.add(new Route("POST", "json/sncfconnect/authenticate", false, this::ssoAuthenticate));
        ssoRoutes.add(new Route("POST", "oauth2/authorize", false, this::ssoAuthorize));
    }

    private void api(String method, String pattern, boolean session, Handler handler) {
        apiRoutes.add(new Route(method, pattern, session, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Throwable t) {
            t.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("error", "ERR9999_INTERNAL");
            o.addProperty("message", String.valueOf(t));
            reply = new Reply(500, o.toString());
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (!ex.getResponseHeaders().containsKey("Content-Type")) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        Call call = new Call();
        call.method = ex.getRequestMethod();
        call.headers = ex.getRequestHeaders();
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                call.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        call.rawBody = readAll(ex.getRequestBody());
        if (!call.rawBody.trim().isEmpty()) {
            try {
                JsonElement e = new JsonParser().parse(call.rawBody);
                if (e.isJsonObject()) call.body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // Not JSON: the handlers that read a body answer on the empty one.
            }
        }

        // Google web services
        if (path.equals("/maps/api/directions/json") && "GET".equals(call.method)) {
            // Only origin, destination and mode are passed on, so the key parameter and any other
            // option are ignored here. Google's Directions web service, by contrast, answers with
            // status REQUEST_DENIED when no valid key is given.
            return json(Geo.directions(call.query.get("origin"), call.query.get("destination"), call.query.get("mode")));
        }
        if (path.equals("/maps/api/distancematrix/json") && "GET".equals(call.method)) {
            // Only origins, destinations and mode are read here, and the key parameter is ignored.
            // Google's Distance Matrix web service, by contrast, answers with status
            // REQUEST_DENIED when the request has no valid key.
            return json(Geo.distanceMatrix(call.query.get("origins"), call.query.get("destinations"), call.query.get("mode")));
        }
        // the documents and pages the content properties point at
        if (path.startsWith("/v1/idp/documents/") && "GET".equals(call.method)) {
            return document(path.substring("/v1/idp/documents/".length()), call.query);
        }
        // health check
        if (path.equals("/v1/idp/healthcheck") && ("HEAD".equals(call.method) || "GET".equals(call.method))) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "UP");
            o.addProperty("version", versionLatest);
            o.addProperty("time", iso(now()));
            return json(o);
        }
        List<Route> routes;
        String sub;
        if (path.startsWith(API)) {
            routes = apiRoutes;
            sub = path.substring(API.length());
        } else if (path.startsWith(SSO)) {
            routes = ssoRoutes;
            sub = path.substring(SSO.length());
        } else {
            return notFound(path);
        }
        boolean pathKnown = false;
        for (Route r : routes) {
            List<String> params = r.match(call.method, sub);
            if (params == null) {
                if (r.match(r.method, sub) != null) pathKnown = true;
                continue;
            }
            call.path = sub;
            call.params = params;
            synchronized (this) {
                if (r.session) {
                    call.user = sessionUser(call.headers);
                    if (call.user == null) {
                        log(call.method + " " + sub + " -> 403 (bad session)");
                        JsonObject o = new JsonObject();
                        o.addProperty("error", "FORBIDDEN");
                        o.addProperty("message", "Invalid or expired session");
                        return new Reply(403, o.toString());
                    }
                }
                Object answer = r.handler.answer(call);
                Reply reply = answer instanceof Reply ? (Reply) answer : json((JsonElement) answer);
                log(call.method + " " + sub + " -> " + reply.status + errorOf(answer));
                return reply;
            }
        }
        if (pathKnown) return new Reply(405, "{\"error\":\"METHOD_NOT_ALLOWED\"}");
        return notFound(path);
    }

    private static String errorOf(Object answer) {
        if (answer instanceof JsonObject && ((JsonObject) answer).has("error") && !((JsonObject) answer).get("error").isJsonNull()) {
            return " " + ((JsonObject) answer).get("error").getAsString();
        }
        return "";
    }

    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("cgu/idpass.pdf", "Conditions générales d'utilisation ID Pass");
        TITLES.put("cgu/idcab.pdf", "Conditions générales de vente iDCAB");
        TITLES.put("cgu/ouicar", "Conditions générales OuiCar");
        TITLES.put("cgu/zipcar.pdf", "Conditions générales Zipcar");
        TITLES.put("cgu/ector.pdf", "Conditions générales du service voiturier");
        TITLES.put("cgu/wattmobile.pdf", "Conditions générales Wattmobile");
        TITLES.put("contact", "Nous contacter");
        TITLES.put("idcab/contact", "Contacter iDCAB");
        TITLES.put("idcab/information", "Besoin d'information");
        TITLES.put("idcab/reclamation", "Faire une réclamation");
        TITLES.put("ouicar/contact", "Contacter OuiCar");
        TITLES.put("faq/idpass", "Questions fréquentes ID Pass");
        TITLES.put("faq/idcab", "Questions fréquentes iDCAB");
        TITLES.put("faq/ector", "Questions fréquentes voiturier");
        TITLES.put("faq/ouicar", "Questions fréquentes OuiCar");
        TITLES.put("faq/wattmobile", "Questions fréquentes Wattmobile");
        TITLES.put("faq/zipcar", "Questions fréquentes Zipcar");
        TITLES.put("zipcar/registration", "Inscription Zipcar");
    }

    /**
     * A PDF (the terms, and the ID Pass, valet and Zipcar FAQs the app opens in its PDF viewer), or an
     * HTML page (the OuiCar terms and the other FAQs it opens in a web view, contact forms, the Zipcar
     * registration that ends on its callback URL).
     */
    private Reply document(String name, Map<String, String> query) {
        String title = TITLES.get(name);
        if (title == null) return notFound(name);
        Reply r;
        if (name.endsWith(".pdf") || name.matches("faq/(idpass|ector|zipcar)")) {
            r = new Reply(200, Pdf.page(title));
            r.headers.put("Content-Type", "application/pdf");
            return r;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h1>").append(title).append("</h1>");
        if (name.equals("zipcar/registration")) {
            String callback = query.get("callback");
            html.append("<p>Inscription pour le jeton ").append(query.get("token")).append("</p><a id=\"done\" href=\"")
                    .append(callback).append("?token=").append(query.get("token")).append("\">Terminer</a>");
        } else if (name.contains("contact") || name.contains("reclamation") || name.contains("information")) {
            html.append("<form method=\"get\"><textarea name=\"message\"></textarea><button>Envoyer</button></form>");
        }
        r = new Reply(200, html.append("</body></html>").toString());
        r.headers.put("Content-Type", "text/html; charset=utf-8");
        return r;
    }

    private Reply notFound(String path) {
        JsonObject o = new JsonObject();
        o.addProperty("error", "NOT_FOUND");
        o.addProperty("message", "No resource " + path);
        return new Reply(404, o.toString());
    }

    private static Reply json(JsonElement e) {
        return new Reply(200, e.toString());
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private User sessionUser(Headers headers) {
        String id = headers.getFirst("__userid");
        String token = headers.getFirst("__token");
        if (id == null || token == null) return null;
        User u;
        try {
            u = users.get(Integer.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        if (u == null || u.token == null || !u.token.equals(token) || u.tokenExpires == null || u.tokenExpires.isBefore(now())) {
            return null;
        }
        return u;
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // =====================================================================================
    // JSON helpers
    // =====================================================================================

    ZonedDateTime now() {
        return ZonedDateTime.now(clock).withZoneSameInstant(ZONE);
    }

    static String iso(ZonedDateTime t) {
        return t == null ? null : t.withZoneSameInstant(ZONE).format(ISO);
    }

    /** A success answer: the flat Response fields with no error. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.add("warnings", new JsonArray());
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("message", message);
        o.add("warnings", new JsonArray());
        return o;
    }

    static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull() && e.isJsonPrimitive()) {
                String s = e.getAsString();
                if (!s.isEmpty()) return s;
            }
        }
        return null;
    }

    static JsonObject obj(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static Boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : Boolean.valueOf(e.getAsString());
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null) return null;
        try {
            return (int) Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Epoch milliseconds, ISO date-times with or without a colon in the offset, or a plain date. */
    ZonedDateTime date(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZONE);
        } catch (NumberFormatException ignored) {
            // not epoch milliseconds
        }
        try {
            return ZonedDateTime.parse(s, DateTimeFormatter.ISO_DATE_TIME).withZoneSameInstant(ZONE);
        } catch (RuntimeException ignored) {
            // try the next form
        }
        try {
            return ZonedDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).withZoneSameInstant(ZONE);
        } catch (RuntimeException ignored) {
            // try the next form
        }
        try {
            return java.time.LocalDateTime.parse(s).atZone(ZONE);
        } catch (RuntimeException ignored) {
            // try the next form
        }
        LocalDate d = localDate(s);
        return d == null ? null : d.atStartOfDay(ZONE);
    }

    static LocalDate localDate(String s) {
        if (s == null || s.isEmpty()) return null;
        String[] patterns = {"yyyy-MM-dd", "dd/MM/yyyy", "yyyyMMdd"};
        for (String p : patterns) {
            try {
                return LocalDate.parse(s.length() > 10 && p.equals("yyyy-MM-dd") ? s.substring(0, 10) : s, DateTimeFormatter.ofPattern(p));
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * The web services' phone form, as the app sends it: "00" then the country code ("0033612345678");
     * "+33 6 12 34 56 78" and a French "06 12 34 56 78" come to the same.
     */
    static String normalizePhone(String phone) {
        if (phone == null) return "";
        String p = phone.replaceAll("[^0-9+]", "");
        if (p.startsWith("+")) p = "00" + p.substring(1);
        if (p.startsWith("0") && !p.startsWith("00") && p.length() == 10) p = "0033" + p.substring(1);
        if (p.startsWith("33") && p.length() == 11) p = "00" + p;
        return p;
    }

    static JsonObject location(double lat, double lon) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lon", lon);
        return o;
    }

    /** Latitude and longitude of a location object, whatever the key spelling; null when absent. */
    static double[] latLon(JsonObject loc) {
        if (loc == null) return null;
        String lat = str(loc, "lat", "latitude");
        String lon = str(loc, "lon", "lng", "longitude");
        if (lat == null || lon == null) return null;
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lon)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The first location found in an object, depth first (a meeting point's address, station or airport). */
    static double[] findLatLon(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        double[] direct = latLon(obj(o, "location"));
        if (direct != null) return direct;
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            double[] found = findLatLon(entry.getValue());
            if (found != null) return found;
        }
        return null;
    }

    JsonObject stationJson(Catalogue.Station s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id());
        o.addProperty("techID", s.code);
        o.addProperty("name", s.name);
        o.addProperty("type", s.type);
        o.add("location", location(s.lat, s.lon));
        o.add("address", addressJson(s.street, s.zipCode, s.city, "France"));
        o.addProperty("availabilityStatus", 1);
        o.addProperty("serviceIdcab", idcabZone(s.lat, s.lon));
        if ("ECTOR".equals(s.type)) {
            o.addProperty("ectorType", s.code.length() == 3 ? "1" : "2"); // 1 airport, 2 train station
            o.addProperty("distributorCode", "IDPASS");
            JsonArray spots = new JsonArray();
            for (Catalogue.Spot p : s.spots) spots.add(spotJson(s, p));
            o.add("spots", spots);
        }
        return o;
    }

    static JsonObject spotJson(Catalogue.Station s, Catalogue.Spot p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("idZone", s.id());
        o.addProperty("name", p.name);
        o.addProperty("details", p.details);
        o.add("location", location(p.lat, p.lon));
        return o;
    }

    static JsonObject addressJson(String street, String zipCode, String city, String country) {
        JsonObject o = new JsonObject();
        o.addProperty("street", street);
        o.addProperty("zipCode", zipCode);
        o.addProperty("city", city);
        o.addProperty("country", country);
        StringBuilder full = new StringBuilder();
        for (String part : new String[]{street, (zipCode == null ? "" : zipCode + " ") + (city == null ? "" : city), country}) {
            if (part != null && !part.trim().isEmpty()) full.append(full.length() > 0 ? ", " : "").append(part.trim());
        }
        o.addProperty("fullAddress", full.toString());
        return o;
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        return u;
    }

    private void openSession(User u) {
        u.token = newToken();
        u.tokenExpires = now().plusDays(30);
    }

    /** Inside the two service zones (Paris and its region, Lyon) the driver service runs. */
    static boolean idcabZone(double lat, double lon) {
        return Geo.straightMeters(lat, lon, 48.8566, 2.3522) <= 60000 || Geo.straightMeters(lat, lon, 45.7640, 4.8357) <= 35000;
    }

    // =====================================================================================
    // State
    // =====================================================================================

    static final class User {
        int id;
        String token;
        ZonedDateTime tokenExpires;
        String fidNumber, password, iuc, numClient, customerTitle;
        String firstName, lastName, email, mobilePhone, cardType, codeFce;
        LocalDate birthDate;
        boolean newsletter;
        String street, zipCode, city, country;
        Integer zipcarClientStatus = 0;
        Integer wattmobileStatutClient = 0;
        String zipcarRegistrationToken;
        final List<Favorite> favorites = new ArrayList<>();
        final Map<String, Boolean> preferences = new LinkedHashMap<>();
        final List<String> deviceTokens = new ArrayList<>();
        final List<SavedCard> cards = new ArrayList<>();
        final List<TrainJourney> journeys = new ArrayList<>();

        User() {
            for (String k : new String[]{"mailSetting", "newsSetting", "idcabSetting", "smsSetting", "pushSetting", "idpassSetting"}) {
                preferences.put(k, Boolean.TRUE);
            }
            preferences.put("geolocationSetting", Boolean.FALSE);
            preferences.put("calendarSetting", Boolean.FALSE);
        }

        boolean loyaltyCard() {
            return fidNumber != null;
        }
    }

    static final class PendingCode {
        String phone, code, kind;
        LocalDate birthDate;
        JsonObject creation;
        ZonedDateTime expires;
    }

    static final class Favorite {
        String id, name, address;
        JsonObject location;
    }

    static final class SavedCard {
        String cardId, cardType, last4, expireAt, token;
    }

    static final class TrainJourney {
        String pnr, trainNumber;
        Catalogue.Station from, to;
        ZonedDateTime departure, arrival;
    }

    private SavedCard saveCard(User u, String token, String cardType, String last4, String expireAt) {
        SavedCard c = new SavedCard();
        c.cardId = "card_" + (nextCardId++);
        c.token = token;
        c.cardType = cardType;
        c.last4 = last4;
        c.expireAt = expireAt;
        u.cards.add(c);
        return c;
    }

    // =====================================================================================
    // noauth: version, content, sign-in, accounts
    // =====================================================================================

    private Object checkVersion(Call c) {
        String version = str(c.body, "version");
        if (version == null) return fail(ERR_INVALID_INPUT, "version is required");
        JsonObject o = ok();
        o.addProperty("storeUrl", STORE_URL);
        o.addProperty("versionStatus", compareVersions(version, versionMinimum) < 0 ? "NEW"
                : compareVersions(version, versionLatest) < 0 ? "UPDATE" : "OK");
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i].replaceAll("\\D.*", ""), 0) : 0;
            int q = i < y.length ? parseIntOr(y[i].replaceAll("\\D.*", ""), 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private Object getContent(Call c) {
        JsonObject o = ok();
        JsonArray props = new JsonArray();
        for (Map.Entry<String, String> e : content.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("name", e.getKey());
            p.addProperty("value", e.getValue());
            props.add(p);
        }
        o.add("content", props);
        return o;
    }

    private JsonObject authenticated(User u) {
        JsonObject o = ok();
        o.addProperty("authenticated", true);
        o.addProperty("userID", u.id);
        o.addProperty("generatedToken", u.token);
        o.addProperty("tokenExpireDate", iso(u.tokenExpires));
        // A date with no time: midnight UTC, which reads back as that same day in UTC and in Europe.
        o.addProperty("birthDate", u.birthDate == null ? null : u.birthDate + "T00:00:00.000Z");
        o.addProperty("customerTitle", u.customerTitle);
        o.addProperty("customerName", u.lastName);
        o.addProperty("customerFirstName", u.firstName);
        o.addProperty("email", u.email);
        o.addProperty("mobilePhone", u.mobilePhone);
        o.addProperty("phoneNumber", u.mobilePhone);
        o.addProperty("fidNumber", u.fidNumber);
        o.addProperty("cardType", u.cardType);
        o.addProperty("iuc", u.iuc);
        o.addProperty("numClient", u.numClient);
        if (u.street != null || u.city != null) o.add("address", addressJson(u.street, u.zipCode, u.city, u.country));
        return o;
    }

    /**
     * POST noauth/authenticate: loyalty card number and password (a new session), or card number
     * and the token of the member's open session (the silent re-authentication, which extends it).
     */
    private Object authenticateFid(Call c) {
        String fid = str(c.body, "fidNumber");
        String password = str(c.body, "password");
        String token = str(c.body, "token");
        if (fid == null || !fid.matches("[0-9A-Za-z]{6,20}")) return fail(ERR_FID_FORMAT, "Numéro de carte invalide");
        User u = userByFid(fid);
        if (u == null) return fail(ERR_FID_UNKNOWN, "Numéro de carte inconnu");
        if (password == null && token != null) {
            if (!token.equals(u.token) || u.tokenExpires == null || u.tokenExpires.isBefore(now())) return fail(ERR_AUTH_FAIL, "Session invalide");
            u.tokenExpires = now().plusDays(30);
            return authenticated(u);
        }
        if (password == null || !password.equals(u.password)) return fail(ERR_ACW_KO, "Mot de passe incorrect");
        openSession(u);
        return authenticated(u);
    }

    private User userByFid(String fid) {
        for (User u : users.values()) {
            if (fid.equalsIgnoreCase(u.fidNumber)) return u;
        }
        return null;
    }

    /**
     * POST noauth/connect/authenticate: the sign-in host's authorization code (codeAuth), used
     * once; or the user id and token of a session still open (a silent re-authentication).
     */
    private Object connectAuthenticate(Call c) {
        String code = str(c.body, "codeAuth", "code");
        if (code != null) {
            Integer id = authorizationCodes.remove(code);
            if (id == null || users.get(id) == null) return fail(ERR_AUTH_FAIL, "Code d'autorisation invalide");
            User u = users.get(id);
            openSession(u);
            return authenticated(u);
        }
        String id = str(c.body, "userId", "userID");
        String token = str(c.body, "userToken", "token");
        User u = id == null ? null : users.get(parseIntOr(id, -1));
        if (u == null || token == null || !token.equals(u.token) || u.tokenExpires == null || u.tokenExpires.isBefore(now())) {
            return fail(ERR_AUTH_FAIL, "Session invalide");
        }
        u.tokenExpires = now().plusDays(30);
        return authenticated(u);
    }

    /** POST noauth/account: an ID Pass account to create; its SMS code goes to the phone. */
    private Object createAccount(Call c) {
        String email = str(c.body, "email", "mail");
        String phone = str(c.body, "mobilePhone", "phoneNumber");
        LocalDate birth = localDate(str(c.body, "birthDate"));
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || phone == null || birth == null
                || str(c.body, "customerName", "lastName") == null || str(c.body, "customerFirstName", "firstName") == null) {
            return fail(ERR_INVALID_INPUT, "Champs obligatoires manquants ou invalides");
        }
        String used = mailUsedBy(email, null);
        if (used != null) return fail(used, "Adresse e-mail déjà utilisée");
        PendingCode p = sendCode(phone, "CREATE");
        p.birthDate = birth;
        p.creation = c.body;
        return ok();
    }

    /** ERR14000 when a loyalty-card member holds the e-mail, ERR14001 when an ID Pass account does; null when free. */
    private String mailUsedBy(String email, User except) {
        for (User u : users.values()) {
            if (u != except && u.email != null && u.email.equalsIgnoreCase(email)) return u.loyaltyCard() ? ERR_MAIL_FID : ERR_MAIL_CCL;
        }
        return null;
    }

    /** POST noauth/account/connection: phone and birth date of an account; its SMS code goes to the phone. */
    private Object connectAccount(Call c) {
        String phone = str(c.body, "mobilePhone", "phoneNumber");
        LocalDate birth = localDate(str(c.body, "birthDate"));
        if (phone == null || birth == null) return fail(ERR_INVALID_INPUT, "Téléphone et date de naissance obligatoires");
        User u = userByPhone(phone, birth);
        if (u == null) return fail(ERR_AUTH_FAIL, "Aucun compte pour ce numéro et cette date de naissance");
        PendingCode p = sendCode(phone, "CONNECT");
        p.birthDate = birth;
        return ok();
    }

    private User userByPhone(String phone, LocalDate birth) {
        String p = normalizePhone(phone);
        User found = null;
        for (User u : users.values()) {
            if (p.equals(u.mobilePhone) && (birth == null || birth.equals(u.birthDate))) found = u;
        }
        return found;
    }

    private PendingCode sendCode(String phone, String kind) {
        PendingCode p = new PendingCode();
        p.phone = normalizePhone(phone);
        p.kind = kind;
        p.code = String.format("%07d", random.nextInt(10000000));
        p.expires = now().plusMinutes(15);
        pendingCodes.put(p.phone, p);
        lastCodes.put(p.phone, p.code);
        System.out.println("[backend] SMS to " + p.phone + ": votre code ID Pass est " + p.code);
        return p;
    }

    /** POST noauth/account/activation: phone, birth date and the SMS code → the session (userId, userToken). */
    private Object activateAccount(Call c) {
        String phone = normalizePhone(str(c.body, "mobilePhone", "phoneNumber"));
        String code = str(c.body, "activationCode", "code");
        LocalDate birth = localDate(str(c.body, "birthDate"));
        PendingCode p = pendingCodes.get(phone);
        if (p == null || code == null || !p.code.equals(code.trim()) || p.expires.isBefore(now())
                || (birth != null && !birth.equals(p.birthDate))) {
            return fail(ERR_WRONG_KEY, "Code invalide");
        }
        User u;
        if ("CREATE".equals(p.kind)) {
            String email = str(p.creation, "email", "mail");
            String used = mailUsedBy(email, null);
            if (used != null) {
                pendingCodes.remove(phone);
                return fail(used, "Adresse e-mail déjà utilisée");
            }
            u = newUser();
            u.email = email;
            u.mobilePhone = phone;
            u.birthDate = p.birthDate;
            u.firstName = str(p.creation, "customerFirstName", "firstName");
            u.lastName = str(p.creation, "customerName", "lastName");
            u.newsletter = Boolean.TRUE.equals(bool(p.creation, "newsletter"));
            u.preferences.put("newsSetting", u.newsletter);
            u.numClient = "C" + (7000000 + u.id);
            log("account created: user " + u.id + " " + u.email);
        } else {
            u = userByPhone(phone, p.birthDate);
            if (u == null) {
                pendingCodes.remove(phone);
                return fail(ERR_AUTH_FAIL, "Compte introuvable");
            }
        }
        pendingCodes.remove(phone);
        openSession(u);
        JsonObject o = ok();
        o.addProperty("userId", u.id);
        o.addProperty("userToken", u.token);
        o.addProperty("birthDate", u.birthDate == null ? null : u.birthDate.toString());
        return o;
    }

    // ---- sign-in host ----

    /** POST json/sncfconnect/authenticate with X-OpenAM-Username/Password → tokenId. */
    private Object ssoAuthenticate(Call c) {
        String username = c.headers.getFirst("X-OpenAM-Username");
        String password = c.headers.getFirst("X-OpenAM-Password");
        User u = null;
        if (username != null) {
            u = userByFid(username);
            if (u == null) {
                for (User x : users.values()) {
                    if (x.loyaltyCard() && username.equalsIgnoreCase(x.email)) u = x;
                }
            }
        }
        if (u == null || password == null || !password.equals(u.password)) {
            Reply r = new Reply(401, "{\"code\":401,\"reason\":\"Unauthorized\",\"message\":\"Authentication Failed\"}");
            return r;
        }
        String tokenId = newToken() + "*AAJTSQACMDE.*";
        ssoSessions.put(tokenId, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("tokenId", tokenId);
        o.addProperty("successUrl", "/SvcECZ/console");
        o.addProperty("realm", "/sncfconnect");
        return o;
    }

    /** POST oauth2/authorize with the iPlanetDirectoryPro cookie → 302 to redirect_uri?code=X. */
    private Object ssoAuthorize(Call c) {
        String tokenId = null;
        List<String> cookies = c.headers.get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("iPlanetDirectoryPro")) tokenId = kv[1];
                }
            }
        }
        String redirect = c.query.get("redirect_uri");
        if (redirect == null || !"code".equals(c.query.get("response_type")) || c.query.get("client_id") == null) {
            return new Reply(400, "{\"error\":\"invalid_request\",\"error_description\":\"client_id, response_type=code and redirect_uri are required\"}");
        }
        Integer id = tokenId == null ? null : ssoSessions.get(tokenId);
        Reply r = new Reply(302, "");
        if (id == null) {
            // The error redirect carries no state parameter, even when the request sent one. An
            // OAuth 2.0 authorization server returns the client's state unchanged on error
            // redirects too.
            r.headers.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + "error=access_denied");
            return r;
        }
        if (!"Allow".equalsIgnoreCase(c.query.get("decision"))) {
            r.headers.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + "error=access_denied");
            return r;
        }
        String code = newToken().substring(0, 32);
        authorizationCodes.put(code, id);
        // The state query parameter is never copied into this redirect, so a client that sent one
        // gets only code and scope back. An OAuth 2.0 authorization server must return the
        // client's state unchanged with the code whenever the request carried it.
        r.headers.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&scope=openid%20profile");
        return r;
    }

    // =====================================================================================
    // customer
    // =====================================================================================

    /** POST customer: the profile's editable fields. */
    private Object setCustomerInfos(Call c) {
        User u = c.user;
        String email = str(c.body, "email", "mail");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            String used = mailUsedBy(email, u);
            if (used != null) return fail(used, "Adresse e-mail déjà utilisée");
        }
        if (email != null) u.email = email;
        String phone = str(c.body, "mobilePhone");
        if (phone != null) u.mobilePhone = normalizePhone(phone);
        if (c.body.has("newsletter")) u.newsletter = Boolean.TRUE.equals(bool(c.body, "newsletter"));
        if (c.body.has("aboType")) u.cardType = str(c.body, "aboType");
        if (c.body.has("codeFce")) u.codeFce = str(c.body, "codeFce");
        JsonObject address = obj(c.body, "address");
        if (address != null) {
            u.street = str(address, "street");
            u.zipCode = str(address, "zipCode");
            u.city = str(address, "city");
            u.country = str(address, "country");
        }
        return ok();
    }

    /** GET customer/infos. */
    private Object getCustomerInfos(Call c) {
        User u = c.user;
        JsonObject o = ok();
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("mail", u.email);
        o.addProperty("codeFce", u.codeFce);
        o.addProperty("newsletter", u.newsletter);
        o.addProperty("cardType", u.cardType);
        o.addProperty("street", u.street);
        o.addProperty("zipCode", u.zipCode);
        o.addProperty("city", u.city);
        o.addProperty("country", u.country);
        o.addProperty("mobilePhone", u.mobilePhone);
        o.addProperty("wattmobileStatutClient", u.wattmobileStatutClient);
        o.addProperty("zipcarClientStatus", u.zipcarClientStatus);
        return o;
    }

    private static JsonObject favoriteJson(Favorite f) {
        JsonObject o = new JsonObject();
        o.addProperty("idFavorite", f.id);
        o.addProperty("favoriteName", f.name);
        o.add("location", f.location);
        o.addProperty("completeAddress", f.address);
        return o;
    }

    /** GET customer/favorites: home (DOMICILE) and work (TRAVAIL) first, then the others by name. */
    private Object getFavorites(Call c) {
        List<Favorite> list = new ArrayList<>(c.user.favorites);
        list.sort(Comparator.comparingInt((Favorite f) -> "DOMICILE".equals(f.name) ? 0 : "TRAVAIL".equals(f.name) ? 1 : 2)
                .thenComparing(f -> f.name == null ? "" : f.name.toLowerCase(Locale.ROOT)));
        JsonArray a = new JsonArray();
        for (Favorite f : list) a.add(favoriteJson(f));
        JsonObject o = ok();
        o.add("favorites", a);
        return o;
    }

    private String checkFavorite(JsonObject body) {
        if (str(body, "name") == null) return "Le nom est obligatoire";
        if (latLon(obj(body, "location")) == null) return "La position est obligatoire";
        return null;
    }

    /** POST customer/favorite: DOMICILE and TRAVAIL are single slots, a new one replaces the old one. */
    private Object addFavorite(Call c) {
        String invalid = checkFavorite(c.body);
        if (invalid != null) return fail(ERR_INVALID_INPUT, invalid);
        String name = str(c.body, "name");
        Favorite f = null;
        if ("DOMICILE".equals(name) || "TRAVAIL".equals(name)) {
            for (Favorite x : c.user.favorites) {
                if (name.equals(x.name)) f = x;
            }
        }
        if (f == null) {
            f = new Favorite();
            f.id = String.valueOf(nextFavoriteId++);
            c.user.favorites.add(f);
        }
        f.name = name;
        double[] ll = latLon(obj(c.body, "location"));
        f.location = location(ll[0], ll[1]);
        f.address = str(c.body, "address", "completeAddress");
        return ok();
    }

    private Favorite favorite(User u, String id) {
        for (Favorite f : u.favorites) {
            if (f.id.equals(id)) return f;
        }
        return null;
    }

    /** POST customer/favorite/{id}: rename or move a favourite. */
    private Object updateFavorite(Call c) {
        Favorite f = favorite(c.user, c.param(0));
        if (f == null) return fail(ERR_FAVORITE_UNKNOWN, "Favori introuvable");
        String name = str(c.body, "name");
        if (name != null) {
            if (("DOMICILE".equals(name) || "TRAVAIL".equals(name)) && !name.equals(f.name)) {
                c.user.favorites.removeIf(x -> x != f && name.equals(x.name));
            }
            f.name = name;
        }
        double[] ll = latLon(obj(c.body, "location"));
        if (ll != null) f.location = location(ll[0], ll[1]);
        String address = str(c.body, "address", "completeAddress");
        if (address != null) f.address = address;
        return ok();
    }

    private Object deleteFavorite(Call c) {
        Favorite f = favorite(c.user, c.param(0));
        if (f == null) return fail(ERR_FAVORITE_UNKNOWN, "Favori introuvable");
        c.user.favorites.remove(f);
        return ok();
    }

    /** GET disconnect: ends the session; its token no longer opens anything. */
    private Object disconnect(Call c) {
        c.user.token = null;
        c.user.tokenExpires = null;
        return ok();
    }

    // =====================================================================================
    // stations
    // =====================================================================================

    private Object getStations(Call c) {
        String type = str(c.body, "type");
        if (type == null) return fail(ERR_INVALID_INPUT, "type is required");
        JsonArray a = new JsonArray();
        for (Catalogue.Station s : Catalogue.ofType(type)) a.add(stationJson(s));
        JsonObject o = ok();
        o.add("stations", a);
        return o;
    }

    /**
     * GET stations/autocomplete?query&types: train stations and airports whose name, city or code
     * holds every word typed (types "TRAIN,AIRPORT" or either one limits them); with no types, the
     * street addresses that match come first, as Google addresses.
     */
    private Object autocomplete(Call c) {
        String query = c.query.get("query");
        String types = c.query.get("types");
        List<String> wanted = new ArrayList<>();
        if (types != null) {
            for (String t : types.toUpperCase(Locale.ROOT).split(",")) wanted.add(t.trim());
        }
        JsonArray a = new JsonArray();
        if (query != null && query.trim().length() >= 2) {
            String[] words = fold(query.trim()).split("\\s+");
            if (wanted.isEmpty()) {
                for (Catalogue.Station s : Catalogue.STATIONS) {
                    String label = s.street + ", " + s.zipCode + " " + s.city;
                    if (!matches(fold(label), words)) continue;
                    JsonObject g = new JsonObject();
                    g.addProperty("id", "addr-" + s.id());
                    g.addProperty("label", label);
                    JsonArray t = new JsonArray();
                    t.add("street_address");
                    g.add("types", t);
                    g.add("location", location(s.lat, s.lon));
                    JsonObject suggestion = new JsonObject();
                    suggestion.add("googleAddress", g);
                    a.add(suggestion);
                }
            }
            for (Catalogue.Station s : Catalogue.STATIONS) {
                if (!"TRAIN".equals(s.type) && !"AIRPORT".equals(s.type)) continue;
                if (!wanted.isEmpty() && !wanted.contains(s.type)) continue;
                if (!matches(fold(s.name + " " + s.city + " " + s.code), words)) continue;
                JsonObject suggestion = new JsonObject();
                suggestion.add("TRAIN".equals(s.type) ? "trainStation" : "airportStation", stationJson(s));
                a.add(suggestion);
            }
        }
        JsonObject o = ok();
        o.add("suggestions", a);
        return o;
    }

    private static boolean matches(String hay, String[] words) {
        for (String w : words) {
            if (!hay.contains(w)) return false;
        }
        return true;
    }

    static String fold(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).replace('-', ' ').replace('\'', ' ');
    }

    /** POST stations/nearBy: stations (of the type asked, else all) within 5 km, nearest first. */
    private Object nearBy(Call c) {
        double[] ll = latLon(obj(c.body, "location"));
        if (ll == null) return fail(ERR_INVALID_INPUT, "location is required");
        String type = str(c.body, "type");
        List<Catalogue.Station> found = new ArrayList<>();
        for (Catalogue.Station s : Catalogue.ofType(type)) {
            if (Geo.straightMeters(ll[0], ll[1], s.lat, s.lon) <= 5000) found.add(s);
        }
        found.sort(Comparator.comparingDouble(s -> Geo.straightMeters(ll[0], ll[1], s.lat, s.lon)));
        JsonArray a = new JsonArray();
        for (Catalogue.Station s : found) {
            a.add(stationJson(s));
        }
        JsonObject o = ok();
        o.add("stations", a);
        return o;
    }

    /** POST EligibilteService: the services open at a place (driver, valet, Zipcar). */
    private Object eligibleServices(Call c) {
        double[] ll = latLon(obj(c.body, "location"));
        if (ll == null) return fail(ERR_INVALID_INPUT, "location is required");
        JsonArray a = new JsonArray();
        a.add(service("IDCAB", idcabZone(ll[0], ll[1])));
        a.add(service("PARKING_VALET", nearest(ll, "ECTOR", 5000) != null)); // the valet, under the app's VehicleType name
        a.add(service("ZIPCAR", nearest(ll, "ZIPCAR", 3000) != null));
        JsonObject o = ok();
        o.add("eligibleServices", a);
        return o;
    }

    private static JsonObject service(String name, boolean eligible) {
        JsonObject o = new JsonObject();
        o.addProperty("service", name);
        o.addProperty("eligible", eligible);
        return o;
    }

    static Catalogue.Station nearest(double[] ll, String type, double within) {
        Catalogue.Station best = null;
        double bestD = within;
        for (Catalogue.Station s : Catalogue.ofType(type)) {
            double d = Geo.straightMeters(ll[0], ll[1], s.lat, s.lon);
            if (d <= bestD) {
                best = s;
                bestD = d;
            }
        }
        return best;
    }

    // =====================================================================================
    // driver (idcab)
    // =====================================================================================

    /** What driver and valet orders share: their keys, owner, status and partner marks. */
    static class Order {
        long orderId;
        String refOrder;
        int userId;
        String status = "PENDING";
        int refundAmount;
        boolean marked;
        List<JsonObject> answers = new ArrayList<>();
    }

    /** The user's order with this reference (or order id), or null. */
    private static <T extends Order> T order(List<T> orders, User u, String ref) {
        if (ref == null) return null;
        for (T o : orders) {
            if (o.userId == u.id && (ref.equals(o.refOrder) || ref.equals(String.valueOf(o.orderId)))) return o;
        }
        return null;
    }

    static final class IdcabOrder extends Order {
        int idTrip;
        String vehicleType;
        JsonObject pickUp, dropOff;
        double[] from, to;
        ZonedDateTime datePickUp, created, finalizedAt, cancelledAt;
        boolean immediate;
        int distance, duration, originalAmount, promotionalAmount, amount, penaltyAmount; // meters, seconds, cents
        String promoCode;
        boolean accompanyingPerson;
        String pnr, phoneNumber;
        Integer paymentCode;
        int polls, positionPolls;
        ZonedDateTime markedDate;
        Integer markStarQuestionId;
        String markStarResponseLabel;
        String billingId;
        Boolean zipcarStatus;

        /** When the ride reaches the drop-off: the pick-up time plus the trip's duration. */
        ZonedDateTime dropOffTime() {
            return datePickUp.plusSeconds(duration);
        }
    }

    static final String DRIVER_NAME = "Karim B.";
    static final String DRIVER_PHONE = "0033612000000";

    private int price(String vehicle, double meters) {
        int base = 1000 + (int) Math.round(meters / 1000d * 180);
        base = Math.max(base, 2500);
        if ("VAN".equals(vehicle)) base = base * 14 / 10;
        if ("MOTO".equals(vehicle)) base = base * 9 / 10;
        return base;
    }

    private int delayMinutes(double[] pickUp) {
        // The driver's approach time: 10 minutes in Paris, 15 elsewhere in the zones.
        return Geo.straightMeters(pickUp[0], pickUp[1], 48.8566, 2.3522) <= 10000 ? 10 : 15;
    }

    /** POST idcab/eligibility: codeRR or location, and the date. */
    private Object idcabEligibility(Call c) {
        double[] ll = latLon(obj(c.body, "location"));
        String codeRR = str(c.body, "codeRR");
        Catalogue.Station station = codeRR == null ? null : Catalogue.byId(codeRR, null);
        if (ll == null && station != null) ll = new double[]{station.lat, station.lon};
        if (ll == null) return fail(ERR_INVALID_INPUT, "codeRR or location is required");
        ZonedDateTime when = date(str(c.body, "departureDate"));
        if (when == null) when = now();
        boolean eligible = idcabZone(ll[0], ll[1]) && !when.isBefore(now().minusMinutes(5));
        boolean immediate = eligible && !when.isAfter(now().plusMinutes(45));
        JsonObject o = ok();
        o.addProperty("eligible", eligible);
        o.addProperty("immediateDeparture", immediate);
        JsonArray suggestions = new JsonArray();
        for (Catalogue.Station s : Catalogue.STATIONS) {
            if (("TRAIN".equals(s.type) || "AIRPORT".equals(s.type)) && idcabZone(s.lat, s.lon)
                    && Geo.straightMeters(ll[0], ll[1], s.lat, s.lon) <= 15000) {
                JsonObject sg = new JsonObject();
                sg.addProperty("eligible", true);
                if ("TRAIN".equals(s.type)) sg.addProperty("codeRR", s.code);
                else sg.addProperty("codeIATA", s.code);
                suggestions.add(sg);
            }
        }
        o.add("suggestions", suggestions);
        JsonArray vehicles = new JsonArray();
        if (eligible) {
            // Each vehicle is offered for a booking ahead, and all but the van for an immediate departure too.
            for (String v : VEHICLES) {
                for (boolean now : immediate && !"VAN".equals(v) ? new boolean[]{true, false} : new boolean[]{false}) {
                    JsonObject vj = new JsonObject();
                    vj.addProperty("vehicleType", v);
                    vj.addProperty("demandeImmediate", now);
                    vehicles.add(vj);
                }
            }
        }
        o.add("vehiculesDispos", vehicles);
        return o;
    }

    /**
     * POST idcab/booking: prices a trip from pick-up to drop-off for one vehicle type (BERLINE when
     * none) at the pick-up date; the quote becomes an order awaiting finalization.
     */
    private Object idcabBooking(Call c) {
        User u = c.user;
        JsonObject order = obj(c.body, "order");
        JsonObject trip = obj(order, "trip");
        if (trip == null) return fail(ERR_INVALID_INPUT, "order.trip is required");
        JsonObject pickUp = obj(trip, "pickUp");
        JsonObject dropOff = obj(trip, "dropOff");
        double[] from = findLatLon(pickUp);
        double[] to = findLatLon(dropOff);
        if (from == null || to == null) return fail(ERR_INVALID_INPUT, "pick-up and drop-off need a location");
        if (!idcabZone(from[0], from[1])) return fail(ERR_NOT_ELIGIBLE, "Adresse de prise en charge hors zone");
        ZonedDateTime when = date(str(order, "datePickUp"));
        if (when == null) when = now();
        if (when.isBefore(now().minusMinutes(5))) return fail(ERR_INVALID_INPUT, "La date de prise en charge est passée");
        String vehicle = str(trip, "vehicleType");
        if (vehicle == null) vehicle = "BERLINE";
        boolean known = false;
        for (String v : VEHICLES) known |= v.equals(vehicle);
        if (!known) return fail(ERR_INVALID_INPUT, "Type de véhicule inconnu");
        String promo = str(order, "promotionalCode");
        Integer percent = null;
        if (promo != null) {
            percent = promoCodes.get(promo.toUpperCase(Locale.ROOT));
            if (percent == null) return fail(ERR_PROMO, "Code promo invalide");
        }
        double meters = Geo.routeMeters(from[0], from[1], to[0], to[1]);
        IdcabOrder o = new IdcabOrder();
        o.orderId = nextOrderId++;
        o.refOrder = "IDC" + o.orderId;
        o.idTrip = nextTripId++;
        o.userId = u.id;
        o.vehicleType = vehicle;
        o.pickUp = pickUp;
        o.dropOff = dropOff;
        o.from = from;
        o.to = to;
        o.datePickUp = when;
        o.created = now();
        o.immediate = Boolean.TRUE.equals(bool(c.body, "immediateDeparture")) && !when.isAfter(now().plusMinutes(45));
        o.accompanyingPerson = Boolean.TRUE.equals(bool(order, "accompanyingPerson"));
        o.distance = (int) Math.round(meters);
        o.duration = (int) Geo.seconds(meters, "driving");
        o.originalAmount = price(vehicle, meters) + (o.accompanyingPerson ? 500 : 0);
        o.promoCode = promo;
        o.promotionalAmount = percent == null ? 0 : o.originalAmount * percent / 100;
        o.amount = o.originalAmount - o.promotionalAmount;
        idcabOrders.add(o);

        JsonObject out = ok();
        String street = str(obj(pickUp, "address"), "addressLine", "labelAddress", "completeAddress");
        if (obj(pickUp, "address") != null && (street == null || !street.trim().matches("^\\d+.*"))) {
            out.getAsJsonArray("warnings").add(WAR_STREET_NUMBER);
        }
        out.addProperty("refOrder", o.refOrder);
        out.add("trip", tripJson(o));
        out.addProperty("timeRemainingToCancelOrder", 0);
        JsonArray codes = new JsonArray();
        // A saved card is named by its truncated number (its last four digits).
        for (SavedCard card : u.cards) {
            if (card.last4 == null) continue;
            JsonObject pc = new JsonObject();
            pc.addProperty("code", parseIntOr(card.last4, 0));
            codes.add(pc);
        }
        out.add("paymentInformations", codes);
        out.addProperty("oneClickPayment", codes.size() > 0);
        return out;
    }

    private JsonObject carrierJson(IdcabOrder o) {
        JsonObject carrier = new JsonObject();
        carrier.addProperty("carrierName", "G7");
        carrier.addProperty("phoneNumber", "0141276699");
        carrier.addProperty("lastMinute", o.immediate);
        carrier.addProperty("orderDelayImmediateDeparture", delayMinutes(o.from));
        carrier.addProperty("datePickUp", iso(o.datePickUp));
        carrier.addProperty("cancelTimeLimit", iso(o.datePickUp.minusHours(1)));
        carrier.addProperty("cancelFeesLastMinute", 1000);
        carrier.addProperty("orderTimeLimitLastMinute", 45);
        carrier.addProperty("surtaxLastMinute", 0);
        return carrier;
    }

    private JsonObject tripJson(IdcabOrder o) {
        JsonObject t = new JsonObject();
        t.addProperty("idTrip", o.idTrip);
        t.addProperty("vehicleType", o.vehicleType);
        t.addProperty("distance", o.distance);
        t.addProperty("duration", o.duration);
        t.addProperty("amount", o.amount);
        t.addProperty("originalAmount", o.originalAmount);
        if (o.promoCode != null) t.addProperty("promotionalAmount", o.promotionalAmount); // none without a promo code
        t.addProperty("priceAccompanyingPerson", 500);
        t.addProperty("accompanyingPersonStatus", o.accompanyingPerson ? "YES" : "NO");
        t.addProperty("carAvailable", true);
        t.add("carrier", carrierJson(o));
        return t;
    }

    private IdcabOrder idcabOrder(User u, String ref) {
        return order(idcabOrders, u, ref);
    }

    /**
     * POST idcab/finalization: pays a quote (free, a saved card's code with its cryptogram, or a
     * new card) and books it. A booking ahead is CURRENT at once; an immediate one is WAITING until
     * a driver takes it.
     */
    private Object idcabFinalization(Call c) {
        JsonObject order = obj(c.body, "order");
        IdcabOrder o = idcabOrder(c.user, str(order, "refOrder"));
        if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
        if (!"PENDING".equals(o.status)) return fail(ERR_ORDER_STATE, "Commande déjà finalisée");
        JsonObject pay = obj(order, "paymentInfos");
        if (o.amount > 0) {
            if (pay == null) return fail(ERR_PAYMENT, "Moyen de paiement manquant");
            String cardId = str(pay, "truncatedCardNumber", "cardId");
            String number = str(pay, "cardNumber");
            String crypto = str(pay, "crypto");
            if (cardId != null && number == null) {
                SavedCard card = null;
                for (SavedCard x : c.user.cards) {
                    if (x.last4 != null && parseIntOr(x.last4, -1) == parseIntOr(cardId, -2) || x.cardId.equals(cardId)) card = x;
                }
                if (card == null) return fail(ERR_PAYMENT, "Carte inconnue");
                if (crypto == null || !crypto.matches("\\d{3,4}")) return fail(ERR_PAYMENT, "Cryptogramme invalide");
            } else {
                String digits = number == null ? "" : number.replaceAll("\\D", "");
                if (!luhn(digits) || crypto == null || !crypto.matches("\\d{3,4}")) return fail(ERR_PAYMENT, "Carte refusée");
                JsonObject exp = obj(pay, "expirationDate");
                int month = parseIntOr(str(exp, "month"), 0);
                int year = parseIntOr(str(exp, "year"), 0);
                if (year < 100) year += 2000;
                if (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(java.time.YearMonth.from(now()))) {
                    return fail(ERR_PAYMENT, "Carte expirée");
                }
                if (Boolean.TRUE.equals(bool(pay, "oneClick")) || Boolean.TRUE.equals(bool(pay, "remember"))) {
                    saveCard(c.user, null, cardBrand(digits), digits.substring(digits.length() - 4), String.format("%02d/%02d", month, year % 100));
                }
            }
        }
        o.pnr = str(c.body, "pnr");
        o.phoneNumber = str(obj(order, "travelCategory"), "phoneNumber");
        o.finalizedAt = now();
        o.status = o.immediate ? "WAITING" : "CURRENT";
        o.billingId = "FAC" + o.orderId;
        JsonObject out = ok();
        out.addProperty("billingId", o.billingId);
        out.addProperty("externalId", "G7-" + o.idTrip);
        JsonObject fo = new JsonObject();
        fo.addProperty("refOrder", o.refOrder);
        fo.addProperty("orderId", o.orderId);
        JsonObject ft = new JsonObject();
        ft.addProperty("idTrip", o.idTrip);
        ft.addProperty("amount", o.amount);
        ft.addProperty("originalAmount", o.originalAmount);
        if (o.promoCode != null) ft.addProperty("promotionalAmount", o.promotionalAmount);
        ft.addProperty("distance", o.distance);
        ft.addProperty("duration", o.duration);
        ft.addProperty("status", o.status);
        ft.addProperty("typeTransaction", "COMMANDE");
        ft.addProperty("accompanyingPerson", o.accompanyingPerson);
        ft.addProperty("priceAccompanyingPerson", 500);
        ft.addProperty("orderDelayImmediateDeparture", delayMinutes(o.from));
        ft.add("pickUp", at(o.pickUp, o.datePickUp));
        ft.add("dropOff", at(o.dropOff, o.dropOffTime()));
        JsonObject carrierInfos = new JsonObject();
        carrierInfos.addProperty("carrierName", "G7");
        carrierInfos.addProperty("phoneNumber", "0141276699");
        ft.add("carrierInfos", carrierInfos);
        fo.add("trip", ft);
        out.add("order", fo);
        log("idcab order " + o.refOrder + " " + o.status + " (" + o.amount + " cents)");
        return out;
    }

    static boolean luhn(String digits) {
        if (digits.length() < 12 || digits.length() > 19) return false;
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    static String cardBrand(String digits) {
        if (digits.startsWith("4")) return "VISA";
        if (digits.matches("^(5[1-5]|2[2-7]).*")) return "MASTERCARD";
        if (digits.matches("^3[47].*")) return "AMEX";
        return "CB";
    }

    /** Drivers for an immediate departure are within 30 km of Paris or 20 km of Lyon; farther, none takes it. */
    static boolean immediateCoverage(double[] ll) {
        return Geo.straightMeters(ll[0], ll[1], 48.8566, 2.3522) <= 30000 || Geo.straightMeters(ll[0], ll[1], 45.7640, 4.8357) <= 20000;
    }

    /**
     * The order's status moves on with time: an immediate order is WAITING until its second poll,
     * when a driver takes it (CURRENT) or, outside the drivers' reach, none does (FAILURE); any
     * CURRENT order is FINISHED once its pick-up time plus the ride has passed.
     */
    private void advance(IdcabOrder o, boolean poll) {
        if (poll) o.polls++;
        if ("WAITING".equals(o.status) && o.polls >= 2) {
            if (immediateCoverage(o.from)) {
                o.status = "CURRENT";
                o.datePickUp = now().plusMinutes(delayMinutes(o.from));
            } else {
                o.status = "FAILURE";
                o.refundAmount = o.amount;
            }
        }
        if ("CURRENT".equals(o.status) && now().isAfter(o.dropOffTime().plusMinutes(delayMinutes(o.from)))) {
            o.status = "FINISHED";
        }
    }

    /** A meeting point of the order at its time there (the app's quote stamps the time it was made). */
    private static JsonObject at(JsonObject meeting, ZonedDateTime time) {
        JsonObject m = meeting.deepCopy();
        m.addProperty("time", iso(time));
        return m;
    }

    JsonObject idcabOrderJson(IdcabOrder o) {
        JsonObject j = new JsonObject();
        j.addProperty("orderId", o.orderId);
        j.addProperty("refOrder", o.refOrder);
        j.addProperty("idTrip", o.idTrip);
        j.addProperty("status", o.status);
        j.addProperty("date", iso(o.datePickUp));
        j.addProperty("vehicleType", o.vehicleType);
        j.addProperty("distance", o.distance);
        j.addProperty("duration", o.duration);
        j.addProperty("amount", o.amount);
        j.addProperty("originalAmount", o.originalAmount);
        if (o.promoCode != null) j.addProperty("promotionalAmount", o.promotionalAmount);
        j.addProperty("penaltyAmount", o.penaltyAmount);
        j.addProperty("refundAmount", o.refundAmount);
        j.addProperty("accompanyingPerson", o.accompanyingPerson);
        j.addProperty("priceAccompanyingPerson", 500);
        j.addProperty("typeTransaction", "CANCELLED".equals(o.status) && o.refundAmount > 0 ? "REMBOURSEMENT" : "COMMANDE");
        j.add("pickUp", at(o.pickUp, o.datePickUp));
        j.add("dropOff", at(o.dropOff, o.dropOffTime()));
        j.add("carrier", carrierJson(o));
        j.addProperty("cancelPeriod", iso(o.datePickUp.minusHours(1)));
        long minutesLeft = Duration.between(now(), o.datePickUp).toMinutes();
        j.addProperty("timeRemainingToCancelOrder", Math.max(0, minutesLeft));
        j.addProperty("marked", o.marked);
        j.addProperty("markedDate", iso(o.markedDate));
        j.addProperty("markStarQuestionId", o.markStarQuestionId);
        j.addProperty("markStarResponseLabel", o.markStarResponseLabel);
        if ("FINISHED".equals(o.status)) j.addProperty("billUrl", "https://services.example/factures/" + o.billingId + ".pdf");
        return j;
    }

    /** POST idcab/getOrder {refOrder}: the order as it stands now (each call is one poll). */
    private Object idcabGetOrder(Call c) {
        IdcabOrder o = idcabOrder(c.user, str(c.body, "refOrder"));
        if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
        advance(o, true);
        JsonObject out = ok();
        out.add("order", idcabOrderJson(o));
        return out;
    }

    private Object idcabGetOrderByRef(Call c) {
        IdcabOrder o = idcabOrder(c.user, c.param(0));
        if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
        advance(o, false);
        JsonObject out = ok();
        out.add("order", idcabOrderJson(o));
        return out;
    }

    /**
     * POST idcab/cancel: free up to an hour before pick-up (and while no driver has it), then the
     * carrier's last-minute fee is kept.
     */
    private Object idcabCancel(Call c) {
        JsonObject order = obj(c.body, "order");
        IdcabOrder o = idcabOrder(c.user, str(order, "refOrder"));
        if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
        advance(o, false);
        if ("FINISHED".equals(o.status) || "CANCELLED".equals(o.status) || "FAILURE".equals(o.status)) {
            return fail(ERR_ORDER_STATE, "Commande non annulable");
        }
        boolean late = !"PENDING".equals(o.status) && !"WAITING".equals(o.status) && now().isAfter(o.datePickUp.minusHours(1));
        o.penaltyAmount = late ? Math.min(1000, o.amount) : 0;
        o.refundAmount = "PENDING".equals(o.status) ? 0 : o.amount - o.penaltyAmount;
        o.status = "CANCELLED";
        o.cancelledAt = now();
        JsonObject out = ok();
        out.addProperty("refOrder", o.refOrder);
        out.addProperty("status", o.status);
        out.addProperty("penaltyAmount", o.penaltyAmount);
        out.addProperty("refundAmount", o.refundAmount);
        JsonArray trips = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("idTrip", o.idTrip);
        t.addProperty("status", o.status);
        trips.add(t);
        out.add("cancelledTrips", trips);
        out.add("order", idcabOrderJson(o));
        log("idcab order " + o.refOrder + " cancelled");
        return out;
    }

    /**
     * GET idcab/orders/{ref}/trips/{trip}: the driver's position, once he sets off, his approach time
     * before the pick-up (WAITING until then). Each poll brings the driver a third of the way closer
     * to the pick-up: CONFIRMED with ARRIVING, then ARRIVED under 100 m; the poll after arrival
     * starts the ride (ONDUTY) and the next one ends it (DONE, FINISHED).
     */
    private Object idcabDriverPosition(Call c) {
        IdcabOrder o = idcabOrder(c.user, c.param(0));
        if (o == null || !(c.param(1).equals(String.valueOf(o.idTrip)) || c.param(1).equals(String.valueOf(o.orderId))
                || c.param(1).equals(o.refOrder))) {
            return fail(ERR_ORDER_UNKNOWN, "Course introuvable");
        }
        advance(o, false);
        JsonObject out = ok();
        if ("CANCELLED".equals(o.status) || "FAILURE".equals(o.status) || "PENDING".equals(o.status) || "WAITING".equals(o.status)) {
            out.addProperty("orderStatus", "PENDING".equals(o.status) || "WAITING".equals(o.status) ? "WAITING" : "CANCELLED");
            return out;
        }
        if ("CURRENT".equals(o.status) && now().isBefore(o.datePickUp.minusMinutes(delayMinutes(o.from)))) {
            out.addProperty("orderStatus", "WAITING");
            return out;
        }
        o.positionPolls++;
        // Start 3 km north-east of the pick-up; each poll covers a third of what is left.
        double factor = Math.pow(2d / 3d, o.positionPolls - 1);
        double lat = o.from[0] + 0.02 * factor;
        double lon = o.from[1] + 0.025 * factor;
        double meters = Geo.routeMeters(lat, lon, o.from[0], o.from[1]);
        String orderStatus;
        String driverStatus;
        if ("FINISHED".equals(o.status)) {
            orderStatus = "DONE";
            driverStatus = "ARRIVED";
            lat = o.to[0];
            lon = o.to[1];
        } else if (meters > 100) {
            orderStatus = "CONFIRMED";
            driverStatus = "ARRIVING";
        } else if (o.positionPolls <= 10 || !now().isAfter(o.datePickUp)) {
            orderStatus = "CONFIRMED";
            driverStatus = "ARRIVED";
            lat = o.from[0];
            lon = o.from[1];
            meters = 0;
            if (o.positionPolls > 10) o.positionPolls = 10;
        } else if (o.positionPolls == 11) {
            orderStatus = "ONDUTY";
            driverStatus = "ONBOARD";
            lat = (o.from[0] + o.to[0]) / 2;
            lon = (o.from[1] + o.to[1]) / 2;
        } else {
            o.status = "FINISHED";
            orderStatus = "DONE";
            driverStatus = "ARRIVED";
            lat = o.to[0];
            lon = o.to[1];
        }
        JsonObject driver = new JsonObject();
        driver.addProperty("name", DRIVER_NAME);
        driver.addProperty("phoneNumber", DRIVER_PHONE);
        driver.addProperty("eta", String.valueOf(Math.max(0, Geo.seconds(meters, "driving"))));
        driver.add("location", location(lat, lon));
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("brand", "Toyota");
        vehicle.addProperty("range", "BERLINE".equals(o.vehicleType) ? "Prius+" : "VAN".equals(o.vehicleType) ? "Proace Verso" : "Tracer 9");
        vehicle.addProperty("licensePlate", "GT-" + (100 + o.idTrip % 900) + "-ID");
        driver.add("vehicle", vehicle);
        out.add("driver", driver);
        out.addProperty("orderStatus", orderStatus);
        out.addProperty("driverStatus", driverStatus);
        return out;
    }

    // =====================================================================================
    // valet (ector)
    // =====================================================================================

    static final class EctorOrder extends Order {
        Catalogue.Station departureZone, arrivalZone;
        Catalogue.Spot departureSpot, arrivalSpot;
        ZonedDateTime departureDate, arrivalDate, created;
        List<String> options = new ArrayList<>();
        int priceWithoutWelcome, price, percentWelcome;
        String promoCode;
        int promoPercent;
        String carModel, numberplate, arrivalPhoneNumber, departureFlight, arrivalFlight, comment;
        String cardId;
    }

    private static final String[][] ECTOR_OPTIONS = {
            {"LAVAGE_EXT", "Lavage extérieur", "Lavage extérieur à la main pendant votre absence", "1500"},
            {"LAVAGE_COMPLET", "Lavage complet", "Lavage intérieur et extérieur", "3500"},
            {"PLEIN", "Plein de carburant", "Le plein fait avant votre retour (carburant facturé en plus)", "1000"},
            {"ASSURANCE_ANNULATION", "Assurance annulation", "Remboursement intégral jusqu'au dernier moment", "900"},
    };

    private static JsonObject optionJson(String[] opt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", opt[0]);
        o.addProperty("name", opt[1]);
        o.addProperty("description", opt[2]);
        o.addProperty("price", Integer.parseInt(opt[3]));
        return o;
    }

    private static String[] option(String id) {
        for (String[] opt : ECTOR_OPTIONS) {
            if (opt[0].equals(id)) return opt;
        }
        return null;
    }

    /** Parking by the day started: 25 EUR a day, the first valet order 10 % off (the welcome offer). */
    private int[] ectorPrice(User u, ZonedDateTime from, ZonedDateTime to) {
        long hours = Math.max(1, Duration.between(from, to).toHours());
        int days = (int) ((hours + 23) / 24);
        int withoutWelcome = 2500 * days;
        boolean first = true;
        for (EctorOrder o : ectorOrders) {
            if (o.userId == u.id && !"PENDING".equals(o.status)) first = false;
        }
        int percent = first ? 10 : 0;
        return new int[]{withoutWelcome, withoutWelcome - withoutWelcome * percent / 100, percent};
    }

    private Object[] ectorPlaces(JsonObject body) {
        Catalogue.Station depZone = Catalogue.byId(str(body, "departureZone"), "ECTOR");
        Catalogue.Station arrZone = Catalogue.byId(str(body, "arrivalZone"), "ECTOR");
        Object[] depSpot = Catalogue.spot(str(body, "departureSpot"));
        Object[] arrSpot = Catalogue.spot(str(body, "arrivalSpot"));
        if (depZone == null && depSpot != null) depZone = (Catalogue.Station) depSpot[0];
        if (arrZone == null && arrSpot != null) arrZone = (Catalogue.Station) arrSpot[0];
        if (arrZone == null) arrZone = depZone;
        if (depZone == null) return null;
        Catalogue.Spot ds = depSpot != null ? (Catalogue.Spot) depSpot[1] : depZone.spots.get(0);
        Catalogue.Spot as = arrSpot != null ? (Catalogue.Spot) arrSpot[1] : arrZone.spots.get(0);
        return new Object[]{depZone, ds, arrZone, as};
    }

    private String checkEctorDates(ZonedDateTime from, ZonedDateTime to) {
        if (from == null || to == null) return "Dates de prise en charge et de retour obligatoires";
        if (from.isBefore(now().plusHours(2))) return "La prise en charge doit être au moins 2 h après maintenant";
        if (!to.isAfter(from.plusHours(1))) return "Le retour doit suivre la prise en charge d'au moins 1 h";
        return null;
    }

    /** POST ector/availabilityPriceOptions: station, spots and dates → the price and the options. */
    private Object ectorPriceOptions(Call c) {
        Object[] places = ectorPlaces(c.body);
        if (places == null) return fail(ERR_INVALID_INPUT, "Station voiturier inconnue");
        ZonedDateTime from = date(str(c.body, "departureDate"));
        ZonedDateTime to = date(str(c.body, "arrivalDate"));
        String bad = checkEctorDates(from, to);
        if (bad != null) return fail(ERR_DATES, bad);
        int[] price = ectorPrice(c.user, from, to);
        JsonObject o = ok();
        o.addProperty("priceWithoutWelcome", price[0]);
        o.addProperty("price", price[1]);
        o.addProperty("percentWelcome", price[2]);
        JsonArray options = new JsonArray();
        for (String[] opt : ECTOR_OPTIONS) options.add(optionJson(opt));
        o.add("options", options);
        return o;
    }

    /** POST ector/booking: the valet order, priced from dates and options, awaiting payment. */
    private Object ectorBooking(Call c) {
        Object[] places = ectorPlaces(c.body);
        if (places == null) return fail(ERR_INVALID_INPUT, "Station voiturier inconnue");
        ZonedDateTime from = date(str(c.body, "departureDate"));
        ZonedDateTime to = date(str(c.body, "arrivalDate"));
        String bad = checkEctorDates(from, to);
        if (bad != null) return fail(ERR_DATES, bad);
        EctorOrder o = new EctorOrder();
        o.orderId = nextOrderId++;
        o.refOrder = "ECT" + o.orderId;
        o.userId = c.user.id;
        o.departureZone = (Catalogue.Station) places[0];
        o.departureSpot = (Catalogue.Spot) places[1];
        o.arrivalZone = (Catalogue.Station) places[2];
        o.arrivalSpot = (Catalogue.Spot) places[3];
        o.departureDate = from;
        o.arrivalDate = to;
        o.created = now();
        for (JsonElement e : arr(c.body, "options")) {
            String id = e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "id");
            if (option(id) == null) return fail(ERR_INVALID_INPUT, "Option inconnue " + id);
            o.options.add(id);
        }
        o.carModel = str(c.body, "carModel");
        o.numberplate = str(c.body, "numberplate");
        o.arrivalPhoneNumber = str(c.body, "arrivalPhoneNumber");
        o.departureFlight = str(c.body, "departureFlight");
        o.arrivalFlight = str(c.body, "arrivalFlight");
        o.comment = str(c.body, "comment");
        int[] price = ectorPrice(c.user, from, to);
        int options = 0;
        for (String id : o.options) options += Integer.parseInt(option(id)[3]);
        o.priceWithoutWelcome = price[0] + options;
        o.percentWelcome = price[2];
        o.price = price[1] + options;
        ectorOrders.add(o);
        JsonObject out = ok();
        out.addProperty("priceWithoutWelcome", o.priceWithoutWelcome);
        out.add("order", ectorOrderJson(o));
        return out;
    }

    private EctorOrder ectorOrder(User u, String ref) {
        return order(ectorOrders, u, ref);
    }

    /** Status moves on with the dates: the valet takes the car at departure, brings it back at arrival. */
    private void advance(EctorOrder o) {
        if ("CURRENT".equals(o.status) && now().isAfter(o.arrivalDate)) o.status = "FINISHED";
    }

    JsonObject ectorOrderJson(EctorOrder o) {
        advance(o);
        JsonObject j = new JsonObject();
        j.addProperty("orderId", o.orderId);
        j.addProperty("refOrder", o.refOrder);
        j.addProperty("status", "CURRENT".equals(o.status) ? ectorStage(o) : o.status);
        j.add("departureZone", stationJson(o.departureZone));
        j.add("arrivalZone", stationJson(o.arrivalZone));
        j.add("departureSpot", spotJson(o.departureZone, o.departureSpot));
        j.add("arrivalSpot", spotJson(o.arrivalZone, o.arrivalSpot));
        j.addProperty("departureDate", iso(o.departureDate));
        j.addProperty("arrivalDate", iso(o.arrivalDate));
        j.addProperty("careStart", iso(o.departureDate));
        j.addProperty("careEnd", iso(o.arrivalDate));
        j.addProperty("price", o.price);
        j.addProperty("carModel", o.carModel);
        j.addProperty("numberplate", o.numberplate);
        j.addProperty("arrivalPhoneNumber", o.arrivalPhoneNumber);
        j.addProperty("departureFlight", o.departureFlight);
        j.addProperty("arrivalFlight", o.arrivalFlight);
        JsonArray options = new JsonArray();
        for (String id : o.options) options.add(optionJson(option(id)));
        j.add("options", options);
        if (!"PENDING".equals(o.status) && !"CANCELLED".equals(o.status)) {
            JsonObject valet = new JsonObject();
            valet.addProperty("id", "VAL-" + o.departureZone.code);
            valet.addProperty("firstName", "Julien");
            valet.addProperty("lastName", "M.");
            valet.addProperty("mobileNumber", "0033611000000");
            j.add("departureParkingValet", valet);
            j.add("arrivalParkingValet", valet);
        }
        return j;
    }

    /** The stage of a paid order the app shows: waiting for the valet, pick-up within 24 h, car taken, return within 24 h. */
    private String ectorStage(EctorOrder o) {
        ZonedDateTime now = now();
        if (now.isBefore(o.departureDate)) return now.plusDays(1).isAfter(o.departureDate) ? "ECTOR_PEC_SOON" : "ECTOR_PEC_WAITING_VALET";
        return now.plusDays(1).isAfter(o.arrivalDate) ? "ECTOR_RETURN_SOON" : "ECTOR_IN_PROGRESS";
    }

    /** POST ector/applyPromoCode: a known code lowers the order's price by its percentage. */
    private Object ectorApplyPromoCode(Call c) {
        EctorOrder o = ectorOrder(c.user, str(c.body, "refOrder"));
        if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
        if (!"PENDING".equals(o.status)) return fail(ERR_ORDER_STATE, "Commande déjà payée");
        String code = str(c.body, "promoCode");
        Integer percent = code == null ? null : promoCodes.get(code.toUpperCase(Locale.ROOT));
        if (percent == null) return fail(ERR_PROMO, "Code promo invalide");
        int old = o.promoCode == null ? o.price : o.price * 100 / (100 - o.promoPercent);
        int discount = old * percent / 100;
        o.promoCode = code.toUpperCase(Locale.ROOT);
        o.promoPercent = percent;
        o.price = old - discount;
        JsonObject out = ok();
        out.addProperty("refOrder", o.refOrder);
        out.addProperty("promoCode", o.promoCode);
        out.addProperty("oldPrice", String.valueOf(old));
        out.addProperty("amountDiscount", String.valueOf(discount));
        out.addProperty("priceWithPromo", String.valueOf(o.price));
        out.addProperty("percentDiscount", String.valueOf(percent));
        return out;
    }

    /** POST ector/finalize: pays the order with a saved card (card) or a new card's token, at the price it stands at. */
    private Object ectorFinalize(Call c) {
        EctorOrder o = ectorOrder(c.user, str(c.body, "refOrder"));
        if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
        if (!"PENDING".equals(o.status)) return fail(ERR_ORDER_STATE, "Commande déjà payée");
        Integer price = integer(c.body, "price");
        if (price != null && price != o.price) return fail(ERR_PRICE, "Le prix a changé : " + o.price);
        String card = str(c.body, "card");
        String token = str(c.body, "token");
        SavedCard used = null;
        if (card != null) {
            for (SavedCard x : c.user.cards) {
                if (card.equals(x.cardId) || card.equals(x.token)) used = x;
            }
            if (used == null) return fail(ERR_CARD_UNKNOWN, "Carte inconnue");
        } else if (token != null && token.startsWith("tok_")) {
            if (Boolean.TRUE.equals(bool(c.body, "remember"))) {
                // The card as Stripe gives it with its token: brand, last digits and expiry.
                com.stripe.android.model.Token made = com.stripe.android.model.Token.retrieve(token);
                if (made == null) return fail(ERR_PAYMENT, "Carte inconnue");
                used = saveCard(c.user, token, made.getCard().getBrand().toUpperCase(Locale.ROOT), made.getCard().getLast4(),
                        String.format("%02d/%02d", made.getCard().getExpMonth(), made.getCard().getExpYear() % 100));
            }
        } else {
            return fail(ERR_PAYMENT, "Moyen de paiement manquant");
        }
        o.cardId = used == null ? null : used.cardId;
        o.status = "CURRENT";
        JsonObject out = ok();
        out.add("order", ectorOrderJson(o));
        log("ector order " + o.refOrder + " paid (" + o.price + " cents)");
        return out;
    }

    private Object ectorGetOrder(Call c) {
        EctorOrder o = ectorOrder(c.user, c.param(0));
        if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
        JsonObject out = ok();
        out.add("order", ectorOrderJson(o));
        return out;
    }

    /**
     * POST ector/orders/{ref}/cancel: refunded in full up to 24 h before the pick-up (or with the
     * cancellation insurance), half after; not once the valet has the car.
     */
    private Object ectorCancel(Call c) {
        EctorOrder o = ectorOrder(c.user, c.param(0));
        if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
        advance(o);
        if ("CANCELLED".equals(o.status) || "FINISHED".equals(o.status) || ("CURRENT".equals(o.status) && now().isAfter(o.departureDate))) {
            return fail(ERR_ORDER_STATE, "Commande non annulable");
        }
        boolean insured = o.options.contains("ASSURANCE_ANNULATION");
        boolean late = now().plusDays(1).isAfter(o.departureDate);
        o.refundAmount = "PENDING".equals(o.status) ? 0 : (late && !insured ? o.price / 2 : o.price);
        o.status = "CANCELLED";
        JsonObject out = ok();
        out.addProperty("message", String.format(Locale.FRANCE, "Votre réservation %s est annulée, %.2f € vous seront remboursés.", o.refOrder, o.refundAmount / 100d));
        out.addProperty("priceWithoutWelcome", o.priceWithoutWelcome);
        out.add("order", ectorOrderJson(o));
        log("ector order " + o.refOrder + " cancelled");
        return out;
    }

    private JsonObject cardJson(SavedCard card) {
        JsonObject j = new JsonObject();
        j.addProperty("cardId", card.cardId);
        j.addProperty("cardType", card.cardType);
        j.addProperty("last4", card.last4);
        j.addProperty("expireAt", card.expireAt);
        j.addProperty("token", card.token == null ? card.cardId : card.token);
        return j;
    }

    private Object ectorPaymentMethods(Call c) {
        JsonArray a = new JsonArray();
        for (SavedCard card : c.user.cards) a.add(cardJson(card));
        JsonObject o = ok();
        o.add("cards", a);
        return o;
    }

    private Object ectorDeletePaymentMethod(Call c) {
        String id = c.param(0);
        boolean removed = c.user.cards.removeIf(x -> id.equals(x.cardId) || id.equals(x.token));
        if (!removed) return fail(ERR_CARD_UNKNOWN, "Carte inconnue");
        return ok();
    }

    // =====================================================================================
    // timeline, orders, partner marks
    // =====================================================================================

    private boolean upcoming(IdcabOrder o) {
        return "CURRENT".equals(o.status) || "WAITING".equals(o.status);
    }

    /**
     * GET timeline: the user's train journeys to come (with the driver and valet orders around
     * them as linked reservations) and the driver and valet orders to come, grouped by day.
     */
    private Object timeline(Call c) {
        User u = c.user;
        TreeMap<LocalDate, List<JsonObject[]>> byDay = new TreeMap<>();
        ZonedDateTime now = now();
        for (TrainJourney j : u.journeys) {
            if (j.arrival.isBefore(now)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("type", "DV");
            r.addProperty("refOrderDV", j.pnr);
            r.addProperty("trainNumber", j.trainNumber);
            r.addProperty("sens", "aller");
            r.add("departure", travelInformation(u, j.from, j.departure, null));
            r.add("arrival", travelInformation(u, j.to, null, j.arrival));
            byDay.computeIfAbsent(j.departure.toLocalDate(), k -> new ArrayList<>()).add(new JsonObject[]{r, time(j.departure)});
        }
        for (IdcabOrder o : idcabOrders) {
            if (o.userId != u.id) continue;
            advance(o, false);
            if (!upcoming(o)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("type", "IDPASS");
            r.addProperty("refOrder", o.refOrder);
            r.addProperty("vehicleType", o.vehicleType);
            r.add("departure", placeInformation(o.pickUp, o.from, o.datePickUp, null));
            r.add("arrival", placeInformation(o.dropOff, o.to, null, o.dropOffTime()));
            byDay.computeIfAbsent(o.datePickUp.toLocalDate(), k -> new ArrayList<>()).add(new JsonObject[]{r, time(o.datePickUp)});
        }
        for (EctorOrder o : ectorOrders) {
            if (o.userId != u.id) continue;
            advance(o);
            if (!"CURRENT".equals(o.status)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("type", "ECTOR");
            r.addProperty("refOrder", o.refOrder);
            r.addProperty("vehicleType", "PARKING_VALET");
            JsonObject dep = new JsonObject();
            dep.addProperty("label", o.departureZone.name);
            dep.addProperty("labelCity", o.departureZone.city);
            dep.add("location", location(o.departureSpot.lat, o.departureSpot.lon));
            dep.addProperty("departureDate", iso(o.departureDate));
            JsonObject arr = new JsonObject();
            arr.addProperty("label", o.arrivalZone.name);
            arr.addProperty("labelCity", o.arrivalZone.city);
            arr.add("location", location(o.arrivalSpot.lat, o.arrivalSpot.lon));
            arr.addProperty("arrivalDate", iso(o.arrivalDate));
            r.add("departure", dep);
            r.add("arrival", arr);
            byDay.computeIfAbsent(o.departureDate.toLocalDate(), k -> new ArrayList<>()).add(new JsonObject[]{r, time(o.departureDate)});
        }
        JsonArray travels = new JsonArray();
        for (Map.Entry<LocalDate, List<JsonObject[]>> day : byDay.entrySet()) {
            List<JsonObject[]> list = day.getValue();
            list.sort(Comparator.comparing(x -> x[1].get("t").getAsString()));
            JsonArray reservations = new JsonArray();
            for (JsonObject[] x : list) reservations.add(x[0]);
            JsonObject t = new JsonObject();
            // The day's date is the time of its first reservation.
            t.addProperty("date", iso(ZonedDateTime.ofInstant(Instant.parse(list.get(0)[1].get("t").getAsString()), ZONE)));
            t.add("reservations", reservations);
            travels.add(t);
        }
        JsonObject out = ok();
        out.add("travels", travels);
        return out;
    }

    private static JsonObject time(ZonedDateTime t) {
        JsonObject o = new JsonObject();
        o.addProperty("t", t.toInstant().toString());
        return o;
    }

    private JsonObject travelInformation(User u, Catalogue.Station s, ZonedDateTime departure, ZonedDateTime arrival) {
        JsonObject o = new JsonObject();
        o.addProperty("label", s.name);
        o.addProperty("labelCity", s.city);
        o.addProperty("codeRR", s.code);
        o.add("location", location(s.lat, s.lon));
        if (departure != null) o.addProperty("departureDate", iso(departure));
        if (arrival != null) o.addProperty("arrivalDate", iso(arrival));
        ZonedDateTime at = departure != null ? departure : arrival;
        JsonArray linked = new JsonArray();
        // Driver orders that start or end at this station within three hours of the train.
        for (IdcabOrder o2 : idcabOrders) {
            if (o2.userId != u.id || !upcoming(o2)) continue;
            boolean toStation = Geo.straightMeters(o2.to[0], o2.to[1], s.lat, s.lon) < 500 && departure != null;
            boolean fromStation = Geo.straightMeters(o2.from[0], o2.from[1], s.lat, s.lon) < 500 && arrival != null;
            if ((toStation || fromStation) && Math.abs(Duration.between(o2.datePickUp, at).toHours()) <= 3) {
                JsonObject l = new JsonObject();
                l.addProperty("refOrder", o2.refOrder);
                l.addProperty("type", "IDPASS");
                l.addProperty("vehicleType", o2.vehicleType);
                l.addProperty("departureDate", iso(o2.datePickUp));
                l.addProperty("arrivalDate", iso(o2.dropOffTime()));
                l.addProperty("departureLocation", str(obj(o2.pickUp, "address"), "completeAddress", "labelAddress"));
                l.addProperty("arrivalLocation", str(obj(o2.dropOff, "address"), "completeAddress", "labelAddress"));
                linked.add(l);
            }
        }
        for (EctorOrder e : ectorOrders) {
            if (e.userId != u.id || !"CURRENT".equals(e.status) || !e.departureZone.code.equals(s.code)) continue;
            if (departure != null && Math.abs(Duration.between(e.departureDate, departure).toHours()) <= 3
                    || arrival != null && Math.abs(Duration.between(e.arrivalDate, arrival).toHours()) <= 3) {
                JsonObject l = new JsonObject();
                l.addProperty("refOrder", e.refOrder);
                l.addProperty("type", "ECTOR");
                l.addProperty("vehicleType", "PARKING_VALET");
                l.addProperty("departureDate", iso(e.departureDate));
                l.addProperty("arrivalDate", iso(e.arrivalDate));
                l.addProperty("departureLocation", e.departureSpot.name);
                l.addProperty("arrivalLocation", e.arrivalSpot.name);
                linked.add(l);
            }
        }
        o.add("linkedReservation", linked);
        return o;
    }

    private static JsonObject placeInformation(JsonObject meeting, double[] ll, ZonedDateTime departure, ZonedDateTime arrival) {
        JsonObject o = new JsonObject();
        JsonObject address = obj(meeting, "address");
        JsonObject station = obj(meeting, "stationInformation");
        JsonObject airport = obj(meeting, "airportInformation");
        String label = str(address, "labelAddress", "completeAddress", "addressLine");
        if (label == null) label = str(station, "label");
        if (label == null) label = str(airport, "label");
        o.addProperty("label", label);
        o.addProperty("labelCity", str(address, "city"));
        o.addProperty("codeRR", str(station, "code"));
        o.add("location", location(ll[0], ll[1]));
        if (departure != null) o.addProperty("departureDate", iso(departure));
        if (arrival != null) o.addProperty("arrivalDate", iso(arrival));
        return o;
    }

    /**
     * POST orders/search {orderType, partners}: per partner (lower-case names), CURRENT_AND_X_FINISHED
     * gives the orders to come and the last finished ones, X_FIRST_FINISHED the last finished
     * (cancelled included) only, latest first.
     */
    private Object searchOrders(Call c) {
        String type = str(c.body, "orderType");
        if (type == null) type = "CURRENT_AND_X_FINISHED";
        List<String> partners = new ArrayList<>();
        for (JsonElement e : arr(c.body, "partners")) partners.add(e.getAsString().toLowerCase(Locale.ROOT));
        if (partners.isEmpty()) {
            partners.add("idcab");
            partners.add("ector");
        }
        JsonArray groups = new JsonArray();
        for (String partner : partners) {
            JsonObject g = new JsonObject();
            g.addProperty("name", partner);
            g.add("warnings", new JsonArray());
            List<Object[]> current = new ArrayList<>();
            List<Object[]> finished = new ArrayList<>();
            if ("idcab".equals(partner)) {
                for (IdcabOrder o : idcabOrders) {
                    if (o.userId != c.user.id || "PENDING".equals(o.status)) continue;
                    advance(o, false);
                    JsonObject wrap = new JsonObject();
                    wrap.add("idcab", idcabOrderJson(o));
                    (upcoming(o) ? current : finished).add(new Object[]{o.datePickUp, wrap});
                }
            } else if ("ector".equals(partner)) {
                for (EctorOrder o : ectorOrders) {
                    if (o.userId != c.user.id || "PENDING".equals(o.status)) continue;
                    JsonObject wrap = new JsonObject();
                    wrap.add("ector", ectorOrderJson(o));
                    ("CURRENT".equals(o.status) ? current : finished).add(new Object[]{o.departureDate, wrap});
                }
            } else {
                g.addProperty("error", ERR_INVALID_INPUT);
                g.addProperty("message", "Partenaire inconnu " + partner);
            }
            Comparator<Object[]> latestFirst = (a, b) -> ((ZonedDateTime) b[0]).compareTo((ZonedDateTime) a[0]);
            current.sort(latestFirst.reversed());
            finished.sort(latestFirst);
            JsonArray orders = new JsonArray();
            if ("CURRENT_AND_X_FINISHED".equals(type)) {
                for (Object[] x : current) orders.add((JsonObject) x[1]);
            }
            for (int i = 0; i < Math.min(FINISHED_KEPT, finished.size()); i++) orders.add((JsonObject) finished.get(i)[1]);
            g.add("orders", orders);
            groups.add(g);
        }
        JsonObject out = ok();
        out.add("orders", groups);
        return out;
    }

    /** The rating questions per partner: a star question (1 to 5) then a question with choices. */
    private static JsonArray questions(String partner) {
        JsonArray a = new JsonArray();
        int base = "ECTOR".equalsIgnoreCase(partner) ? 20 : 10;
        JsonObject stars = new JsonObject();
        JsonObject q1 = new JsonObject();
        q1.addProperty("id", base + 1);
        q1.addProperty("type", "STAR");
        q1.addProperty("label", "Comment s'est passée votre course ?");
        stars.add("question", q1);
        JsonArray r1 = new JsonArray();
        String[] starLabels = {"Très décevant", "Décevant", "Correct", "Bien", "Excellent"};
        for (int i = 1; i <= 5; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", (base + 1) * 10 + i);
            r.addProperty("label", starLabels[i - 1]);
            r.addProperty("value", i);
            r1.add(r);
        }
        stars.add("responses", r1);
        a.add(stars);
        JsonObject choice = new JsonObject();
        JsonObject q2 = new JsonObject();
        q2.addProperty("id", base + 2);
        q2.addProperty("type", "CHOICE");
        q2.addProperty("label", "Qu'avez-vous le plus apprécié ?");
        choice.add("question", q2);
        JsonArray r2 = new JsonArray();
        String[] choices = {"La ponctualité", "La conduite", "Le véhicule", "L'accueil"};
        for (int i = 1; i <= choices.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", (base + 2) * 10 + i);
            r.addProperty("label", choices[i - 1]);
            r.addProperty("value", i);
            r2.add(r);
        }
        choice.add("responses", r2);
        a.add(choice);
        return a;
    }

    /** POST partner/markPartner {partnerType}: the questions to rate that partner with. */
    private Object markPartner(Call c) {
        String partner = str(c.body, "partnerType");
        if (partner == null) return fail(ERR_INVALID_INPUT, "partnerType is required");
        JsonObject out = ok();
        out.add("questionResponses", questions(partner));
        return out;
    }

    /** POST partner/saveResponses: the answers, kept on the finished order they rate. */
    private Object saveResponses(Call c) {
        String partner = str(c.body, "partnerName");
        String orderId = str(c.body, "orderId");
        JsonArray answers = arr(c.body, "questionResponses");
        if (orderId == null || answers.size() == 0) return fail(ERR_INVALID_INPUT, "orderId and answers are required");
        JsonArray qs = questions(partner == null ? "IDCAB" : partner);
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (findResponse(qs, integer(a, "questionId"), integer(a, "responseId")) == null) {
                return fail(ERR_INVALID_INPUT, "Réponse inconnue");
            }
        }
        if (partner == null || partner.equalsIgnoreCase("idcab")) {
            IdcabOrder o = idcabOrder(c.user, orderId);
            if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
            advance(o, false);
            if (!"FINISHED".equals(o.status)) return fail(ERR_ORDER_STATE, "Course non terminée");
            o.answers.clear();
            for (JsonElement e : answers) o.answers.add(e.getAsJsonObject());
            o.marked = true;
            o.markedDate = now();
            JsonObject first = answers.get(0).getAsJsonObject();
            o.markStarQuestionId = integer(first, "questionId");
            JsonObject resp = findResponse(qs, integer(first, "questionId"), integer(first, "responseId"));
            // The app reads this label as the number of stars given (NotationActivity parses it).
            o.markStarResponseLabel = str(resp, "value", "label");
        } else {
            EctorOrder o = ectorOrder(c.user, orderId);
            if (o == null) return fail(ERR_ORDER_UNKNOWN, "Commande introuvable");
            o.answers.clear();
            for (JsonElement e : answers) o.answers.add(e.getAsJsonObject());
            o.marked = true;
        }
        return ok();
    }

    private static JsonObject findResponse(JsonArray qs, Integer questionId, Integer responseId) {
        if (questionId == null || responseId == null) return null;
        for (JsonElement q : qs) {
            if (q.getAsJsonObject().getAsJsonObject("question").get("id").getAsInt() != questionId) continue;
            for (JsonElement r : q.getAsJsonObject().getAsJsonArray("responses")) {
                if (r.getAsJsonObject().get("id").getAsInt() == responseId) return r.getAsJsonObject();
            }
        }
        return null;
    }

    // =====================================================================================
    // preferences, notifications, devices, Zipcar
    // =====================================================================================

    private Object getNotificationPreferences(Call c) {
        JsonObject out = ok();
        for (Map.Entry<String, Boolean> e : c.user.preferences.entrySet()) out.addProperty(e.getKey(), e.getValue());
        return out;
    }

    /** POST preferences/notification: the settings sent replace the stored ones; those left out stay. */
    private Object saveNotificationPreferences(Call c) {
        for (String key : new ArrayList<>(c.user.preferences.keySet())) {
            Boolean v = bool(c.body, key);
            if (v != null) c.user.preferences.put(key, v);
        }
        c.user.newsletter = Boolean.TRUE.equals(c.user.preferences.get("newsSetting"));
        JsonObject out = ok();
        for (Map.Entry<String, Boolean> e : c.user.preferences.entrySet()) out.addProperty(e.getKey(), e.getValue());
        return out;
    }

    private Object trackNotification(Call c) {
        String action = str(c.body, "action");
        String source = str(c.body, "source");
        if (action == null || source == null) return fail(ERR_INVALID_INPUT, "action and source are required");
        JsonObject t = new JsonObject();
        t.addProperty("userId", c.user.id);
        t.addProperty("action", action);
        t.addProperty("source", source);
        t.addProperty("date", iso(now()));
        notificationTracks.add(t);
        return ok();
    }

    private Object saveTokenDevice(Call c) {
        String token = str(c.body, "token");
        if (token == null) return fail(ERR_INVALID_INPUT, "token is required");
        if (!c.user.deviceTokens.contains(token)) c.user.deviceTokens.add(token);
        return ok();
    }

    /** GET zipcar/registration: a registration token and the page where the user registers with it. */
    private Object zipcarRegistration(Call c) throws IOException {
        c.user.zipcarRegistrationToken = newToken().substring(0, 20);
        JsonObject out = ok();
        String callback = "https://app.example/zipcar/callback";
        out.addProperty("url", getBaseUrl() + "/v1/idp/documents/zipcar/registration?token=" + c.user.zipcarRegistrationToken
                + "&callback=" + java.net.URLEncoder.encode(callback, "UTF-8"));
        out.addProperty("callbackUrl", callback);
        return out;
    }

    /**
     * POST zipcar/status {orderId}: records the Zipcar client status the app sends once the
     * registration page reached its callback (3: registered, then sent to the Zipcar app); customer/infos
     * reports it. Only after a registration was started, and only 0 to 3.
     */
    private Object zipcarStatus(Call c) {
        if (c.user.zipcarRegistrationToken == null) return fail(ERR_ORDER_STATE, "Aucune inscription Zipcar en cours");
        Integer status = integer(c.body, "orderId");
        if (status == null || status < 0 || status > 3) return fail(ERR_INVALID_INPUT, "Statut Zipcar invalide");
        c.user.zipcarClientStatus = status;
        return ok();
    }
}
