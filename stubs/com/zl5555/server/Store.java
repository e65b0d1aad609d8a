/*
 * Keeps each table as a list in insertion order. Field values are compared through str, so Gson's
 * whole-number doubles match string ids. nextId stays above every numeric id seen, so generated
 * ids do not repeat loaded ones.
 */
package com.zl5555.server;

import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The server stand-in's data, in memory: named tables of records (field maps), each record with
 * a numeric "id". A data file (JSON: {"users": [...], "groups": [...], ...}) fills it at start.
 */
public class Store {

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Object> tokens = new LinkedHashMap<>();
    private long nextId = 1;

    public static Store load(String file) throws IOException {
        Store store = new Store();
        try (Reader in = new FileReader(file)) {
            Map<String, List<Map<String, Object>>> data = AppServer.GSON.fromJson(in,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> t : data.entrySet()) {
                for (Map<String, Object> rec : t.getValue()) store.insert(t.getKey(), rec);
            }
        }
        return store;
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the record, giving it the next id unless it has one. */
    public Map<String, Object> insert(String table, Map<String, Object> rec) {
        Object id = rec.get("id");
        if (id == null) {
            rec.put("id", String.valueOf(nextId++));
        } else {
            rec.put("id", str(id));
            try {
                nextId = Math.max(nextId, Long.parseLong(str(id)) + 1);
            } catch (NumberFormatException ignored) {
            }
        }
        table(table).add(rec);
        return rec;
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public List<Map<String, Object>> where(String table, String field, Object value) {
        return where(table, r -> Objects.equals(str(r.get(field)), str(value)));
    }

    /** The first record of the table (in table order) that passes the test, or null. */
    public Map<String, Object> first(String table, Predicate<Map<String, Object>> test) {
        return table(table).stream().filter(test).findFirst().orElse(null);
    }

    public Map<String, Object> find(String table, String field, Object value) {
        return first(table, r -> Objects.equals(str(r.get(field)), str(value)));
    }

    public Map<String, Object> byId(String table, Object id) {
        return find(table, "id", id);
    }

    public boolean delete(String table, Predicate<Map<String, Object>> test) {
        return table(table).removeIf(test);
    }

    /** Hands out a new token for the user's id. */
    public String login(Object userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(userId));
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public Map<String, Object> userByToken(String token) {
        Object id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /** One page (1-based) of the rows. */
    public static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    public static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? null : String.valueOf(o);
    }
}
