// Stand-in for the app's REST backend, which cannot be had here: an HTTP server on 127.0.0.1 that
// answers the app's form-encoded API calls from in-memory state seeded from stubs/backend/data.json.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final int PAGE_SIZE = 10;
    private static final String READY = "Ready to dispatch";
    private static final String REPRESENTATIVE = "represenative will contact";
    private static final String DEALER_DOC = "docs/dealer_agreement.pdf";
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping().create();

    static class Data {
        List<User> users;
        List<DealerCode> dealerCodes;
        List<Category> categories;
        List<Product> products;
        List<SeedNotification> notifications;
    }

    static class User {
        String email, password, firstName, bio, phone, role, image, flagImage, dealerCode, firmName, dealerDoc;
        String lat = "", lng = "";
        List<String> searches = new ArrayList<>();
    }

    static class DealerCode {
        String code, firmName;
    }

    static class Category {
        String id, catName, catImage, featureProduct;
    }

    static class Product {
        String id, category, type, name, model, price, image;
        int stock;
        List<String> prodDesc, videos, pdfs;
        List<Accessory> accessories;
        List<TracSystem> systems;
    }

    static class Accessory {
        String id, accName;
    }

    static class TracSystem {
        String id, tracName;
    }

    static class SeedNotification {
        String user, notifyTitle, notifyMessage;
    }

    static class Enquiry {
        String id, email, productId, accName, tracName, qty, total, status, statusText, dispatchDay, orderTime, remark, lat, lng;
        Order order;
    }

    static class Order {
        String id, bookingId, email, utrNo, amount, remark, orderTime;
        Enquiry enquiry;
    }

    static class Notification {
        String id, email, title, message, date;
    }

    private final Data data;
    private final HttpServer server;
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Enquiry> enquiries = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final List<Map<String, Object>> contactMessages = new ArrayList<>();
    private byte[] png;

    private BackendServer(Data data, int port) throws IOException {
        this.data = data;
        for (SeedNotification n : data.notifications) {
            addNotification(n.user, n.notifyTitle, n.notifyMessage);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 = any free port), seeded from stubs/backend/data.json or -Dbackend.data. */
    public static BackendServer start(int port) throws IOException {
        String path = System.getProperty("backend.data", "stubs/backend/data.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            return new BackendServer(GSON.fromJson(reader, Data.class), port);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.getBaseUrl());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/api/".length());
            if (name.startsWith("images/") && name.endsWith(".png")) {
                send(exchange, 200, "image/png", png());
            } else if (name.startsWith("docs/") && name.endsWith(".pdf")) {
                send(exchange, 200, "application/pdf", pdf(name.substring(5, name.length() - 4)));
            } else if (name.equals("terms_of_service.html")) {
                send(exchange, 200, "text/html; charset=utf-8", page("Terms of service",
                        "Products are sold through registered dealers. Prices and stock may change without notice."));
            } else if (name.equals("PrivacyPolicy.html")) {
                send(exchange, 200, "text/html; charset=utf-8", page("Privacy policy",
                        "We keep your name, email, phone and location only to handle your enquiries and orders."));
            } else {
                Map<String, String> fields = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Map<String, Object> reply = "POST".equals(exchange.getRequestMethod()) ? call(name, fields) : null;
                if (reply == null) {
                    send(exchange, 404, "application/json; charset=utf-8",
                            GSON.toJson(refuse("Unknown call " + exchange.getRequestMethod() + " " + name)).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private Map<String, Object> call(String name, Map<String, String> f) {
        switch (name) {
            case "PhoneLOgin": return phoneLogin(f);
            case "emailLogin": return emailLogin(f);
            case "verifyDealerApi": return verifyDealer(f);
            case "verifyCustomerApi": return verifyCustomer(f);
            case "dealorSignUp": return signUp(f, "Dealer");
            case "customerSignUp": return signUp(f, "Customer");
            case "forgetPassword": return forgetPassword(f);
            case "changePassword": return changePassword(f);
            case "userProfile": return userProfile(f);
            case "editProfile": return editProfile(f);
            case "productDetailApi": return productDetail(f);
            case "addEnquiry": return addEnquiry(f);
            case "enquiryDetailApi": return enquiryDetail(f);
            case "addOrderApi": return addOrder(f);
            case "searchApi": return search(f);
            case "recentSearchApi": return recentSearch(f);
            case "filterCategory": return filterCategory(f);
            case "filterProduct": return filterProduct(f);
            case "locationModel": return location(f);
            case "allCategory": return allCategory(f);
            case "contactUs": return contactUs(f);
            case "getOrderApi": return userOrders(f);
            case "adminDealorOrder": return allOrders(f);
            case "orderDetailApi": return orderDetail(f);
            case "getAllEnquiry": return userEnquiries(f);
            case "dealorAdminEnquiry": return allEnquiries(f);
            case "notificationApi": return notificationList(f);
            default: return null;
        }
    }

    // ---- accounts ----

    private Map<String, Object> phoneLogin(Map<String, String> f) {
        User user = userByPhone(value(f, "phone"));
        return user == null ? refuse("This phone number is not registered") : login(user, "Login successful");
    }

    private Map<String, Object> emailLogin(Map<String, String> f) {
        User user = userByEmail(value(f, "username"));
        if (user == null || !user.password.equals(value(f, "password"))) {
            return refuse("Invalid email or password");
        }
        return login(user, "Login successful");
    }

    private Map<String, Object> verifyDealer(Map<String, String> f) {
        if (value(f, "phone").isEmpty()) return refuse("Please enter phone number");
        if (dealerCode(value(f, "dealer_code")) == null) return refuse("Invalid dealer code");
        return ok("Dealer code verified", "app_signup", userByPhone(value(f, "phone")) != null ? "1" : "0");
    }

    private Map<String, Object> verifyCustomer(Map<String, String> f) {
        if (value(f, "phone").isEmpty()) return refuse("Please enter phone number");
        return ok("Phone number verified", "app_signup", userByPhone(value(f, "phone")) != null ? "1" : "0");
    }

    private Map<String, Object> signUp(Map<String, String> f, String role) {
        String email = value(f, "username");
        if (email.isEmpty() || value(f, "password").isEmpty()) return refuse("Please enter email and password");
        if (userByEmail(email) != null) return refuse("This email is already registered");
        User user = new User();
        user.email = email;
        user.password = value(f, "password");
        user.firstName = value(f, "first_name");
        user.bio = "";
        user.phone = value(f, "phone");
        user.role = role;
        user.image = "images/user_" + (data.users.size() + 1) + ".png";
        user.flagImage = "images/flag_in.png";
        user.dealerCode = "";
        user.firmName = "";
        user.dealerDoc = "";
        if (role.equals("Dealer")) {
            DealerCode code = dealerCode(value(f, "dealer_code"));
            if (code == null) return refuse("Invalid dealer code");
            user.dealerCode = code.code;
            user.firmName = value(f, "firm_name").isEmpty() ? code.firmName : value(f, "firm_name");
            user.dealerDoc = DEALER_DOC;
        }
        data.users.add(user);
        return login(user, "Sign up successful");
    }

    private Map<String, Object> login(User user, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return ok(message, "access_token", token, "user_detail", userJson(user));
    }

    private Map<String, Object> forgetPassword(Map<String, String> f) {
        return userByEmail(value(f, "email")) == null ? refuse("This email is not registered")
                : ok("A link to reset your password has been sent to your email");
    }

    private Map<String, Object> changePassword(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        if (value(f, "password").isEmpty()) return refuse("Please enter new password");
        user.password = value(f, "password");
        return ok("Password changed successfully");
    }

    private Map<String, Object> userProfile(Map<String, String> f) {
        User user = member(f);
        return user == null ? expired() : ok("Success", "user_detail", userJson(user));
    }

    private Map<String, Object> editProfile(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        if (value(f, "first_name").isEmpty()) return refuse("Please enter name");
        user.firstName = value(f, "first_name");
        user.bio = value(f, "bio");
        return ok("Profile updated successfully", "user_detail", userJson(user));
    }

    // ---- catalogue ----

    private Map<String, Object> allCategory(Map<String, String> f) {
        if (browsingRefused(f)) return expired();
        List<Object> list = new ArrayList<>();
        for (Category c : data.categories) {
            list.add(object("id", c.id, "cat_name", c.catName, "cat_image", url(c.catImage), "feature_product", c.featureProduct));
        }
        return ok("Success", "category_list", object("all_categories", list));
    }

    private Map<String, Object> filterCategory(Map<String, String> f) {
        if (browsingRefused(f)) return expired();
        List<Object> rows = new ArrayList<>();
        for (Product p : data.products) {
            if (p.category.equals(value(f, "id"))) rows.add(productRow(p));
        }
        return paged(f, rows, "product_list", "all_products", "No product found in this category");
    }

    // Tab index "0", "1" go to product types "1", "2"; "2" (and beyond) to every other type.
    private Map<String, Object> filterProduct(Map<String, String> f) {
        if (member(f) == null) return expired();
        String type = value(f, "type");
        List<Object> rows = new ArrayList<>();
        for (Product p : data.products) {
            boolean known = p.type.equals("1") || p.type.equals("2");
            if (type.equals("0") ? p.type.equals("1") : type.equals("1") ? p.type.equals("2") : !known) rows.add(productRow(p));
        }
        return paged(f, rows, "product_list", "all_products", "No product found");
    }

    private Map<String, Object> productDetail(Map<String, String> f) {
        if (browsingRefused(f)) return expired();
        Product p = product(value(f, "id"));
        if (p == null) return refuse("Product not found");
        List<String> videos = new ArrayList<>();
        for (String v : p.videos) videos.add(url(v));
        List<String> pdfs = new ArrayList<>();
        for (String d : p.pdfs) pdfs.add(url(d));
        Map<String, Object> detail = productRow(p);
        detail.put("prod_type", p.type);
        detail.put("prod_desc", p.prodDesc);
        detail.put("accessories", p.accessories);
        detail.put("systems", p.systems);
        detail.put("videos", videos);
        detail.put("pdfs", pdfs);
        return ok("Success", "product_detail", detail);
    }

    private Map<String, Object> search(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        String text = value(f, "search");
        if (text.isEmpty()) return refuse("Please enter something to search");
        user.searches.removeIf(text::equalsIgnoreCase);
        user.searches.add(0, text);
        String needle = text.toLowerCase(Locale.ROOT);
        List<Object> rows = new ArrayList<>();
        for (Product p : data.products) {
            if (p.name.toLowerCase(Locale.ROOT).contains(needle) || p.model.toLowerCase(Locale.ROOT).contains(needle)) {
                rows.add(productRow(p));
            }
        }
        return paged(f, rows, "product_list", "all_products", "No product found for \"" + text + "\"");
    }

    private Map<String, Object> recentSearch(Map<String, String> f) {
        User user = member(f);
        // Every reply carries "search_list", which SearchActivity reads whatever the status.
        Map<String, Object> reply = user == null ? expired() : ok("Success");
        reply.put("search_list", object("search_list", user == null ? new ArrayList<>() : user.searches));
        return reply;
    }

    // ---- enquiries and orders ----

    private Map<String, Object> addEnquiry(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        if (value(f, "lat").isEmpty() || value(f, "long").isEmpty()) return refuse("please enable your location");
        Product p = product(value(f, "product_id"));
        if (p == null) return refuse("Product not found");
        int qty = number(value(f, "quantity"));
        if (qty < 1) return refuse("Please enter a valid quantity");
        Enquiry e = new Enquiry();
        e.id = String.valueOf(enquiries.size() + 1);
        e.email = user.email;
        e.productId = p.id;
        e.accName = "";
        for (Accessory a : p.accessories) if (a.id.equals(value(f, "accessory"))) e.accName = a.accName;
        e.tracName = "";
        for (TracSystem s : p.systems) if (s.id.equals(value(f, "system"))) e.tracName = s.tracName;
        e.qty = String.valueOf(qty);
        e.total = new BigDecimal(p.price).multiply(BigDecimal.valueOf(qty)).toPlainString();
        e.remark = value(f, "remark");
        e.lat = value(f, "lat");
        e.lng = value(f, "long");
        e.orderTime = format("dd MMM yyyy, hh:mm a", new Date());
        if (p.stock >= qty) {
            e.status = READY;
            e.statusText = "Ready to dispatch";
            e.dispatchDay = format("dd MMM yyyy", new Date(System.currentTimeMillis() + 3L * 24 * 60 * 60 * 1000));
        } else {
            e.status = REPRESENTATIVE;
            e.statusText = "Only " + p.stock + " in stock, our representative will contact you";
            e.dispatchDay = "";
        }
        enquiries.add(e);
        addNotification(user.email, "Enquiry " + e.id + " received", p.name + " x " + qty + ": "
                + (p.stock >= qty ? "ready to dispatch on " + e.dispatchDay : "our representative will contact you"));
        return ok("Your enquiry has been sent", "enquiry_id", e.id);
    }

    private Map<String, Object> enquiryDetail(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        Enquiry e = enquiry(value(f, "id"));
        if (e == null || !(e.email.equals(user.email) || staff(user))) return refuse("Enquiry not found");
        return ok("Success", "enquiry_detail", enquiryJson(e));
    }

    private Map<String, Object> userEnquiries(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        List<Object> rows = new ArrayList<>();
        for (Enquiry e : newestFirst(enquiries)) if (e.email.equals(user.email)) rows.add(enquiryJson(e));
        return paged(f, rows, "enquiry_list", "all_enquiries", "No enquiry found");
    }

    private Map<String, Object> allEnquiries(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        if (!staff(user)) return refuse("Only admin and sales can see all enquiries");
        List<Object> rows = new ArrayList<>();
        for (Enquiry e : newestFirst(enquiries)) rows.add(enquiryJson(e));
        return paged(f, rows, "enquiry_list", "all_enquiries", "No enquiry found");
    }

    private Map<String, Object> addOrder(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        Enquiry e = enquiry(value(f, "enquiry_id"));
        if (e == null || !e.email.equals(user.email)) return refuse("Enquiry not found");
        if (!e.status.equals(READY)) return refuse("This enquiry is not ready to dispatch");
        if (e.order != null) return refuse("This enquiry has already been booked");
        if (value(f, "utr_no").isEmpty()) return refuse("Please enter UTR number");
        String amount = value(f, "amount").replace(",", "");
        if (!amount.matches("\\d+(\\.\\d+)?")) return refuse("Please enter a valid amount");
        Product p = product(e.productId);
        if (p.stock < number(e.qty)) return refuse("Not enough stock left for this order");
        p.stock -= number(e.qty);
        Order o = new Order();
        o.id = String.valueOf(orders.size() + 1);
        o.bookingId = "BK" + (1000 + orders.size() + 1);
        o.email = user.email;
        o.utrNo = value(f, "utr_no");
        o.amount = amount;
        o.remark = value(f, "remark");
        o.orderTime = format("dd MMM yyyy, hh:mm a", new Date());
        o.enquiry = e;
        e.order = o;
        orders.add(o);
        addNotification(user.email, "Order " + o.bookingId + " booked", p.name + " x " + e.qty + ", amount " + amount);
        return ok("Thank you, your order " + o.bookingId + " has been booked");
    }

    private Map<String, Object> userOrders(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        List<Object> rows = new ArrayList<>();
        for (Order o : newestFirst(orders)) {
            if (o.email.equals(user.email)) rows.add(object("order_id", o.id, "enquiry_detail", orderJson(o)));
        }
        return paged(f, rows, "order_list", "all_orders", "No order found");
    }

    private Map<String, Object> allOrders(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        if (!staff(user)) return refuse("Only admin and sales can see all orders");
        List<Object> rows = new ArrayList<>();
        for (Order o : newestFirst(orders)) rows.add(orderJson(o));
        return paged(f, rows, "order_list", "all_orders", "No order found");
    }

    private Map<String, Object> orderDetail(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        for (Order o : orders) {
            if (o.id.equals(value(f, "order_id")) && (o.email.equals(user.email) || staff(user))) {
                return ok("Success", "order_detail", orderJson(o));
            }
        }
        return refuse("Order not found");
    }

    // ---- other member calls ----

    private Map<String, Object> location(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        if (value(f, "lat").isEmpty() || value(f, "long").isEmpty()) return refuse("please enable your location");
        user.lat = value(f, "lat");
        user.lng = value(f, "long");
        return ok("Location updated");
    }

    private Map<String, Object> contactUs(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        if (value(f, "name").isEmpty() || value(f, "email").isEmpty() || value(f, "message").isEmpty()) {
            return refuse("Please fill all fields");
        }
        contactMessages.add(object("user", user.email, "name", value(f, "name"), "email", value(f, "email"),
                "message", value(f, "message")));
        return ok("Thank you for contacting us, we will get back to you soon");
    }

    private Map<String, Object> notificationList(Map<String, String> f) {
        User user = member(f);
        if (user == null) return expired();
        List<Object> rows = new ArrayList<>();
        for (Notification n : newestFirst(notifications)) {
            if (n.email.equals(user.email)) {
                rows.add(object("id", n.id, "notify_title", n.title, "notify_message", n.message, "display_date", n.date));
            }
        }
        return paged(f, rows, "notification_list", "all_notifications", "No notification found");
    }

    private void addNotification(String email, String title, String message) {
        Notification n = new Notification();
        n.id = String.valueOf(notifications.size() + 1);
        n.email = email;
        n.title = title;
        n.message = message;
        n.date = format("dd MMM yyyy, hh:mm a", new Date());
        notifications.add(n);
    }

    // ---- JSON shapes ----

    private Map<String, Object> userJson(User u) {
        return object("first_name", u.firstName, "username", u.email, "bio", u.bio, "image", url(u.image),
                "flag_image", url(u.flagImage), "role", u.role, "dealer_doc", url(u.dealerDoc));
    }

    private Map<String, Object> productRow(Product p) {
        return object("id", p.id, "prod_name", p.name, "prod_model", p.model, "prod_image", url(p.image), "prod_price", p.price);
    }

    private Map<String, Object> enquiryJson(Enquiry e) {
        Product p = product(e.productId);
        User owner = userByEmail(e.email);
        return object("enquiry_id", e.id, "dealer_code", owner.dealerCode, "firm_name", owner.firmName,
                "prod_name", p.name, "acc_name", e.accName, "trac_name", e.tracName, "qty", e.qty, "total", e.total,
                "status", e.status, "status_text", e.statusText, "dispatch_day", e.dispatchDay, "order_time", e.orderTime,
                "order_status", e.order != null,
                "product_detail", object("id", p.id, "prod_name", p.name, "prod_model", p.model, "prod_image", url(p.image)));
    }

    private Map<String, Object> orderJson(Order o) {
        Product p = product(o.enquiry.productId);
        User owner = userByEmail(o.email);
        return object("order_id", o.id, "booking_id", o.bookingId, "enquiry_id", o.enquiry.id, "prod_name", p.name,
                "prod_model", p.model, "prod_image", url(p.image), "qty", o.enquiry.qty, "amount", o.amount,
                "utr_no", o.utrNo, "remark", o.remark, "order_time", o.orderTime, "firm_name", owner.firmName,
                "dealer_code", owner.dealerCode);
    }

    private Map<String, Object> paged(Map<String, String> f, List<Object> rows, String listKey, String itemsKey, String emptyMessage) {
        int from = (Math.max(number(value(f, "page_no")), 1) - 1) * PAGE_SIZE;
        if (from >= rows.size()) return refuse(emptyMessage);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        return ok("Success", listKey, object("last_page", to >= rows.size() ? "TRUE" : "FALSE",
                itemsKey, new ArrayList<>(rows.subList(from, to))));
    }

    private static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> reply(String status, String message, Object... keysAndValues) {
        Map<String, Object> map = object("status", status, "message", message);
        map.putAll(object(keysAndValues));
        return map;
    }

    private static Map<String, Object> ok(String message, Object... keysAndValues) {
        return reply("1", message, keysAndValues);
    }

    private static Map<String, Object> refuse(String message) {
        return reply("0", message);
    }

    private static Map<String, Object> expired() {
        return reply("100", "Your session has expired, please login again");
    }

    // ---- lookups ----

    private User member(Map<String, String> f) {
        return tokens.get(value(f, "access_token"));
    }

    // Browsing calls work without a token; a token that is sent must be known.
    private boolean browsingRefused(Map<String, String> f) {
        return !value(f, "access_token").isEmpty() && member(f) == null;
    }

    private static boolean staff(User user) {
        return user.role.equals("admin") || user.role.equals("Sales");
    }

    private User userByEmail(String email) {
        for (User u : data.users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    // Phones match on their digits, so "+91 98000 00003" finds "+919800000003".
    private User userByPhone(String phone) {
        String digits = phone.replaceAll("\\D", "");
        for (User u : data.users) if (!digits.isEmpty() && u.phone.replaceAll("\\D", "").equals(digits)) return u;
        return null;
    }

    private DealerCode dealerCode(String code) {
        for (DealerCode c : data.dealerCodes) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    private Product product(String id) {
        for (Product p : data.products) if (p.id.equals(id)) return p;
        return null;
    }

    private Enquiry enquiry(String id) {
        for (Enquiry e : enquiries) if (e.id.equals(id)) return e;
        return null;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static String value(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return getBaseUrl() + path;
    }

    // ---- files ----

    private byte[] png() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0xDDDDDD);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    // A one-page PDF showing the document's name, with a correct cross-reference table.
    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[^A-Za-z0-9 _.-]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] page(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
