/*
 * Stands in for the app's own HTTP API server (ApiUrls: baseUrl + user/..., activity/...,
 * seek/..., system/..., qiniu/avatar-token), which cannot be had, and for the Qiniu form-upload
 * host that the Qiniu SDK posts avatars to. It keeps its state in memory; the data only an
 * administrator would make (provinces and cities, schools, academies, activities) is read from
 * stubs/apiserver/seed.json, relative to the working directory (the project root).
 *
 * Start: ApiServer.start(port) listens on 127.0.0.1 (port 0 = a free port); main(args) does the
 * same on args[0] (default 8080) and blocks. The app finds it through the Java system property
 * "hischool.server" = root(), for example "http://127.0.0.1:8080/": ApiUrls.baseUrl becomes
 * root + "v1/" and ApiUrls.uploadManager() posts uploads to root + "up".
 *
 * Replies: HTTP 200, Content-Type application/json; charset=utf-8, body {"rc":..,"data":..};
 * only rc 1 is success; an unknown path answers 404. Lists page through "start" (an offset;
 * 10 rows a page; data.start is the next offset, -1 when nothing is left). Times are seconds.
 *
 * Verification code. The SMS stand-in does not talk to this server, so the server cannot know
 * which code was sent. user/login and user/regist answer rc 2 (wrong code) unless: tel is 11
 * digits, code is 4 digits and not "0000" (the one code treated as wrong, so that a wrong code can
 * be tried), and token == md5(tel + code) (lowercase hex, as util/HashUtil computes it).
 * login: rc 0 = unknown phone, rc 1 {uid}. regist: rc 1 {uid} = created, rc 3 {uid} = the phone
 * is already registered (nothing changed), rc 4 = unknown academic ("schoolId:academicId"), empty
 * nick or a sex other than "0"/"1".
 *
 * Session token. After login rc 1 or regist rc 1/3 the app computes
 * T = md5(md5(tel + code) + uid) + "#" + uid; the server stores the same T (sessions never
 * expire). Every later call sends token = T, which names the caller; where the app also sends
 * uid as the caller (all calls but user/want-you, where uid is the viewed user, and
 * seek/comment-list, which sends none) it must name the same user. Otherwise: rc -1.
 *
 * Upload. qiniu/avatar-token gives {key, token} (a Qiniu-shaped token "AK:sign:policy" scoped to
 * that key for an hour). POST /up takes the SDK's multipart form (token, key, file), checks the
 * token was issued for that key and has not expired, stores the file, sets it as the caller's
 * avatar (root + "files/" + key) and replies {"hash","key"} with an X-Reqid header (the SDK
 * counts a reply without it as "not Qiniu"); a bad token answers 401 {"error"}. GET
 * /files/<key>, also with the suffix "-avatarStyleBig" / "-avatarStyleSmall" the app appends,
 * serves the stored file; activity pictures (/pic/<aid>-<n>.png, solid-colour placeholders) and
 * detail pages (/page/<aid>.html) are generated from the seed.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {

	static final String SEED = "stubs/apiserver/seed.json";
	static final String WRONG_CODE = "0000";
	static final int PAGE = 10;
	static final String JSON = "application/json; charset=utf-8";

	// ---- seed shapes (field names are the keys of seed.json) ----

	static class Seed {
		List<Area> areas;
		List<School> schools;
		List<Activity> activities;
	}

	static class Area {
		String id;
		String name;
		int type;
		String parent;
	}

	static class Named {
		String id;
		String name;
	}

	static class School {
		String id;
		String name;
		String province_id;
		List<Named> academies;
	}

	static class Activity {
		String aid;
		int category;
		String title;
		long start_time;
		long end_time;
		String address;
		int status;
		String describe;
		String detail;
		List<String> colors;
		// not in the seed: made at run time
		transient LinkedHashSet<Integer> likes;
		transient List<Comment> comments;
	}

	// ---- run-time state ----

	static class User {
		int uid;
		String tel;
		String nick;
		String sex;
		String avatar = "";
		String introduction = "";
		String birthday;
		String grade = "";
		String hometown = "";
		String wechat = "";
		String email = "";
		int isShowTel;
		int isShowWechat;
		School school;
		Named academy;
	}

	static class Comment {
		int id;
		int uid;
		String content;
		long time;
		Integer replyTo;
	}

	static class Seek {
		int sid;
		int uid;
		int type;
		JsonObject info;
		LinkedHashSet<Integer> likes = new LinkedHashSet<>();
		List<Comment> comments = new ArrayList<>();
	}

	static class Upload {
		String token;
		int uid;
		long deadline;
	}

	static class Stored {
		byte[] data;
		String mime;
	}

	private final ServerSocket listener;
	private final ExecutorService pool;
	private final String root;
	private final byte[] secret = new byte[20];

	private final Seed seed;
	private final Map<String, Area> areaById = new HashMap<>();
	private final Map<String, School> schoolById = new HashMap<>();
	private final Map<String, Activity> activityById = new LinkedHashMap<>();

	private final Map<Integer, User> users = new LinkedHashMap<>();
	private final Map<String, User> userByTel = new HashMap<>();
	private final Map<String, Integer> sessions = new HashMap<>();
	private final List<Seek> seeks = new ArrayList<>();
	private final Map<String, Upload> uploads = new HashMap<>();
	private final Map<String, Stored> files = new HashMap<>();
	private final Map<String, byte[]> pictures = new HashMap<>();
	private int nextUid = 1;
	private int nextSid = 1;
	private int nextCommentId = 1;

	private ApiServer(int port) throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
			seed = new Gson().fromJson(reader, Seed.class);
		}
		for (Area area : seed.areas) areaById.put(area.id, area);
		for (School school : seed.schools) schoolById.put(school.id, school);
		for (Activity activity : seed.activities) {
			activity.likes = new LinkedHashSet<>();
			activity.comments = new ArrayList<>();
			activityById.put(activity.aid, activity);
		}
		new SecureRandom().nextBytes(secret);
		listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		pool = Executors.newCachedThreadPool(task -> {
			Thread thread = new Thread(task, "api-server");
			thread.setDaemon(true);
			return thread;
		});
		root = "http://127.0.0.1:" + listener.getLocalPort() + "/";
	}

	/** Starts the server on 127.0.0.1; port 0 takes a free port. */
	public static ApiServer start(int port) throws IOException {
		ApiServer server = new ApiServer(port);
		server.pool.execute(server::accept);
		return server;
	}

	public int port() {
		return listener.getLocalPort();
	}

	/** The value for the "hischool.server" setting, e.g. "http://127.0.0.1:8080/". */
	public String root() {
		return root;
	}

	/** What ApiUrls.baseUrl becomes: root() + "v1/". */
	public String baseUrl() {
		return root + "v1/";
	}

	public void stop() {
		try {
			listener.close();
		} catch (IOException e) {
			// already closed
		}
		pool.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("API server: " + server.baseUrl() + "  (run the app with -Dhischool.server="
				+ server.root() + ")");
		new CountDownLatch(1).await();
	}

	// ---- HTTP ----
	// A small HTTP/1.1 server on a plain socket, one request per connection ("Connection: close").
	// The JDK's com.sun.net.httpserver would do, but it rewrites header names ("X-Reqid" goes out
	// as "X-reqid"), and the Qiniu SDK looks for "X-Reqid" case-sensitively: without it an upload
	// counts as failed ("remote is not qiniu server!") and is retried.

	static class Request {
		String method;
		String path;
		String query;
		final Map<String, String> headers = new HashMap<>();
		byte[] body;
	}

	static class Response {
		final int status;
		final String type;
		final byte[] data;
		String reqId;

		Response(int status, String type, byte[] data) {
			this.status = status;
			this.type = type;
			this.data = data;
		}
	}

	private void accept() {
		while (!listener.isClosed()) {
			try {
				Socket socket = listener.accept();
				pool.execute(() -> serve(socket));
			} catch (IOException e) {
				// the listener was closed by stop()
			}
		}
	}

	private void serve(Socket socket) {
		try (Socket connection = socket) {
			OutputStream out = new BufferedOutputStream(connection.getOutputStream());
			Request request = read(new BufferedInputStream(connection.getInputStream()), out);
			if (request == null) return;
			Response response;
			try {
				response = route(request);
			} catch (RuntimeException e) {
				e.printStackTrace();
				response = json(500, reply(0, null));
			}
			String head = "HTTP/1.1 " + response.status + " " + reason(response.status) + "\r\n"
					+ "Content-Type: " + response.type + "\r\n"
					+ (response.reqId == null ? "" : "X-Reqid: " + response.reqId + "\r\n")
					+ "Content-Length: " + response.data.length + "\r\nConnection: close\r\n\r\n";
			out.write(head.getBytes(StandardCharsets.ISO_8859_1));
			if (!request.method.equals("HEAD")) out.write(response.data);
			out.flush();
		} catch (IOException e) {
			// the client went away
		}
	}

	private static String reason(int status) {
		switch (status) {
			case 200: return "OK";
			case 401: return "Unauthorized";
			case 404: return "Not Found";
			default: return "Internal Server Error";
		}
	}

	/** The request line, headers (names in lower case) and a Content-Length body; null when there is none. */
	private static Request read(InputStream in, OutputStream out) throws IOException {
		String first = line(in);
		String[] requestLine = first == null ? null : first.split(" ");
		if (requestLine == null || requestLine.length < 3) return null;
		Request request = new Request();
		request.method = requestLine[0];
		int q = requestLine[1].indexOf('?');
		request.path = q < 0 ? requestLine[1] : requestLine[1].substring(0, q);
		request.query = q < 0 ? null : requestLine[1].substring(q + 1);
		for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
			int colon = header.indexOf(':');
			if (colon > 0) request.headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
		}
		if ("100-continue".equalsIgnoreCase(request.headers.get("expect"))) {
			out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
		}
		String length = request.headers.get("content-length");
		request.body = length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
		return request;
	}

	/** One header line without its CR LF; null at the end of the stream. */
	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0 && b != '\n') bytes.write(b);
		if (b < 0 && bytes.size() == 0) return null;
		String line = bytes.toString(StandardCharsets.ISO_8859_1);
		return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
	}

	private static Response json(int status, JsonObject body) {
		return new Response(status, JSON, body.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static Response notFound() {
		return new Response(404, "text/plain", new byte[0]);
	}

	private Response route(Request request) {
		String path = request.path;
		if (path.startsWith("/v1/")) {
			Map<String, String> params = formParams(request);
			JsonObject reply;
			synchronized (this) {
				reply = api(path.substring(4), params);
			}
			return reply == null ? json(404, reply(0, null)) : json(200, reply);
		}
		if (path.equals("/up") && request.method.equals("POST")) return upload(request);
		if (path.startsWith("/files/")) {
			Stored stored;
			synchronized (this) {
				stored = files.get(stripStyle(path.substring(7)));
			}
			return stored == null ? notFound() : new Response(200, stored.mime, stored.data);
		}
		if (path.startsWith("/pic/") && path.endsWith(".png")) {
			byte[] png = picture(path.substring(5, path.length() - 4));
			return png == null ? notFound() : new Response(200, "image/png", png);
		}
		if (path.startsWith("/page/") && path.endsWith(".html")) {
			Activity activity = activityById.get(path.substring(6, path.length() - 5));
			return activity == null ? notFound()
					: new Response(200, "text/html; charset=utf-8", page(activity).getBytes(StandardCharsets.UTF_8));
		}
		return notFound();
	}

	/** Query string plus an application/x-www-form-urlencoded (UTF-8) body, as Volley posts it. */
	private static Map<String, String> formParams(Request request) {
		Map<String, String> params = new HashMap<>();
		decodeForm(request.query, params);
		String type = request.headers.get("content-type");
		if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
			decodeForm(new String(request.body, StandardCharsets.UTF_8), params);
		}
		return params;
	}

	private static void decodeForm(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	// ---- API ----

	private JsonObject api(String path, Map<String, String> p) {
		switch (path) {
			case "user/login": return login(p);
			case "user/regist": return regist(p);
			case "user/want-you": return wantYou(p);
			case "user/modify": return modify(p);
			case "system/area-by-type": return areas(p);
			case "system/school-list": return schools(p);
			case "system/academic-list": return academies(p);
			case "qiniu/avatar-token": return avatarToken(p);
			case "activity/list": return activityList(p, false);
			case "activity/list-by-type": return activityList(p, true);
			case "activity/detail": return activityDetail(p);
			case "activity/like": return activityLike(p);
			case "activity/comment-list": return activityComments(p);
			case "activity/comment": return activityComment(p);
			case "seek/start": return seekStart(p);
			case "seek/list": return seekList(p, false);
			case "seek/list-by-type": return seekList(p, true);
			case "seek/detail": return seekDetail(p);
			case "seek/like": return seekLike(p);
			case "seek/comment-list": return seekComments(p);
			case "seek/comment": return seekComment(p);
			default: return null;
		}
	}

	private static JsonObject reply(int rc, JsonElement data) {
		JsonObject reply = new JsonObject();
		reply.addProperty("rc", rc);
		reply.add("data", data == null ? new JsonObject() : data);
		return reply;
	}

	/** {key: value, ...}; a null value leaves its key out. */
	private static JsonObject obj(Object... pairs) {
		JsonObject object = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			Object value = pairs[i + 1];
			if (value == null) continue;
			String key = (String) pairs[i];
			if (value instanceof JsonElement) object.add(key, (JsonElement) value);
			else if (value instanceof Number) object.addProperty(key, (Number) value);
			else object.addProperty(key, value.toString());
		}
		return object;
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	private static Integer toInt(String s) {
		try {
			return s == null ? null : Integer.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static boolean isBit(String s) {
		return "0".equals(s) || "1".equals(s);
	}

	private static JsonObject page(List<JsonObject> rows, int start) {
		JsonArray list = new JsonArray();
		for (int i = start; i < rows.size() && i < start + PAGE; i++) list.add(rows.get(i));
		return obj("list", list, "start", start + PAGE < rows.size() ? start + PAGE : -1);
	}

	// ---- user ----

	private static boolean codeOk(String tel, String code, String sign) {
		return tel != null && tel.matches("\\d{11}") && code != null && code.matches("\\d{4}")
				&& !code.equals(WRONG_CODE) && md5(tel + code).equals(sign);
	}

	private void openSession(User user, String sign) {
		sessions.put(md5(sign + user.uid) + "#" + user.uid, user.uid);
	}

	/** The caller named by the token, or null. With uidIsCaller the sent uid must name the same user. */
	private User caller(Map<String, String> p, boolean uidIsCaller) {
		Integer uid = p.get("token") == null ? null : sessions.get(p.get("token"));
		if (uid == null || (uidIsCaller && !uid.equals(toInt(p.get("uid"))))) return null;
		return users.get(uid);
	}

	private JsonObject login(Map<String, String> p) {
		if (!codeOk(p.get("tel"), p.get("code"), p.get("token"))) return reply(2, null);
		User user = userByTel.get(p.get("tel"));
		if (user == null) return reply(0, null);
		openSession(user, p.get("token"));
		return reply(1, obj("uid", user.uid));
	}

	private JsonObject regist(Map<String, String> p) {
		if (!codeOk(p.get("tel"), p.get("code"), p.get("token"))) return reply(2, null);
		User user = userByTel.get(p.get("tel"));
		if (user != null) {
			openSession(user, p.get("token"));
			return reply(3, obj("uid", user.uid));
		}
		Object[] academic = academic(p.get("academic"));
		String nick = p.get("nick") == null ? "" : p.get("nick").trim();
		if (academic == null || nick.isEmpty() || !isBit(p.get("sex"))) return reply(4, null);
		user = new User();
		user.uid = nextUid++;
		user.tel = p.get("tel");
		user.nick = nick;
		user.sex = p.get("sex");
		user.school = (School) academic[0];
		user.academy = (Named) academic[1];
		users.put(user.uid, user);
		userByTel.put(user.tel, user);
		openSession(user, p.get("token"));
		return reply(1, obj("uid", user.uid));
	}

	/** "schoolId:academicId" to {School, Named academy}, or null when either is unknown. */
	private Object[] academic(String value) {
		if (value == null || value.indexOf(':') < 0) return null;
		School school = schoolById.get(value.substring(0, value.indexOf(':')));
		if (school == null) return null;
		for (Named academy : school.academies) {
			if (academy.id.equals(value.substring(value.indexOf(':') + 1))) return new Object[] { school, academy };
		}
		return null;
	}

	private static JsonObject academicJson(User user) {
		return obj("school_id", user.school.id, "school_name", user.school.name,
				"academic_id", user.academy.id, "academic_name", user.academy.name);
	}

	/** The profile as UserBean reads it; tel and wechat stay hidden from others when not shown. */
	private static JsonObject userJson(User user, User viewer) {
		boolean self = user == viewer;
		return obj("uid", user.uid, "nick", user.nick, "sex", user.sex, "avatar", user.avatar,
				"introduction", user.introduction, "birthday", user.birthday, "grade", user.grade,
				"hometown", user.hometown, "wechat", self || user.isShowWechat != 0 ? user.wechat : "",
				"tel", self || user.isShowTel != 0 ? user.tel : "", "email", user.email,
				"is_show_tel", user.isShowTel, "is_show_wechat", user.isShowWechat,
				"academic", academicJson(user));
	}

	/** The short author/commenter object of seek rows, details and comments (uid as a string). */
	private static JsonObject userBrief(User user) {
		return obj("uid", String.valueOf(user.uid), "nick", user.nick, "sex", user.sex, "avatar", user.avatar,
				"academic", academicJson(user));
	}

	private JsonObject wantYou(Map<String, String> p) {
		User viewer = caller(p, false);
		if (viewer == null) return reply(-1, null);
		User user = toInt(p.get("uid")) == null ? null : users.get(toInt(p.get("uid")));
		if (user == null) return reply(0, null);
		return reply(1, userJson(user, viewer));
	}

	private JsonObject modify(Map<String, String> p) {
		User user = caller(p, true);
		if (user == null) return reply(-1, null);
		JsonObject info;
		try {
			info = JsonParser.parseString(p.get("user_info")).getAsJsonObject();
		} catch (RuntimeException e) {
			return reply(0, null);
		}
		Map<String, String> v = new HashMap<>();
		for (Map.Entry<String, JsonElement> entry : info.entrySet()) {
			if (entry.getValue().isJsonPrimitive()) v.put(entry.getKey(), entry.getValue().getAsString());
		}
		// avatar is ignored: the app sends the stale one; the upload sets it.
		Object[] academic = v.containsKey("academic") ? academic(v.get("academic")) : null;
		if ((v.containsKey("nick") && v.get("nick").trim().isEmpty())
				|| (v.containsKey("sex") && !isBit(v.get("sex")))
				|| (v.containsKey("birthday") && !v.get("birthday").matches("-?\\d+"))
				|| (v.containsKey("is_show_tel") && !isBit(v.get("is_show_tel")))
				|| (v.containsKey("is_show_wechat") && !isBit(v.get("is_show_wechat")))
				|| (v.containsKey("academic") && academic == null)) {
			return reply(0, null);
		}
		if (v.containsKey("nick")) user.nick = v.get("nick").trim();
		if (v.containsKey("sex")) user.sex = v.get("sex");
		if (v.containsKey("birthday")) user.birthday = v.get("birthday");
		if (v.containsKey("hometown")) user.hometown = v.get("hometown");
		if (v.containsKey("wechat")) user.wechat = v.get("wechat");
		if (v.containsKey("email")) user.email = v.get("email");
		if (v.containsKey("grade")) user.grade = v.get("grade");
		if (v.containsKey("introduction")) user.introduction = v.get("introduction");
		if (v.containsKey("is_show_tel")) user.isShowTel = Integer.parseInt(v.get("is_show_tel"));
		if (v.containsKey("is_show_wechat")) user.isShowWechat = Integer.parseInt(v.get("is_show_wechat"));
		if (academic != null) {
			user.school = (School) academic[0];
			user.academy = (Named) academic[1];
		}
		return reply(1, null);
	}

	// ---- system (no token) ----

	private JsonObject areas(Map<String, String> p) {
		JsonArray list = new JsonArray();
		if ("1".equals(p.get("type"))) {
			for (Area area : seed.areas) if (area.type == 1) list.add(obj("id", area.id, "name", area.name));
			return reply(1, list);
		}
		// parent: a province code, or its name (the app's arrays are read both ways)
		String parent = p.get("parent") == null ? "" : p.get("parent").trim();
		Area province = areaById.get(parent);
		for (Area area : seed.areas) if (province == null && area.type == 1 && area.name.equals(parent)) province = area;
		if (!"2".equals(p.get("type")) || province == null || province.type != 1) return reply(0, null);
		for (Area area : seed.areas) {
			if (area.type == 2 && area.parent.equals(province.id)) list.add(obj("id", area.id, "name", area.name));
		}
		return reply(1, list);
	}

	private JsonObject schools(Map<String, String> p) {
		Area province = p.get("province_id") == null ? null : areaById.get(p.get("province_id").trim());
		if (province == null || province.type != 1) return reply(0, null);
		JsonArray list = new JsonArray();
		for (School school : seed.schools) {
			if (school.province_id.equals(province.id)) list.add(obj("id", school.id, "name", school.name));
		}
		return reply(1, list);
	}

	private JsonObject academies(Map<String, String> p) {
		School school = p.get("school_id") == null ? null : schoolById.get(p.get("school_id").trim());
		if (school == null) return reply(0, null);
		JsonArray list = new JsonArray();
		for (Named academy : school.academies) list.add(obj("id", academy.id, "name", academy.name));
		return reply(1, list);
	}

	// ---- upload ----

	private JsonObject avatarToken(Map<String, String> p) {
		User user = caller(p, true);
		if (user == null) return reply(-1, null);
		String key = "avatar/" + user.uid + "/" + System.currentTimeMillis() + ".jpg";
		Upload upload = new Upload();
		upload.uid = user.uid;
		upload.deadline = now() + 3600;
		String policy = b64(obj("scope", "avatars:" + key, "deadline", upload.deadline).toString()
				.getBytes(StandardCharsets.UTF_8));
		upload.token = "local:" + b64(hmac(policy)) + ":" + policy;
		uploads.put(key, upload);
		return reply(1, obj("key", key, "token", upload.token));
	}

	private Response upload(Request request) {
		String type = request.headers.get("content-type");
		Map<String, Part> form = type == null ? null : multipart(request.body, type);
		Part token = form == null ? null : form.get("token");
		Part key = form == null ? null : form.get("key");
		Part file = form == null ? null : form.get("file");
		String error = null;
		synchronized (this) {
			Upload upload = key == null ? null : uploads.get(key.text());
			if (token == null || upload == null || !upload.token.equals(token.text())) {
				error = "invalid token";
			} else if (now() > upload.deadline) {
				error = "expired token";
			} else if (file == null || file.data.length == 0) {
				error = "no file";
			} else {
				Stored stored = new Stored();
				stored.data = file.data;
				stored.mime = file.type == null || file.type.equals("application/octet-stream") ? sniff(file.data) : file.type;
				files.put(key.text(), stored);
				User user = users.get(upload.uid);
				if (user != null) user.avatar = root + "files/" + key.text();
			}
		}
		// The reply's hash is the plain URL-safe Base64 of the file's SHA-1, unlike Qiniu, where
		// the hash is its etag. For a file of at most 4 MB, that etag is the URL-safe Base64 of
		// the byte 0x16 followed by the SHA-1, so a client comparing this hash with a locally
		// computed Qiniu etag will not find a match.
		Response response = error != null ? json(401, obj("error", error))
				: json(200, obj("hash", b64(sha1(file.data)), "key", key.text()));
		response.reqId = Long.toHexString(System.nanoTime());
		return response;
	}

	/** The image type by its first bytes (the SDK sends application/octet-stream). */
	private static String sniff(byte[] data) {
		if (data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P') return "image/png";
		if (data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) return "image/jpeg";
		return "application/octet-stream";
	}

	static class Part {
		String type;
		byte[] data;

		String text() {
			return new String(data, StandardCharsets.UTF_8);
		}
	}

	/** multipart/form-data fields by name; null when the body does not parse. */
	private static Map<String, Part> multipart(byte[] body, String contentType) {
		int at = contentType.indexOf("boundary=");
		if (at < 0) return null;
		String boundaryValue = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
		byte[] boundary = ("--" + boundaryValue).getBytes(StandardCharsets.ISO_8859_1);
		Map<String, Part> parts = new HashMap<>();
		int pos = indexOf(body, boundary, 0);
		while (pos >= 0) {
			int start = pos + boundary.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, ("\r\n--" + boundaryValue).getBytes(StandardCharsets.ISO_8859_1), start);
			if (headerEnd < 0 || next < 0 || headerEnd > next) return null;
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			Part part = new Part();
			String name = null;
			for (String line : headers.split("\r\n")) {
				String lower = line.toLowerCase();
				if (lower.startsWith("content-disposition:")) {
					int n = lower.indexOf(" name=\"") >= 0 ? lower.indexOf(" name=\"") + 7 : lower.indexOf(";name=\"") + 7;
					if (n >= 7) name = line.substring(n, line.indexOf('"', n));
				} else if (lower.startsWith("content-type:")) {
					part.type = line.substring(13).trim();
				}
			}
			part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next);
			if (name != null) parts.put(name, part);
			pos = next + 2;
		}
		return parts;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
			return i;
		}
		return -1;
	}

	/**
	 * A style suffix only selects the stored bytes here, which are served unchanged, unlike Qiniu,
	 * which applies the image processing defined for the named style (such as a resize) before
	 * serving.
	 */
	private static String stripStyle(String key) {
		for (String style : new String[] { "-avatarStyleBig", "-avatarStyleSmall" }) {
			if (key.endsWith(style)) return key.substring(0, key.length() - style.length());
		}
		return key;
	}

	// ---- activities (admin-seeded) ----

	private String pictureUrl(Activity activity, int n) {
		return root + "pic/" + activity.aid + "-" + n + ".png";
	}

	private JsonObject activityRow(Activity activity, User viewer) {
		return obj("aid", activity.aid, "title", activity.title, "picture", pictureUrl(activity, 0),
				"start_time", activity.start_time, "end_time", activity.end_time,
				"address", obj("name", activity.address), "like", activity.likes.size(),
				"is_like", activity.likes.contains(viewer.uid) ? 1 : 0, "status", activity.status,
				"category", activity.category);
	}

	/** by type: category 0-8, newest first; else type 2 = newest first ("最新"), 1 = most liked ("热门"). */
	private JsonObject activityList(Map<String, String> p, boolean byCategory) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Integer type = toInt(p.get("type"));
		Integer start = toInt(p.get("start"));
		if (type == null || start == null || start < 0) return reply(0, null);
		if (byCategory ? type < 0 || type > 8 : type != 1 && type != 2) return reply(0, null);
		List<Activity> chosen = new ArrayList<>();
		for (Activity activity : activityById.values()) if (!byCategory || activity.category == type) chosen.add(activity);
		Comparator<Activity> newest = Comparator.comparingInt(a -> -Integer.parseInt(a.aid));
		if (!byCategory && type == 1) {
			chosen.sort(Comparator.<Activity>comparingInt(a -> -a.likes.size())
					.thenComparingInt(a -> -a.comments.size()).thenComparing(newest));
		} else {
			chosen.sort(newest);
		}
		List<JsonObject> rows = new ArrayList<>();
		for (Activity activity : chosen) rows.add(activityRow(activity, viewer));
		return reply(1, page(rows, start));
	}

	private JsonObject activityDetail(Map<String, String> p) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Activity activity = p.get("aid") == null ? null : activityById.get(p.get("aid"));
		if (activity == null) return reply(0, null);
		JsonArray pictures = new JsonArray();
		for (int i = 0; i < activity.colors.size(); i++) pictures.add(obj("url", pictureUrl(activity, i)));
		List<Integer> likers = new ArrayList<>(activity.likes);
		JsonArray likerRows = new JsonArray();
		for (int i = likers.size() - 1; i >= 0; i--) {
			User liker = users.get(likers.get(i));
			likerRows.add(obj("uid", liker.uid, "url", liker.avatar, "sex", liker.sex));
		}
		JsonObject detail = activityRow(activity, viewer);
		detail.addProperty("describe", activity.describe);
		detail.addProperty("detail", root + "page/" + activity.aid + ".html");
		detail.add("pictures", pictures);
		detail.add("likers", likerRows);
		return reply(1, detail);
	}

	private JsonObject activityLike(Map<String, String> p) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Activity activity = p.get("aid") == null ? null : activityById.get(p.get("aid"));
		if (activity == null || !isBit(p.get("is_like"))) return reply(0, null);
		if (p.get("is_like").equals("1")) activity.likes.add(viewer.uid);
		else activity.likes.remove(viewer.uid);
		return reply(1, obj("is_like", activity.likes.contains(viewer.uid) ? 1 : 0, "like", activity.likes.size()));
	}

	private JsonObject activityComments(Map<String, String> p) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Activity activity = p.get("aid") == null ? null : activityById.get(p.get("aid"));
		Integer start = toInt(p.get("start"));
		if (activity == null || start == null || start < 0) return reply(0, null);
		List<JsonObject> rows = new ArrayList<>();
		for (int i = activity.comments.size() - 1; i >= 0; i--) {
			Comment comment = activity.comments.get(i);
			User author = users.get(comment.uid);
			rows.add(obj("id", comment.id, "uid", String.valueOf(author.uid), "nick", author.nick,
					"content", comment.content, "create_time", String.valueOf(comment.time),
					"avatar", author.avatar, "sex", author.sex));
		}
		return reply(1, page(rows, start));
	}

	private JsonObject activityComment(Map<String, String> p) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Activity activity = p.get("aid") == null ? null : activityById.get(p.get("aid"));
		String content = p.get("content");
		if (activity == null || content == null || content.trim().isEmpty()) return reply(0, null);
		Comment comment = newComment(viewer, content, null);
		activity.comments.add(comment);
		return reply(1, obj("id", comment.id));
	}

	private Comment newComment(User author, String content, Integer replyTo) {
		Comment comment = new Comment();
		comment.id = nextCommentId++;
		comment.uid = author.uid;
		comment.content = content;
		comment.time = now();
		comment.replyTo = replyTo;
		return comment;
	}

	private String picturesPage(Activity activity) {
		StringBuilder html = new StringBuilder();
		for (int i = 0; i < activity.colors.size(); i++) {
			html.append("<img src=\"").append(pictureUrl(activity, i)).append("\" style=\"width:100%\">\n");
		}
		return html.toString();
	}

	private String page(Activity activity) {
		return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(activity.title)
				+ "</title></head>\n<body>\n<h2>" + escape(activity.title) + "</h2>\n<p>" + escape(activity.address)
				+ "</p>\n<p>" + escape(activity.describe) + "</p>\n<p>" + escape(activity.detail) + "</p>\n"
				+ picturesPage(activity) + "</body></html>\n";
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** "aid-n" to a solid-colour PNG in the activity's n-th colour. */
	private byte[] picture(String name) {
		int dash = name.lastIndexOf('-');
		Activity activity = dash < 0 ? null : activityById.get(name.substring(0, dash));
		Integer n = dash < 0 ? null : toInt(name.substring(dash + 1));
		if (activity == null || n == null || n < 0 || n >= activity.colors.size()) return null;
		synchronized (pictures) {
			return pictures.computeIfAbsent(name,
					k -> png(640, 360, Integer.parseInt(activity.colors.get(n).substring(1), 16)));
		}
	}

	static byte[] png(int width, int height, int rgb) {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < height; y++) {
			raw.write(0);
			for (int x = 0; x < width; x++) {
				raw.write(rgb >> 16 & 0xff);
				raw.write(rgb >> 8 & 0xff);
				raw.write(rgb & 0xff);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
		deflater.end();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		byte[] header = { 0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0 };
		putInt(header, 0, width);
		putInt(header, 4, height);
		chunk(out, "IHDR", header);
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void putInt(byte[] to, int at, int value) {
		to[at] = (byte) (value >>> 24);
		to[at + 1] = (byte) (value >>> 16);
		to[at + 2] = (byte) (value >>> 8);
		to[at + 3] = (byte) value;
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] length = new byte[4];
		putInt(length, 0, data.length);
		out.writeBytes(length);
		byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
		out.writeBytes(typeBytes);
		out.writeBytes(data);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		byte[] sum = new byte[4];
		putInt(sum, 0, (int) crc.getValue());
		out.writeBytes(sum);
	}

	// ---- seeks (user posts) ----

	private Seek findSeek(Map<String, String> p) {
		Integer sid = toInt(p.get("sid"));
		for (Seek seek : seeks) {
			if (sid != null && seek.sid == sid && String.valueOf(seek.type).equals(p.get("type"))) return seek;
		}
		return null;
	}

	private static String text(JsonObject object, String key) {
		JsonElement value = object == null ? null : object.get(key);
		return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
	}

	private static JsonObject place(JsonObject info, String key) {
		JsonElement value = info.get(key);
		return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
	}

	/** A place as the app reads it: name, latitude, longitude, all strings ("" when unknown). */
	private static JsonObject placeJson(JsonObject place) {
		return obj("name", text(place, "name") == null ? "" : text(place, "name"),
				"latitude", text(place, "latitude") == null ? "" : text(place, "latitude"),
				"longitude", text(place, "longitude") == null ? "" : text(place, "longitude"));
	}

	private JsonObject seekStart(Map<String, String> p) {
		User author = caller(p, true);
		if (author == null) return reply(-1, null);
		Integer type = toInt(p.get("type"));
		JsonObject info;
		try {
			info = JsonParser.parseString(p.get("seek_info")).getAsJsonObject();
		} catch (RuntimeException e) {
			return reply(0, null);
		}
		String title = text(info, "title");
		String startTime = text(info, "start_time");
		boolean ok = type != null && type >= 0 && type <= 10 && title != null && !title.trim().isEmpty()
				&& startTime != null && startTime.matches("\\d+");
		if (ok && type == 4) {
			ok = text(place(info, "source"), "name") != null && text(place(info, "destination"), "name") != null
					&& text(info, "traffic") != null && text(info, "traffic").matches("[012]");
		} else if (ok) {
			ok = text(place(info, "address"), "name") != null;
		}
		if (!ok) return reply(0, null);
		Seek seek = new Seek();
		seek.sid = nextSid++;
		seek.uid = author.uid;
		seek.type = type;
		seek.info = info;
		seeks.add(seek);
		return reply(1, obj("sid", String.valueOf(seek.sid)));
	}

	/** The fields common to list rows and details; the car form keeps source/destination/traffic. */
	private JsonObject seekJson(Seek seek, User viewer) {
		JsonObject info = seek.info;
		JsonObject json = obj("sid", String.valueOf(seek.sid), "type", String.valueOf(seek.type),
				"title", text(info, "title"), "start_time", text(info, "start_time"), "describe", text(info, "describe"),
				"like_num", String.valueOf(seek.likes.size()), "comment_num", String.valueOf(seek.comments.size()),
				"is_like", seek.likes.contains(viewer.uid) ? "1" : "0");
		if (seek.type == 4) {
			JsonObject source = placeJson(place(info, "source"));
			JsonObject destination = placeJson(place(info, "destination"));
			json.add("source", source);
			json.add("destination", destination);
			json.addProperty("traffic", text(info, "traffic"));
			// the list reads address on every row: from the source, named "source → destination"
			json.add("address", obj("name", source.get("name").getAsString() + " → " + destination.get("name").getAsString(),
					"latitude", source.get("latitude"), "longitude", source.get("longitude")));
		} else {
			json.add("address", placeJson(place(info, "address")));
		}
		return json;
	}

	/** by type: category 0-10, newest first; else type 2 = newest first ("最新"), 1 = most liked ("热门"). */
	private JsonObject seekList(Map<String, String> p, boolean byCategory) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Integer type = toInt(p.get("type"));
		Integer start = toInt(p.get("start"));
		if (type == null || start == null || start < 0) return reply(0, null);
		if (byCategory ? type < 0 || type > 10 : type != 1 && type != 2) return reply(0, null);
		List<Seek> chosen = new ArrayList<>();
		for (int i = seeks.size() - 1; i >= 0; i--) if (!byCategory || seeks.get(i).type == type) chosen.add(seeks.get(i));
		if (!byCategory && type == 1) {
			chosen.sort(Comparator.<Seek>comparingInt(s -> -s.likes.size()).thenComparingInt(s -> -s.comments.size()));
		}
		List<JsonObject> rows = new ArrayList<>();
		for (Seek seek : chosen) {
			JsonObject row = seekJson(seek, viewer);
			row.add("user", userBrief(users.get(seek.uid)));
			rows.add(row);
		}
		return reply(1, page(rows, start));
	}

	private List<JsonObject> commentRows(Seek seek) {
		List<JsonObject> rows = new ArrayList<>();
		for (int i = seek.comments.size() - 1; i >= 0; i--) {
			Comment comment = seek.comments.get(i);
			User author = users.get(comment.uid);
			rows.add(obj("id", comment.id, "sid", String.valueOf(seek.sid), "create_time", comment.time,
					"content", comment.content, "user", userBrief(author),
					"ruser", comment.replyTo == null ? null : userBrief(users.get(comment.replyTo))));
		}
		return rows;
	}

	private JsonObject seekDetail(Map<String, String> p) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Seek seek = findSeek(p);
		if (seek == null) return reply(0, null);
		JsonObject detail = seekJson(seek, viewer);
		detail.add("author_id", userBrief(users.get(seek.uid)));
		return reply(1, obj("seek", detail, "comment", page(commentRows(seek), 0)));
	}

	private JsonObject seekLike(Map<String, String> p) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Seek seek = findSeek(p);
		if (seek == null || !isBit(p.get("is_like"))) return reply(0, null);
		if (p.get("is_like").equals("1")) seek.likes.add(viewer.uid);
		else seek.likes.remove(viewer.uid);
		return reply(1, obj("is_like", seek.likes.contains(viewer.uid) ? 1 : 0, "like_num", String.valueOf(seek.likes.size())));
	}

	/** The app sends no uid here: the token alone names the caller. */
	private JsonObject seekComments(Map<String, String> p) {
		if (caller(p, false) == null) return reply(-1, null);
		Seek seek = findSeek(p);
		Integer start = toInt(p.get("start"));
		if (seek == null || start == null || start < 0) return reply(0, null);
		return reply(1, page(commentRows(seek), start));
	}

	/** Top level: rid "-" + author uid, scid -1. A reply: rid = the answered comment's uid, scid = its id. */
	private JsonObject seekComment(Map<String, String> p) {
		User viewer = caller(p, true);
		if (viewer == null) return reply(-1, null);
		Seek seek = findSeek(p);
		Integer scid = toInt(p.get("scid"));
		String content = p.get("content");
		String rid = p.get("rid");
		if (seek == null || scid == null || content == null || content.trim().isEmpty() || rid == null) return reply(0, null);
		Integer replyTo = null;
		if (scid == -1) {
			if (!rid.equals("-" + seek.uid)) return reply(0, null);
		} else {
			for (Comment comment : seek.comments) if (comment.id == scid && rid.equals(String.valueOf(comment.uid))) replyTo = comment.uid;
			if (replyTo == null) return reply(0, null);
		}
		Comment comment = newComment(viewer, content, replyTo);
		seek.comments.add(comment);
		return reply(1, obj("id", comment.id));
	}

	// ---- hashing ----

	static String md5(String text) {
		StringBuilder hex = new StringBuilder();
		for (byte b : digest("MD5", text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 0xff));
		return hex.toString();
	}

	private static byte[] sha1(byte[] data) {
		return digest("SHA-1", data);
	}

	private static byte[] digest(String algorithm, byte[] data) {
		try {
			return MessageDigest.getInstance(algorithm).digest(data);
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private byte[] hmac(String text) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(secret, "HmacSHA1"));
			return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String b64(byte[] data) {
		return Base64.getUrlEncoder().encodeToString(data);
	}
}
