// Stand-in replacement for the app's own server, for tests and local runs: every /applet endpoint the
// app's Retrofit services declare, answered from the in-memory data loaded from the data file.
// Envelope {res_code, res_msg, res_data}: 200 ok; 403 no/expired session (the app logs in again and
// retries); 401 login refused ("用户名错误"/"密码错误", the texts BaseRepo.goLogin treats as account
// errors); 400 refused request; 404 unknown path. Responses may carry more fields than an entity reads.
package stubs.server;

import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Api {
  interface H { Object run(Req q); }

  /** A handler result with its own res_msg. */
  record Out(String msg, Object data) {}

  static final class Fail extends RuntimeException {
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }

  /** A request: parameters (query and form), Host header, session ids sent; user and sid once authenticated. */
  static final class Req {
    final Map<String, String> p;
    final String host;
    final List<String> sids;
    Rec user;
    String sid;

    Req(Map<String, String> p, String host, List<String> sids) { this.p = p; this.host = host; this.sids = sids; }

    String p(String k) { return Objects.requireNonNullElse(p.get(k), "").trim(); }

    String need(String k) { if (p(k).isEmpty()) throw new Fail(400, "缺少参数" + k); return p(k); }

    int n(String k, int def) { try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; } }

    String uid() { return user.s("user_id"); }
  }

  private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), HM = DateTimeFormatter.ofPattern("HH:mm");
  private static final Pattern REL = Pattern.compile("@([+-]?\\d+)(.*)", Pattern.DOTALL),
      DT = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})(?:\\D+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");
  private static final String DAY = "\\d{4}-\\d{2}-\\d{2}";

  private final Rec db;
  private final Map<String, Rec> sessions = new HashMap<>();
  private final Map<String, String> smsCodes = new HashMap<>();
  private final Map<String, H> routes = new HashMap<>();
  private final Set<String> open = new HashSet<>();
  private final Random rnd = new Random();
  private static final String ysToken = "at." + UUID.randomUUID().toString().replace("-", "");
  private long seq = 1000;

  Api(Rec db) {
    this.db = db;
    resolve(db);
    for (Rec u : t("users")) u.put("pwd_md5", md5(Json.str(u.remove("password"))));
    for (Rec s : t("stations"))
      for (Rec e : Stream.concat(s.l("equipment").stream(), s.l("functions").stream()).toList())
        for (String k : "equipment_name equipment_status openStopParameter station_equipment_id".split(" ")) e.putIfAbsent(k, "");
    for (Rec p : t("schemes")) expandItems(p);
    account();
    stations();
    lab();
    warnings();
    patrol();
    maintenance();
    daily();
  }

  // ---- plumbing

  Rec call(String path, Req q) {
    H h = routes.get(path);
    if (h == null) return env(404, "接口不存在", "");
    try {
      if (!open.contains(path)) {
        for (String id : q.sids) if (q.user == null && sessions.containsKey(id)) { q.user = sessions.get(id); q.sid = id; }
        if (q.user == null) return env(403, "登录已失效,请重新登录", "");
      }
      Object o = h.run(q);
      return o instanceof Out out ? env(200, out.msg(), out.data()) : env(200, "成功", o);
    } catch (Fail f) {
      return env(f.code, f.getMessage(), "");
    } catch (RuntimeException e) {   // bad JSON or numbers in parameters; anything else is logged too
      if (!(e instanceof IllegalArgumentException)) e.printStackTrace();
      return env(400, "参数错误:" + e.getMessage(), "");
    }
  }

  private static Rec env(int code, String msg, Object data) { return Rec.of("res_code", code, "res_msg", msg, "res_data", data); }

  private void on(String path, H h) { routes.put(path, h); }

  private void pub(String path, H h) { on(path, h); open.add(path); }

  /** "@N rest" in the data file = the date N days from today, then rest. */
  private Object resolve(Object o) {
    if (o instanceof Rec r) r.replaceAll((k, v) -> resolve(v));
    else if (o instanceof List<?> l) {
      @SuppressWarnings("unchecked") List<Object> lo = (List<Object>) l;
      lo.replaceAll(this::resolve);
    } else if (o instanceof String s && REL.matcher(s).matches()) {
      Matcher m = REL.matcher(s);
      m.matches();
      return LocalDate.now().plusDays(Long.parseLong(m.group(1))) + m.group(2);
    }
    return o;
  }

  /** Data-file shorthand: items = equipment names (水质情况 and 其他情况 are added), flags = normal_flag per item. */
  private static void expandItems(Rec p) {
    if (!(p.get("items") instanceof List<?> l) || l.isEmpty() || l.get(0) instanceof Rec) return;
    List<String> names = new ArrayList<>(keys(l));
    names.addAll(List.of("水质情况", "其他情况"));
    List<String> flags = keys(p.remove("flags"));
    List<Rec> items = new ArrayList<>();
    for (int i = 0; i < names.size(); i++) {
      int type = Math.max(0, i - names.size() + 3);
      Rec it = Rec.of("patrol_detail_id", p.s("patrol_scheme_id") + "-" + (i + 1), "attribute_name", names.get(i), "patrol_detail_type", type);
      if (i < flags.size()) it.putAll(Rec.of("normal_flag", Long.parseLong(flags.get(i)), "detail_remark", type == 2 ? p.s("remark") : ""));
      items.add(it);
    }
    p.put("items", items);
  }

  static String md5(String s) { return md5(s.getBytes(UTF_8)); }

  static String md5(byte[] b) {
    try {
      StringBuilder s = new StringBuilder();
      for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
      return s.toString();
    } catch (Exception e) { throw new IllegalStateException(e); }
  }

  private static String now() { return LocalDateTime.now().format(TS); }

  private static String today() { return LocalDate.now().toString(); }

  /** "2024.5.1 9:05" -> "2024-05-01 09:05"; text without a date is returned unchanged. */
  private static String norm(String s) {
    Matcher m = DT.matcher(s);
    if (!m.find()) return s;
    String r = m.group(1) + String.format("-%02d-%02d", Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    if (m.group(4) != null) r += String.format(" %02d:%02d", Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)));
    return m.group(6) != null ? r + String.format(":%02d", Integer.parseInt(m.group(6))) : r;
  }

  private static String day(String s) { String n = norm(s); return n.length() >= 10 ? n.substring(0, 10) : n; }

  /** A number when the text is one, else the text. */
  private static Object num(String v) {
    try { return v.isBlank() ? v : (Object) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return v; }
  }

  /** Image keys etc.: a list, or one comma-separated string (as the OSS upload callback gives). */
  private static List<String> keys(Object v) {
    List<String> out = new ArrayList<>();
    if (v instanceof List<?> l) for (Object o : l) out.add(Json.str(o));
    else for (String k : Json.str(v).split(",")) if (!k.isBlank()) out.add(k.trim());
    return out;
  }

  private String nid(String prefix) { return prefix + (++seq); }

  private List<Rec> t(String table) { return db.l(table); }

  private Rec find(String table, String key, String id) { return t(table).stream().filter(r -> r.s(key).equals(id)).findFirst().orElse(null); }

  private Rec get(String table, String key, String id) {
    return Optional.ofNullable(find(table, key, id)).orElseThrow(() -> new Fail(400, "记录不存在:" + id));
  }

  private Rec station(String id) { return get("stations", "water_station_id", id); }

  private String stName(Rec r) { Rec s = find("stations", "water_station_id", r.s("water_station_id")); return s == null ? "" : s.s("water_station_name"); }

  private String uName(String id) { Rec u = find("users", "user_id", id); return u == null ? "" : u.s("user_realname"); }

  private static List<String> menu(Rec u) { return keys(u.r("menus").get("pollingRepair_menu")); }

  private static void needMenu(Req q, String key) { if (!menu(q.user).contains(key)) throw new Fail(400, "无此操作权限"); }

  private static Comparator<Rec> asc(String k) { return Comparator.comparing((Rec r) -> r.s(k)); }

  private static Comparator<Rec> desc(String k) { return asc(k).reversed(); }

  private static Rec page(List<?> all, Req q) {
    int size = Math.max(1, q.n("pageSize", 10)), num = Math.max(1, q.n("pageNumber", 1)), total = all.size(), pages = (total + size - 1) / size;
    return Rec.of("list", new ArrayList<>(all.subList(Math.min(total, (num - 1) * size), Math.min(total, num * size))), "firstPage", num == 1,
        "lastPage", num >= pages, "pageNumber", num, "pageSize", size, "totalPage", pages, "totalRow", total);
  }

  private Rec named(Rec src, Rec out) { return out.with("water_station_name", stName(src)); }

  // ---- account and version

  private void account() {
    pub("appletLogin/login", q -> {
      Rec u = find("users", "user_tel", q.p("user_tel"));
      if (u == null) throw new Fail(401, "用户名错误");
      if (!u.s("pwd_md5").equalsIgnoreCase(q.p("user_password"))) throw new Fail(401, "密码错误");
      String sid = UUID.randomUUID().toString().replace("-", "");
      sessions.put(sid, u);
      Rec lu = u.copy("company_id", "display", "district_id", "head_portrait", "user_id", "user_position", "user_realname",
          "user_sex", "full_name", "user_sex_name", "user_tel");
      lu.put("session_id", sid);
      return new Out("登录成功", Rec.of("loginUser", lu, "memuMap", u.r("menus")));
    });
    pub("appletLogin/appletCheckMobile", q -> Rec.of("flag", find("users", "user_tel", q.need("mobile")) != null));
    pub("appletLogin/appletSendMessage", q -> {
      String code = String.format("%06d", rnd.nextInt(1_000_000));
      smsCodes.put(user(q.need("mobile")).s("user_tel"), code);
      return new Out("验证码已发送", code);
    });
    pub("appletLogin/forgetPassword", q -> {
      Rec u = user(q.need("mobile"));
      checkPassword(q.need("new_password"));
      if (smsCodes.remove(u.s("user_tel")) == null) throw new Fail(400, "请先获取验证码");
      return setPassword(u, q.p("new_password"));
    });
    on("appletLogin/updatePassword", q -> setPassword(q.user, checkPassword(q.need("new_password"))));
    on("appletLogin/logOut", q -> {
      sessions.remove(q.sid);
      return new Out("退出成功", "");
    });
    pub("androidVersion/appAndroidVersion", q -> version("1", q));
    pub("androidVersion/appAndroidAndIosVersion", q -> version(q.p("version_type").isEmpty() ? "1" : q.p("version_type"), q));
  }

  private Rec user(String tel) { return Optional.ofNullable(find("users", "user_tel", tel)).orElseThrow(() -> new Fail(400, "此账号不是该系统用户")); }

  /** The app's RegexUtil.isPassword rule: 6-20 characters of at least two kinds (digit, letter, symbol). */
  private static String checkPassword(String pw) {
    int kinds = (pw.matches(".*\\d.*") ? 1 : 0) + (pw.matches(".*[A-Za-z].*") ? 1 : 0) + (pw.matches(".*[^A-Za-z0-9\\s].*") ? 1 : 0);
    if (pw.length() < 6 || pw.length() > 20 || kinds < 2 || pw.matches(".*\\s.*")) throw new Fail(400, "密码须包含数字、字母、符号至少2种或以上元素");
    return pw;
  }

  /** The app sends the new password in plain text; it is kept as the MD5 hex login compares. Ends the user's sessions. */
  private Out setPassword(Rec u, String pw) {
    u.put("pwd_md5", md5(pw));
    sessions.values().removeIf(v -> v == u);
    return new Out("密码修改成功,请重新登录", "");
  }

  private Rec version(String type, Req q) {
    Rec o = get("version", "version_type", type).copy("id", "version_url", "version_id", "version_number", "update_content", "create_time", "version_name");
    if (o.s("version_url").startsWith("/")) o.put("version_url", "http://" + q.host + o.s("version_url"));
    return o;
  }

  /** See StubServer.setAndroidVersion. */
  void setAndroidVersion(long n) { get("version", "version_type", "1").put("version_number", n); }

  // ---- stations, equipment, flow, camera

  private void stations() {
    on("waterStation/getAccessToken", q -> Rec.of("accessToken", ysToken));
    on("waterStation/stationDistrict", q -> t("districts").stream().map(d -> d.copy("company_id", "district_id", "district_name")).toList());
    H list = q -> t("stations").stream().map(s -> plain(s).with("station_equipment_status", eqStatus(s))).filter(r -> Stream.of("district_id", "water_station_state", "station_equipment_status").allMatch(k -> q.p(k).isEmpty() || r.s(k).equals(q.p(k)))).toList();
    on("waterStation/stationListApp", list);
    on("waterStation/stationList", list);
    on("waterStation/stationView", q -> Rec.of("record", plain(station(q.need("water_station_id")))));
    on("waterStation/surveillanceVideo", q -> station(q.need("water_station_id")).l("cameras"));
    H eq = q -> equipment(station(q.p("water_station_id").isEmpty() ? q.need("water_data") : q.p("water_station_id")));
    on("waterStation/appWaterStationEquipentStatus", eq);
    on("waterStation/stationEquipmentStatus", eq);
    on("waterStation/equipment", eq);
    on("waterStation/appWaterStationFlow", q -> flow(get("stations", "station_number", q.need("station_number")), q.n("hour", 2)));
    on("waterStation/appDaySumFlow", q -> page(daySums(get("stations", "station_number", q.need("station_number"))), q));
    on("waterStation/queryDistrictWaterStationList", q -> t("stations").stream().map(s -> s.copy("water_station_id", "water_station_name")).toList());
    on("laboratoryData/getWaterStationList", q -> Rec.of("waterStationList", t("stations").stream().map(s -> s.copy("water_station_id", "water_station_name")).toList()));
  }

  /** A station without its equipment, camera and flow data. */
  private static Rec plain(Rec s) {
    Rec r = s.copy();
    r.keySet().removeAll(List.of("equipment", "functions", "cameras", "flow"));
    return r;
  }

  /** Equipment status "0" stopped, "1" running, "2" fault; station 0 running, 1 stopped, 2 power off, 3 offline. */
  private static Rec equipment(Rec s) {
    return Rec.of("equipment_list", s.l("equipment"), "function_list", s.l("functions"), "water_station_state", s.s("water_station_state"));
  }

  /** Station equipment summary as the home list filters it: 0 running, 1 fault, 2 stopped, 3 offline. */
  private static String eqStatus(Rec s) {
    if (s.i("water_station_state") == 3) return "3";
    if (s.l("equipment").stream().anyMatch(e -> e.i("equipment_status") == 2)) return "1";
    return controllable(s).anyMatch(e -> e.i("equipment_status") == 1) ? "0" : "2";
  }

  private static Stream<Rec> controllable(Rec s) { return s.l("equipment").stream().filter(e -> !e.s("openStopParameter").isEmpty()); }

  private static double[] profile(Rec s) { return keys(s.get("flow")).stream().mapToDouble(Double::parseDouble).toArray(); }

  /** 25 points over the last `hours` hours, interpolated from the station's 24 stored hourly flow values. */
  private static Rec flow(Rec s, int hours) {
    double[] p = profile(s);
    if (p.length == 0) p = new double[]{0};
    int step = Math.max(1, Math.max(1, Math.min(24, hours)) * 60 / 24);
    LocalDateTime end = LocalDateTime.now().withSecond(0).withNano(0);
    end = end.minusMinutes(end.getMinute() % step);
    List<String> data = new ArrayList<>(), time = new ArrayList<>();
    for (int k = 24; k >= 0; k--) {
      LocalDateTime at = end.minusMinutes((long) k * step);
      double h = at.getHour() + at.getMinute() / 60.0, f = h - Math.floor(h);
      data.add(String.format(Locale.ROOT, "%.2f", p[(int) h % p.length] * (1 - f) + p[((int) h + 1) % p.length] * f));
      time.add(at.format(HM));
    }
    return Rec.of("data_list", data, "time_list", time);
  }

  /** Daily totals back from yesterday: the profile's daily sum times a fixed per-date factor (0.85-1.15). */
  private static List<Rec> daySums(Rec s) {
    double total = Arrays.stream(profile(s)).sum();
    List<Rec> rows = new ArrayList<>();
    for (int k = 1; k <= (s.i("flow_days") > 0 ? s.i("flow_days") : 60); k++) {
      LocalDate d = LocalDate.now().minusDays(k);
      double x = Math.sin(d.toEpochDay() * 12.9898) * 43758.5453;
      rows.add(Rec.of("sdmd_date", d.toString(), "sdmd_value_day", Math.round(total * (0.85 + 0.3 * (x - Math.floor(x))) * 10) / 10.0));
    }
    return rows;
  }

  String status(String no) { Rec s = find("stations", "station_number", no); return s == null ? null : Json.write(equipment(s)); }

  /** See StubServer.applyEquipmentCommand. */
  String command(String no, String json) {
    Rec s = find("stations", "station_number", no);
    if (s == null || s.i("water_station_state") >= 2) return null;
    Object o = Json.parse(json), body = o instanceof Rec r ? (r.containsKey("Body") ? r.get("Body") : r.get("body")) : o;
    boolean hit = false;
    if (body instanceof List<?> l) for (Object b : l)
      if (b instanceof Rec c) hit |= apply(s, (c.containsKey("Module") ? c.s("Module") : c.s("module")).trim(),
          (c.containsKey("Reg_Val") ? c.s("Reg_Val") : c.s("reg_val")).trim().startsWith("1"));
    return hit ? Json.write(equipment(s)) : null;
  }

  private static boolean apply(Rec s, String mod, boolean on) {
    if (mod.isEmpty()) return false;
    for (Rec f : s.l("functions")) {
      boolean start = mod.equals(f.s("auto_open_parameter"));
      if (mod.equals(f.s("openStopParameter"))) {          // manual(0)/auto(1) switch; manual stops everything
        f.put("equipment_status", on ? "1" : "0");
        runAll(s, on);
        return true;
      } else if (start || mod.equals(f.s("auto_stop_parameter"))) { // one-key start/stop, only in auto mode
        if (s.l("functions").stream().noneMatch(x -> !x.s("openStopParameter").isEmpty() && x.i("equipment_status") == 1)) return false;
        runAll(s, start);
        return true;
      }
    }
    for (Rec e : controllable(s).toList())
      if (mod.equals(e.s("openStopParameter"))) {
        if (e.i("equipment_status") != 2) e.put("equipment_status", on ? "1" : "0");
        return true;
      }
    return false;
  }

  private static void runAll(Rec s, boolean on) {
    controllable(s).filter(e -> e.i("equipment_status") != 2).forEach(e -> e.put("equipment_status", on ? "1" : "0"));
    s.l("functions").stream().filter(f -> !f.s("auto_open_parameter").isEmpty()).forEach(f -> f.put("equipment_status", on ? "1" : "0"));
  }

  boolean setState(String no, int state) {
    Rec s = find("stations", "station_number", no);
    if (s == null || state < 0 || state > 3) return false;
    s.put("water_station_state", (long) state);
    if (state == 2) t("warnings").add(Rec.of("warning_id", nid("W"), "water_station_id", s.s("water_station_id"), "warning_type", 1L,
        "warning_time", now(), "warning_content", s.s("water_station_name") + "断电,请及时处理", "warning_read", 1L));
    return true;
  }

  /** Camera cloud PTZ start/stop, answered like the device: YsBean {code: "200", msg}. */
  Rec ptz(String path, Map<String, String> p) {
    // Checks only the token, serial, path and direction, ignores the other parameters and moves
    // nothing, whereas the open platform turns the camera.
    String serial = Objects.requireNonNullElse(p.get("deviceSerial"), ""), dir = Objects.requireNonNullElse(p.get("direction"), "0");
    if (!ysToken.equals(p.get("accessToken"))) return Rec.of("code", "10002", "msg", "accessToken异常或过期");
    if (t("stations").stream().flatMap(s -> s.l("cameras").stream()).noneMatch(c -> c.s("video_url").equals(serial))) return Rec.of("code", "20002", "msg", "设备不存在");
    if (!path.matches("device/ptz/(start|stop)") || !dir.matches("\\d|1[01]")) return Rec.of("code", "10001", "msg", "参数错误");
    return Rec.of("code", "200", "msg", "操作成功");
  }

  // ---- laboratory data

  private void lab() {
    on("laboratoryData/laboratoryDataIndex", q -> page(labs(q, null).map(this::labRow).toList(), q));
    on("waterStation/stationLaboratoryDataPage", q -> page(labs(q, station(q.need("water_station_id")).s("water_station_id")).map(this::labRow).toList(), q));
    on("laboratoryData/laboratoryDataView", q -> Rec.of("laboratoryData", labRow(get("lab", "laboratory_data_id", q.need("laboratory_data_id")))));
    on("laboratoryData/laboratoryDataSave", q -> {
      if (!q.user.b("display")) throw new Fail(400, "无此操作权限");
      String ws = station(q.need("water_station_id")).s("water_station_id"), time = norm(q.need("laboratory_time"));
      if (!time.matches(DAY + " \\d{2}:\\d{2}(:\\d{2})?")) throw new Fail(400, "采样时间格式错误");
      int flag = q.n("let_flag", 0);
      if (flag != 1 && flag != 2) throw new Fail(400, "请选择进口或出口");
      Rec l = Rec.of("laboratory_data_id", nid("L"), "water_station_id", ws, "laboratory_time", time.substring(0, 16), "let_flag", flag,
          "user_id", q.uid(), "create_time", now(), "laboratory_remak", q.p("laboratory_remak"));
      for (String k : "cod_value ammonia_nitrogen bod_value phosphorus nitrogen ss_value ph_value escherichia_coli".split(" ")) {
        if (!(num(q.p(k)) instanceof Number) && (!q.p(k).isEmpty() || k.equals("cod_value") || k.equals("ammonia_nitrogen"))) throw new Fail(400, "请正确填写" + k);
        l.put(k, q.p(k).trim());
      }
      t("lab").add(l);
      return new Out("保存成功", l.s("laboratory_data_id"));
    });
    on("waterStation/stationLaboratoryData", q -> {
      String ws = station(q.need("water_station_id")).s("water_station_id"), a = day(q.p("start_time")), b = day(q.p("end_time")), sel = day(q.p("laboratory_time"));
      LocalDate first = LocalDate.now().withDayOfMonth(1), from = a.matches(DAY) ? LocalDate.parse(a) : first,
          to = b.matches(DAY) ? LocalDate.parse(b) : first.plusMonths(1).minusDays(1);
      if (to.isBefore(from) || to.isAfter(from.plusDays(366))) throw new Fail(400, "时间范围错误");
      String selected = sel.matches(DAY) ? sel : from.plusDays((to.toEpochDay() - from.toEpochDay()) / 2).toString().substring(0, 7);
      List<Rec> in = t("lab").stream().filter(l -> l.s("water_station_id").equals(ws)
          && day(l.s("laboratory_time")).compareTo(from.toString()) >= 0 && day(l.s("laboratory_time")).compareTo(to.toString()) <= 0).toList();
      List<Rec> chart = new ArrayList<>();
      for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
        String ds = d.toString();
        chart.add(Rec.of("laboratory_number", in.stream().filter(l -> day(l.s("laboratory_time")).equals(ds)).count(), "laboratory_time", ds, "isSelect", ds.equals(selected)));
      }
      return Rec.of("count_number", String.valueOf(in.size()), "date_chart", chart, "list", t("lab").stream()
          .filter(l -> l.s("water_station_id").equals(ws) && day(l.s("laboratory_time")).startsWith(selected)).sorted(desc("laboratory_time")).map(l -> l.copy().with("assay_user_name", uName(l.s("user_id")), "let_flag_value", l.i("let_flag") == 1 ? "进口" : "出口")).toList());
    });
  }

  private Stream<Rec> labs(Req q, String ws) {
    return t("lab").stream().filter(l -> ws == null || l.s("water_station_id").equals(ws)).sorted(desc("laboratory_time"));
  }

  /** COD / ammonia as {overproof_flag, value}: over the station standard's limit on an outlet (let_flag 2) sample. */
  private Rec labValue(Rec l, String k) {
    Rec std = db.r("standards").r(station(l.s("water_station_id")).s("water_standard"));
    return Rec.of("overproof_flag", l.i("let_flag") == 2 && std.containsKey(k) && l.d(k) > std.d(k), "value", l.s(k));
  }

  /** A record as the list rows and the detail read it: COD and ammonia as objects, let_flag as its label. */
  private Rec labRow(Rec l) {
    return named(l, l.copy().with("ammonia_nitrogen", labValue(l, "ammonia_nitrogen"), "cod_value", labValue(l, "cod_value"),
        "let_flag", l.i("let_flag") == 1 ? "进口" : "出口", "user_realname", uName(l.s("user_id"))));
  }

  // ---- warnings (warning_read: 1 unread, 0 read) and badges

  private void warnings() {
    on("stationWarning/stationWarningPage", q -> page(t("warnings").stream()
        .filter(w -> q.p("warning_type").isEmpty() || w.s("warning_type").equals(q.p("warning_type"))).sorted(desc("warning_time"))
        .map(w -> named(w, w.copy())).toList(), q));
    on("stationWarning/stationWarningDetails", q -> { Rec w = get("warnings", "warning_id", q.need("warning_id")); return named(w, w.copy()); });
    on("stationWarning/updateWarningMessageStatus", q -> {
      get("warnings", "warning_id", q.need("warning_id")).put("warning_read", 0L);
      return new Out("已读", "");
    });
    on("patrola/appIndexPatrolWarnNum", q -> {
      Rec c = counts(q);
      long todo = 0;
      for (String k : menu(q.user)) todo += c.get(k) instanceof Rec r ? r.i("not_overtime") + r.i("overtime") : c.i(k);
      return Rec.of("warning_num", todo, "message_warning_num", t("warnings").stream().filter(w -> w.i("warning_read") == 1).count());
    });
    on("patrola/appPatrolWarnList", this::counts);
  }

  private Rec counts(Req q) {
    List<Rec> ps = t("schemes").stream().toList(), as = t("allots").stream().toList(),
        my = as.stream().filter(a -> assigned(a, q.uid()) && a.i("allot_state") == 1 && !submitted(a)).toList();
    return Rec.of(
        "pollingTask_submenu", Rec.of("not_overtime", ps.stream().filter(p -> pstate(p) == 0).count(), "overtime", ps.stream().filter(p -> pstate(p) == 1).count()),
        "repairsAudit_submenu", String.valueOf(t("repairs").stream().filter(r -> r.i("repairs_state") == 0).count()),
        "maintainOrders_submenu", String.valueOf(as.stream().filter(a -> a.i("allot_state") == 0).count()),
        "maintainDispose_submenu", Rec.of("not_overtime", my.stream().filter(a -> !overtime(a)).count(), "overtime", my.stream().filter(this::overtime).count()),
        "maintainAudit_submenu", String.valueOf(as.stream().filter(a -> submitted(a) && a.i("approval_state") == 0).count()));
  }

  // ---- patrol schemes and repair reports

  private Rec scheme(String id) { return get("schemes", "patrol_scheme_id", id); }

  private Rec repairOf(Rec p) { return find("repairs", "patrol_scheme_id", p.s("patrol_scheme_id")); }

  /** 0 to do, 1 overdue (its day has passed), 2 done. */
  private static int pstate(Rec p) { return p.i("patrol_state") == 2 ? 2 : day(p.s("patrol_time")).compareTo(today()) < 0 ? 1 : 0; }

  private static int result(Rec p) { return p.l("items").stream().allMatch(i -> i.i("normal_flag") == 1) ? 1 : 0; }

  private Rec patrolRow(Rec p) {
    Rec r = Optional.ofNullable(repairOf(p)).orElse(new Rec());
    return named(p, Rec.of("overtime_flag", pstate(p) == 1, "patrol_result_state", result(p), "patrol_scheme_id", p.s("patrol_scheme_id"),
        "patrol_time", p.s("patrol_time"), "practical_patrol_time", p.s("practical_patrol_time"), "repair_approval_state", r.i("repair_approval_state"),
        "repairs_flag", r.isEmpty() ? 0 : 1, "repairs_id", r.s("repairs_id"), "repairs_state", r.i("repairs_state"), "repairs_time", r.s("repairs_time")));
  }

  /** A repair report's header fields (its items are added under the name each entity reads). */
  private Rec repairHead(Rec r) {
    Rec o = named(r, r.copy().with("patrol_serial_number", scheme(r.s("patrol_scheme_id")).s("patrol_serial_number"),
        "approval_person_name", uName(r.s("approval_user_id")), "repairs_user_name", uName(r.s("repairs_user_id"))));
    o.remove("details");
    return o;
  }

  private void patrol() {
    on("patrola/appPatrolSchemeList", q -> {    // patrol_state = tab: 0 to do, 1 overdue, 2 done, 3 done and reported
      int st = q.n("patrol_state", 0);
      return page(t("schemes").stream().filter(p -> (st == 3 ? pstate(p) == 2 && repairOf(p) != null : pstate(p) == st))
          .map(this::patrolRow).sorted(st < 2 ? asc("patrol_time") : desc(st == 2 ? "practical_patrol_time" : "repairs_time")).toList(), q);
    });
    on("patrola/getAppSchemeDetails", q -> {
      Rec p = scheme(q.need("patrol_scheme_id"));
      int st = pstate(p);
      List<Rec> items = p.l("items");   // normal_flag stays absent (null) until the patrol is done
      Rec o = named(p, Rec.of("equipment", items.stream().filter(i -> i.i("patrol_detail_type") == 0).toList(),
          "practical_patrol_time", p.s("practical_patrol_time"), "patrol_result_state", st == 2 ? String.valueOf(result(p)) : "",
          "repairs_flag", repairOf(p) == null ? "0" : "1", "patrol_scheme_id", p.s("patrol_scheme_id"), "patrol_serial_number", p.s("patrol_serial_number"),
          "patrol_state", String.valueOf(st), "patrol_time", p.s("patrol_time"), "patrol_user_name", uName(p.s("patrol_user_id")), "overtime_flag", st == 1));
      for (int t = 1; t <= 2; t++) {
        int type = t;
        o.put(t == 1 ? "waterQuality" : "other", items.stream().filter(i -> i.i("patrol_detail_type") == type).findFirst()
            .orElse(Rec.of("attribute_name", t == 1 ? "水质情况" : "其他情况", "patrol_detail_id", "", "patrol_detail_type", t)));
      }
      return o;
    });
    on("patrola/appSubmitSavePatrolScheme", q -> {
      Rec p = scheme(q.need("patrol_scheme_id"));
      if (pstate(p) == 2) throw new Fail(400, "该巡检任务已提交");
      Map<String, Rec> in = new HashMap<>();
      for (Rec x : Json.recs(q.need("patrolDetails"))) if (!x.s("normal_flag").isEmpty()) in.put(x.s("patrol_detail_id"), x);
      for (Rec i : p.l("items")) {   // the app leaves "其他情况" (type 2) out when untouched: counted as normal
        Rec x = in.get(i.s("patrol_detail_id"));
        if (x == null && i.i("patrol_detail_type") != 2) throw new Fail(400, "请完成" + i.s("attribute_name") + "的巡检");
        if (x != null && x.i("normal_flag") != 0 && x.i("normal_flag") != 1) throw new Fail(400, "巡检结果错误");
      }
      for (Rec i : p.l("items")) {
        Rec x = in.getOrDefault(i.s("patrol_detail_id"), Rec.of("normal_flag", 1));
        i.putAll(Rec.of("normal_flag", (long) x.i("normal_flag"), "detail_remark", x.s("detail_remark")));
      }
      p.putAll(Rec.of("patrol_state", 2L, "practical_patrol_time", now().substring(0, 16), "patrol_user_id", q.uid()));
      return new Out("提交成功", "");
    });
    on("patrola/getAppSchemeCompleteRepairsDetails", q -> {   // the report, or before one exists the abnormal items to report
      Rec p = scheme(q.need("patrol_scheme_id")), r = repairOf(p);
      if (r != null) return repairHead(r).with("repairsDetailsList", r.l("details").stream().map(d -> d.copy().with("normal_flag", 0,
          "patrol_detail_type", d.i("repairs_detail_type"), "detail_remark",
          p.l("items").stream().filter(i -> i.s("patrol_detail_id").equals(d.s("patrol_detail_id"))).map(i -> i.s("detail_remark")).findFirst().orElse(""))).toList());
      if (pstate(p) != 2) throw new Fail(400, "巡检尚未完成");
      return named(p, Rec.of("patrol_scheme_id", p.s("patrol_scheme_id"), "patrol_serial_number", p.s("patrol_serial_number"),
          "repairsDetailsList", p.l("items").stream().filter(i -> i.containsKey("normal_flag") && i.i("normal_flag") == 0).toList()));
    });
    on("patrola/patrolView", q -> {
      Rec r = repairOf(scheme(q.need("patrol_scheme_id")));
      if (r == null) throw new Fail(400, "该巡检暂无报修单");
      return Rec.of("patrolaView", repairHead(r));
    });
    on("patrola/appSubmitSaveRepairs", q -> {   // new report (repairs_id "") or a sent-back one again
      List<Rec> items = Json.recs(q.need("repairsDetails"));
      if (items.isEmpty()) throw new Fail(400, "请填写报修内容");
      Rec r;
      if (!q.p("repairs_id").isEmpty()) {
        r = get("repairs", "repairs_id", q.p("repairs_id"));
        if (r.i("repairs_state") != 1 || r.i("repair_approval_state") != 2) throw new Fail(400, "该报修单不能重新提交");
      } else {
        Rec p = scheme(q.need("patrol_scheme_id"));
        if (pstate(p) != 2) throw new Fail(400, "巡检尚未完成");
        if (repairOf(p) != null) throw new Fail(400, "该巡检已报修");
        r = Rec.of("repairs_id", nid("R"), "patrol_scheme_id", p.s("patrol_scheme_id"), "water_station_id", p.s("water_station_id"));
      }
      Rec p = scheme(r.s("patrol_scheme_id"));
      List<Rec> details = new ArrayList<>();
      for (Rec it : items) {
        int type = it.i("repairs_detail_type"), level = it.s("repairs_level").isEmpty() ? -1 : it.i("repairs_level"),
            self = it.s("is_maintenance_itself").isEmpty() ? -1 : it.i("is_maintenance_itself");
        if (level < 0 || level > 2) throw new Fail(400, "请选择维修级别");
        if (self != 0 && self != 1) throw new Fail(400, "请选择是否自行维修");
        String pid = it.s("patrol_detail_id");
        Rec d = r.l("details").stream().filter(x -> x.s("repairs_detail_id").equals(it.s("repairs_detail_id"))).findFirst()
            .orElseGet(() -> Rec.of("repairs_detail_id", nid("RD")));
        Rec item = pid.isEmpty() ? null : p.l("items").stream().filter(i -> i.s("patrol_detail_id").equals(pid)).findFirst().orElse(null);
        details.add(d.with("patrol_detail_id", pid, "attribute_name", item != null ? item.s("attribute_name") : type == 1 ? "水质情况" : "其他情况",
            "repairs_detail_type", type, "repairs_level", level, "is_maintenance_itself", self, "repairs_content", it.s("repairs_content"),
            "repairs_img", keys(it.get("repairs_img")), "repairs_detail_approval_state", 0));
      }
      r.putAll(Rec.of("details", details, "repairs_state", 0, "repair_approval_state", 0, "approval_date", "", "approval_user_id", "",
          "repairs_time", now(), "repairs_user_id", q.uid()));
      if (!t("repairs").contains(r)) t("repairs").add(r);
      return new Out("报修成功", r.s("repairs_id"));
    });
    on("patrola/appRepairsApprovalList", q -> {   // repairs_state 0 to review, 1 reviewed
      int st = q.n("repairs_state", 0);
      return page(t("repairs").stream().filter(r -> (r.i("repairs_state") == 0) == (st == 0)).map(this::repairHead)
          .sorted(desc(st == 0 ? "repairs_time" : "approval_date")).toList(), q);
    });
    on("patrola/appRepairsApprovalDetails", q -> {
      Rec r = get("repairs", "repairs_id", q.need("repairs_id"));
      return repairHead(r).with("repairsDetails", r.l("details").stream().map(d -> r.i("repairs_state") == 0 ? d.copy().with("isPress", 2) : d.copy()).toList());
    });
    // data = {approval_state: 0 agree / 1 disagree / 2 send back, form: [{repairs_detail_id, repairs_detail_approval_state: 1 ok / 0 not}], repairs_id};
    // agreeing creates one maintenance order (to dispatch) per approved item.
    on("patrola/appCompleteRepairsApprovalFlow", q -> {
      needMenu(q, "repairsAudit_submenu");
      Rec b = Json.rec(q.need("data")), r = get("repairs", "repairs_id", b.s("repairs_id"));
      if (r.i("repairs_state") != 0) throw new Fail(400, "该报修单已审核");
      int st = b.s("approval_state").isEmpty() ? -1 : b.i("approval_state");
      if (st < 0 || st > 2) throw new Fail(400, "审核结果错误");
      Map<String, Integer> form = new HashMap<>();
      for (Rec f : b.l("form")) form.put(f.s("repairs_detail_id"), f.i("repairs_detail_approval_state"));
      if (st == 0 && !form.containsValue(1)) throw new Fail(400, "没有同意维修的项目");
      r.putAll(Rec.of("repairs_state", 1, "repair_approval_state", st, "approval_date", now(), "approval_user_id", q.uid()));
      for (Rec d : r.l("details")) {
        d.put("repairs_detail_approval_state", form.getOrDefault(d.s("repairs_detail_id"), 0));
        if (st != 0 || d.i("repairs_detail_approval_state") != 1) continue;
        String n = nid("");
        t("allots").add(Rec.of("maintenance_allot_id", "A" + n, "maintenance_id", "M" + n, "allot_serial_number", "WX" + today().replace("-", "") + n,
            "repairs_id", r.s("repairs_id"), "repairs_detail_id", d.s("repairs_detail_id"), "water_station_id", r.s("water_station_id"), "allot_state", 0));
      }
      return new Out("审核成功", "");
    });
  }

  // ---- maintenance orders: dispatch, repair, audit

  private Rec allot(String id) { return get("allots", "maintenance_allot_id", id); }

  private static boolean submitted(Rec a) { return !a.s("dispose_maintenance_time").isEmpty(); }

  private boolean overtime(Rec a) { return !submitted(a) && !a.s("dispose_end_time").isEmpty() && today().compareTo(day(a.s("dispose_end_time"))) > 0; }

  private static boolean assigned(Rec a, String uid) { return a.l("users").stream().anyMatch(u -> u.s("user_id").equals(uid)); }

  /** An order with the fields of its repair item, report, patrol scheme and station (every maintenance entity reads a subset). */
  private Rec base(Rec a) {
    Rec r = get("repairs", "repairs_id", a.s("repairs_id")), p = scheme(r.s("patrol_scheme_id"));
    Rec d = r.l("details").stream().filter(x -> x.s("repairs_detail_id").equals(a.s("repairs_detail_id"))).findFirst().orElse(new Rec());
    String users = String.join(",", a.l("users").stream().map(u -> u.s("user_name")).toList());
    Rec o = d.copy().with("repairs_user_id", r.s("repairs_user_id"), "patrol_serial_number", p.s("patrol_serial_number"),
        "water_station_id", a.s("water_station_id"), "approval_date", r.s("approval_date"), "approval_person_name", uName(r.s("approval_user_id")),
        "maintenance_allot_time", a.s("maintenance_allot_time"), "maintenance_allot_user_name", uName(a.s("allot_user_id")),
        "approval_state", a.i("approval_state"), "maintian_approval_state", a.i("maintian_approval_state"), "maintian_approval_name", uName(a.s("approval_user_id")),
        "maintenance_img", keys(a.get("maintenance_img")), "approval_img", keys(a.get("approval_img")),
        "maintenance_user_name", submitted(a) ? uName(a.s("maintenance_user_id")) : users, "maintenance_user", users,
        "overtime_flag", overtime(a), "allot_state", a.i("allot_state"), "maintenance_state", submitted(a) ? 1 : 0);
    o.putAll(a.copy("maintenance_allot_id", "maintenance_id", "allot_serial_number", "dispose_end_time", "dispose_maintenance_time",
        "maintian_approval_date", "maintenance_content", "approval_content"));
    return named(a, o);
  }

  private void maintenance() {
    on("patrola/appAllotMaintenanceList", q -> {   // allot_state 0 to dispatch (one card per report), 1 dispatched
      List<Rec> as = t("allots").stream().toList();
      if (q.n("allot_state", 0) == 1)
        return page(as.stream().filter(a -> a.i("allot_state") == 1).map(this::base).sorted(desc("maintenance_allot_time")).toList(), q);
      Map<String, Rec> cards = new LinkedHashMap<>();
      as.stream().filter(a -> a.i("allot_state") == 0).map(this::base).sorted(desc("approval_date")).forEach(b -> cards
          .computeIfAbsent(b.s("patrol_serial_number"), k -> b.copy("approval_date", "water_station_name")).l("allot_details").add(b));
      return page(new ArrayList<>(cards.values()), q);
    });
    on("patrola/appAllotMaintenanceDetails", q -> {
      Rec o = base(allot(q.need("maintenance_allot_id")));
      return o.with("repairs_img", keys(o.get("repairs_img")).stream().map(k -> "http://" + q.host + "/" + k).map(u -> Rec.of("originalUrl", u, "thumbnailUrl", u)).toList());
    });
    on("patrola/appQueryMaintenanceUser", q -> {
      Rec a = allot(q.need("maintenance_allot_id"));
      return Rec.of("user_list", t("users").stream().filter(u -> menu(u).contains("maintainDispose_submenu"))
          .map(u -> Rec.of("user_id", u.s("user_id"), "isSelect", assigned(a, u.s("user_id")), "user_name", u.s("user_realname"))).toList());
    });
    on("patrola/appSaveMaintenanceUser", q -> {
      needMenu(q, "maintainOrders_submenu");
      Rec a = allot(q.need("maintenance_allot_id"));
      if (a.i("allot_state") != 0) throw new Fail(400, "该工单已派单");
      String end = day(q.need("dispose_end_time"));
      if (!end.matches(DAY) || end.compareTo(today()) < 0) throw new Fail(400, "维修结点时间错误");
      List<Rec> users = new ArrayList<>();
      for (Rec u : Json.recs(q.need("maintenanceAllotUserList")))
        users.add(Optional.ofNullable(find("users", "user_id", u.s("user_id"))).map(x -> Rec.of("user_id", x.s("user_id"), "user_name", x.s("user_realname")))
            .orElseThrow(() -> new Fail(400, "维修人员不存在")));
      if (users.isEmpty()) throw new Fail(400, "请选择维修人员");
      a.putAll(Rec.of("allot_state", 1, "users", users, "dispose_end_time", end, "maintenance_allot_time", now(), "allot_user_id", q.uid()));
      return new Out("派单成功", "");
    });
    on("patrola/appMaintenanceDealList", q -> {   // maintenance_state 0 to repair, 2 overdue, 1 repaired; the caller's orders only
      int st = q.n("maintenance_state", 0);
      return page(t("allots").stream().filter(a -> a.i("allot_state") == 1 && assigned(a, q.uid()))
          .filter(a -> st == 1 ? submitted(a) : !submitted(a) && overtime(a) == (st == 2)).map(this::base)
          .sorted(st == 1 ? desc("dispose_maintenance_time") : asc("dispose_end_time")).toList(), q);
    });
    on("patrola/appMaintenanceDetails", q -> {   // its reader (PollingrepairmaintainDetailsBean) takes both approval states as strings
      Rec o = base(allot(q.need("maintenance_allot_id")));
      return o.with("approval_state", o.s("approval_state"), "maintian_approval_state", o.s("maintian_approval_state"));
    });
    on("patrola/appSaveMaintenanaceDeal", q -> {   // first repair, or again after the audit sent it back
      needMenu(q, "maintainDispose_submenu");
      Rec a = allot(q.need("maintenance_allot_id"));
      if (a.i("allot_state") != 1 || !assigned(a, q.uid())) throw new Fail(400, "不是该工单的维修人员");
      if (submitted(a) && !(a.i("approval_state") == 1 && a.i("maintian_approval_state") == 1)) throw new Fail(400, "该工单已提交维修");
      a.putAll(Rec.of("maintenance_content", q.need("maintenance_content"), "maintenance_img", keys(q.p("maintenance_img")), "dispose_maintenance_time", now(),
          "maintenance_user_id", q.uid(), "approval_state", 0, "maintian_approval_state", 0, "approval_content", "", "approval_img", List.of(),
          "maintian_approval_date", "", "approval_user_id", ""));
      return new Out("提交成功", "");
    });
    on("patrola/appMaintenanceApprovalList", q -> {   // approval_state 0 to audit, 1 audited
      int st = q.n("approval_state", 0);
      return page(t("allots").stream().filter(a -> submitted(a) && a.i("approval_state") == (st == 0 ? 0 : 1)).map(this::base)
          .sorted(desc(st == 0 ? "dispose_maintenance_time" : "maintian_approval_date")).toList(), q);
    });
    on("patrola/appMaintenanceApprovalDetails", q -> base(get("allots", "maintenance_id", q.need("maintenance_id"))));
    // data = {approval_content, approval_img, maintenance_id, maintian_approval_state: 0 pass / 1 send back (repair again) / 2 fail}
    on("patrola/saveApprovalMaintain", q -> {
      needMenu(q, "maintainAudit_submenu");
      Rec b = Json.rec(q.need("data")), a = get("allots", "maintenance_id", b.s("maintenance_id"));
      if (!submitted(a) || a.i("approval_state") != 0) throw new Fail(400, "该维修已审核");
      int st = b.s("maintian_approval_state").isEmpty() ? -1 : b.i("maintian_approval_state");
      if (st < 0 || st > 2) throw new Fail(400, "审核结果错误");
      a.putAll(Rec.of("approval_state", 1, "maintian_approval_state", st, "approval_content", b.s("approval_content"),
          "approval_img", keys(b.get("approval_img")), "maintian_approval_date", now(), "approval_user_id", q.uid()));
      return new Out("审核成功", "");
    });
  }

  // ---- debug data and operation patrol records: one per station and day

  private void daily() {
    on("debugData/showDebugDataList", q -> page(t("debug").stream().sorted(desc("create_time"))
        .map(d -> named(d, d.copy())).toList(), q));
    on("debugData/debugDataDetails", q -> {   // the flat lists the app sends come back grouped by type
      Rec d = get("debug", "debug_data_id", q.need("debug_data_id"));
      return common(d.copy().with(
          "agentia", group(d.l("agentia"), "pond_type", "aerobicPool", "mbr"), "debug_do", group(d.l("debug_do"), "do_type", "debugDo", "debugTemperature"),
          "manipulate_data", group(d.l("manipulate_data"), "manipulate_type", "enterWater", "aeration", "backflow", "drainWater")), d, "debug_time");
    });
    on("debugData/verityDebugDataIsExist", q -> verity(q, "debug", "debug_data_id", "debug_time", "调试数据"));
    on("debugData/saveOrUpdateDebugData", q -> save(q, "debug", "debug_data_id", "debug_time", "调试数据", Json.rec(q.need("debugData")),
        "sludge_load", "debug_detatil", "manipulate_data", "agentia", "debug_do", "debug_sv"));
    on("opeartionPatrol/showOperationPatrolList", q -> page(t("operation").stream().sorted(desc("create_time"))
        .map(d -> named(d, d.copy())).toList(), q));
    on("opeartionPatrol/opeartionPatrolDetails", q -> {
      Rec d = get("operation", "operation_patrol_id", q.need("operation_patrol_id"));
      return common(d.copy(), d, "operation_patrol_time");
    });
    on("opeartionPatrol/verityOpeartionPatrolData", q -> verity(q, "operation", "operation_patrol_id", "operation_patrol_time", "运行巡查"));
    on("opeartionPatrol/saveOrUpdateOperationPatrolData", q -> save(q, "operation", "operation_patrol_id", "operation_patrol_time", "运行巡查",
        Json.rec(q.need("opeartionPatrol")), "sewage_capacity", "operation_detatil", "patrol_do", "patrol_sv", "water_quality"));
  }

  private Rec common(Rec r, Rec d, String dayKey) {   // additional_record_flag 1: entered after the day it records
    return named(d, r.with("user_realname", uName(d.s("user_id")), "additional_record_flag", day(d.s("create_time")).compareTo(d.s(dayKey)) > 0 ? 1 : 0));
  }

  private static Rec group(List<Rec> items, String key, String... names) {
    Rec g = new Rec();
    for (int i = 0; i < names.length; i++) {
      int k = i;
      g.put(names[i], items.stream().filter(x -> x.i(key) == k).toList());
    }
    return g;
  }

  private void dup(String table, String idKey, String dayKey, String ws, String d, String id, String what) {
    if (t(table).stream().anyMatch(r -> r.s("water_station_id").equals(ws) && r.s(dayKey).equals(d) && !r.s(idKey).equals(id)))
      throw new Fail(400, "该水站" + d + "已有" + what + "记录");
  }

  private Object verity(Req q, String table, String idKey, String dayKey, String what) {
    String ws = station(q.need("water_station_id")).s("water_station_id"), d = day(q.need(dayKey));
    if (!d.matches(DAY)) throw new Fail(400, "日期格式错误");
    dup(table, idKey, dayKey, ws, d, "", what);
    return new Out("可以填报", "");
  }

  private Object save(Req q, String table, String idKey, String dayKey, String what, Rec b, String numKey, String... keys) {
    if (!q.user.b("display")) throw new Fail(400, "无此操作权限");
    String ws = station(b.s("water_station_id")).s("water_station_id"), d = day(b.s(dayKey)), id = b.s(idKey);
    if (!d.matches(DAY)) throw new Fail(400, "日期格式错误");
    Object n = num(b.s(numKey));
    if (!(n instanceof Number)) throw new Fail(400, "请正确填写" + (numKey.equals("sludge_load") ? "污泥投加量" : "污水处理量"));
    Rec r = id.isEmpty() ? null : get(table, idKey, id);
    if (r != null && !day(r.s("create_time")).equals(today())) throw new Fail(400, "只能修改当天发布的记录");
    dup(table, idKey, dayKey, ws, d, id, what);
    if (r == null) t(table).add(r = Rec.of(idKey, nid(table.substring(0, 1).toUpperCase(Locale.ROOT)), "user_id", q.uid(), "create_time", now()));
    r.putAll(Rec.of("water_station_id", ws, dayKey, d, numKey, n));
    for (String k : keys) r.put(k, b.containsKey(k) ? b.get(k) : k.endsWith("detatil") ? "" : new ArrayList<>());
    return new Out("保存成功", r.s(idKey));
  }
}
