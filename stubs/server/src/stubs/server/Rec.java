// Stand-in replacement for the app's own server, for tests and local runs: a JSON object as an ordered
// map with lenient typed getters (used for the data file, requests and responses).
package stubs.server;

import java.util.*;

final class Rec extends LinkedHashMap<String, Object> {
  /** Builds a record from key/value pairs; null values are left out. */
  static Rec of(Object... kv) {
    Rec r = new Rec();
    for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
    return r;
  }

  /** Puts the key/value pairs (null values left out) and returns this. */
  Rec with(Object... kv) { putAll(of(kv)); return this; }

  String s(String k) { return Json.str(get(k)); }

  double d(String k) {
    if (get(k) instanceof Number n) return n.doubleValue();
    try { return Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return 0; }
  }

  int i(String k) { return (int) Math.round(d(k)); }

  boolean b(String k) { return get(k) instanceof Boolean v ? v : s(k).equals("true") || s(k).equals("1"); }

  /** The list of records under k, created empty when absent. */
  @SuppressWarnings("unchecked")
  List<Rec> l(String k) {
    Object v = get(k);
    if (!(v instanceof List)) put(k, v = new ArrayList<Rec>());
    return (List<Rec>) v;
  }

  Rec r(String k) { return get(k) instanceof Rec r ? r : new Rec(); }

  /** A new record with the given keys (missing ones as ""), or with all keys when none are given. */
  Rec copy(String... ks) {
    Rec o = new Rec();
    if (ks.length == 0) o.putAll(this);
    for (String k : ks) o.put(k, containsKey(k) && get(k) != null ? get(k) : "");
    return o;
  }
}
