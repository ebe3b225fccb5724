// Stand-in for the app's backend: small helpers that build the data of the answers.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class Json {

    private Json() {
    }

    /** An object from name/value pairs, in order: obj("id", 1, "name", "x"). */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static <T> List<Object> list(List<T> items, Function<T, Object> each) {
        List<Object> out = new ArrayList<>();
        for (T item : items) {
            out.add(each.apply(item));
        }
        return out;
    }

    /**
     * One page of items as the app's list entities read it: current_page, last_page, per_page,
     * total and data. A page past the end has an empty data list.
     */
    static <T> Map<String, Object> page(List<T> items, int page, int perPage, Function<T, Object> each) {
        int total = items.size();
        int from = Math.min(total, (page - 1) * perPage);
        int to = Math.min(total, from + perPage);
        return obj("current_page", page,
                "last_page", Math.max(1, (total + perPage - 1) / perPage),
                "per_page", perPage,
                "total", total,
                "data", list(items.subList(from, to), each));
    }

    /** Money as the app shows it: "12.50". */
    static String price(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
