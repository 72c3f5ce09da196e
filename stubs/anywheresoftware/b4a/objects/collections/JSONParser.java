// Stand-in for the B4A JSON library (not the real library): JSONGenerator over org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no parsing members, unlike B4A's JSONParser, which offers Initialize, NextObject and
 * NextArray.
 */
public class JSONParser {
	public static class JSONGenerator {
		private Object json;

		public void Initialize2(List list) throws JSONException {
			json = toJson(list.getObject());
		}

		public String ToString() {
			return json.toString();
		}

		private static Object toJson(Object o) throws JSONException {
			if (o instanceof java.util.Map) {
				JSONObject jo = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
					jo.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return jo;
			}
			if (o instanceof java.util.List) {
				JSONArray ja = new JSONArray();
				for (Object x : (java.util.List<?>) o)
					ja.put(toJson(x));
				return ja;
			}
			return o == null ? JSONObject.NULL : o;
		}
	}
}
