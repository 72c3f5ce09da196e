// Stand-in for the company server (not the real one): the four URLs utilscomunicacao calls, over an in-memory H2 seeded from stubs/server/seed.sql.
package companyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CompanyServer {
    static final String SEED = "stubs/server/seed.sql";
    private static final String APPROVER = "EXISTS (SELECT 1 FROM acesso WHERE vendedor = ? AND tipo_usuario NOT IN (1, -1))";
    private static final String MINE = "(SELECT idCliente FROM cliente WHERE srv_vendedor = ? OR " + APPROVER + ")";
    private static final String ORDERS = "(SELECT vendedor, pedidoLocal FROM pedido WHERE vendedor = ? OR status = 'B' AND " + APPROVER + ")";
    /** App tables sent by the load, with the rows the seller gets (every ? is the seller's code); the first three are not cleared by the app. */
    private static final String[][] LOAD = {
        {"usuario", "WHERE srv_vendedor = ?"}, {"ACOTA", ""}, {"CPRODUTO", ""},
        {"parametro", ""}, {"cliente", "WHERE idCliente IN " + MINE}, {"titulos", "WHERE CLIENTE IN " + MINE},
        {"credito_cliente", "WHERE cliente IN " + MINE}, {"historico_faturamento", "WHERE cliente IN " + MINE},
        {"filial", ""}, {"operacaovenda", ""}, {"condicao_pagamento", ""}, {"tipo_frete", ""}, {"produto", ""}, {"grupo", ""},
        {"estoque", ""}, {"preco_base", ""}, {"ordem_precos", ""}, {"ordem_coluna", ""}, {"preco_especifico", ""},
        {"impostos_fixos", ""}, {"preco_condicao_fixo", ""}, {"preco_logistico", ""}, {"preco_frete", ""}, {"horario_corte", ""},
        {"combo", ""}, {"combo_item", ""}, {"motivovisita", ""}, {"PMERCPRO", ""},
        {"pedido", "WHERE (vendedor, pedidoLocal) IN " + ORDERS},
        {"pedido_item", "WHERE (srv_vendedor, pedidoLocal) IN " + ORDERS},
        {"pedido_item_combo", "WHERE (srv_vendedor, pedidoLocal) IN " + ORDERS}};
    private static final String[] ITEM = {"sequencia", "produto", "quantidade", "quantidadeKG", "preco", "precoBase", "prazoEntrega"};

    private final Connection db;
    private final File versions;
    private final HttpServer http;

    public CompanyServer(int port, File versionsDir) throws IOException, SQLException {
        versions = versionsDir;
        db = DriverManager.getConnection("jdbc:h2:mem:;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE");
        db.createStatement().execute("RUNSCRIPT FROM '" + SEED + "' CHARSET 'UTF-8'");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/Android.ImportarDados_v2.php", this::importar);
        route("/Android.ExportarDados.php", this::exportar);
        route("/VerificarVersao.php", x -> send(x, 200, "text/plain", newest() == null ? "0.apk" : newest().getName()));
        route("/BuscarVersao.php", x -> {
            File f = newest();
            if (f == null) send(x, 404, "text/plain", "Nenhuma versão disponível");
            else send(x, 200, "application/vnd.android.package-archive", Files.readAllBytes(f.toPath()));
        });
    }

    public void start() { http.start(); }
    public int getPort() { return http.getAddress().getPort(); }
    public Connection db() { return db; }

    public void stop() throws SQLException {
        http.stop(0);
        db.close();
    }

    public static void main(String[] args) throws Exception {
        CompanyServer s = new CompanyServer(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/server/versions"));
        s.start();
        System.out.println("Company server stand-in on http://127.0.0.1:" + s.getPort() + "/");
        Thread.currentThread().join();
    }

    private interface Handler { void handle(HttpExchange x) throws Exception; }

    private void route(String path, Handler h) {
        http.createContext(path, x -> {
            try {
                h.handle(x);
            } catch (Exception e) {
                send(x, 500, "text/plain", "Erro no servidor: " + e);
            } finally {
                x.close();
            }
        });
    }

    private static void send(HttpExchange x, int code, String type, Object body) throws IOException {
        byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    private File newest() {
        File best = null;
        File[] fs = versions.listFiles((d, n) -> n.matches("\\d+(\\.\\d+)?\\.apk"));
        for (File f : fs == null ? new File[0] : fs)
            if (best == null || num(f) > num(best)) best = f;
        return best;
    }

    private static double num(File f) { return Double.parseDouble(f.getName().replace(".apk", "")); }

    /** The seller's acesso row (tipo_usuario, alcada), or null when the code or password is wrong. */
    private Object[] login(String vendedor, String senha) throws SQLException {
        List<Object[]> r = query("SELECT tipo_usuario, alcada FROM acesso WHERE vendedor = ? AND senha = ?", vendedor, senha);
        return r.isEmpty() ? null : r.get(0);
    }

    private void importar(HttpExchange x) throws Exception {
        Map<String, String> q = new HashMap<>();
        String raw = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(kv.substring(0, e), kv.substring(e + 1));
        }
        String v = q.get("vendedor");
        Object[] user = login(v, q.get("senha"));
        if (user == null) { send(x, 401, "text/plain", "Vendedor ou senha inválidos"); return; }
        StringBuilder out = new StringBuilder("UPDATE CONFIGURACOES SET TIPO_USUARIO=" + lit(user[0]) + ", ALCADA=" + lit(user[1]) + "\n");
        for (int t = 0; t < LOAD.length; t++) {
            if (t < 3) out.append("DELETE FROM ").append(LOAD[t][0]).append('\n');
            PreparedStatement ps = db.prepareStatement("SELECT * FROM " + LOAD[t][0] + " " + LOAD[t][1]);
            for (int i = 1; i <= ps.getParameterMetaData().getParameterCount(); i++) ps.setString(i, v);
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            StringBuilder cols = new StringBuilder();
            for (int c = 1; c <= md.getColumnCount(); c++)
                if (!md.getColumnLabel(c).startsWith("srv_")) cols.append(cols.length() > 0 ? ", " : "").append(md.getColumnLabel(c));
            while (rs.next()) {
                out.append("INSERT INTO ").append(LOAD[t][0]).append(" (").append(cols).append(") VALUES (");
                for (int c = 1, n = 0; c <= md.getColumnCount(); c++)
                    if (!md.getColumnLabel(c).startsWith("srv_")) out.append(n++ > 0 ? ", " : "").append(lit(rs.getObject(c)));
                out.append(")\n");
            }
            ps.close();
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry(v + ".txt"));
            z.write(out.toString().getBytes(StandardCharsets.UTF_8));
        }
        send(x, 200, "application/zip", zip.toByteArray());
    }

    /** An SQLite literal that keeps the statement on one line. */
    static String lit(Object o) {
        if (o == null) return "NULL";
        if (o instanceof Double) return BigDecimal.valueOf((Double) o).toPlainString();
        if (o instanceof Number) return o.toString();
        return "'" + o.toString().replace("'", "''").replace("\r", "").replace("\n", "' || char(10) || '") + "'";
    }

    @SuppressWarnings("unchecked")
    private void exportar(HttpExchange x) throws Exception {
        Map<String, Object> b = parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String v = (String) b.get("vendedor");
        if (login(v, (String) b.get("senha")) == null) { send(x, 401, "text/plain", "Vendedor ou senha inválidos"); return; }
        db.setAutoCommit(false);
        try {
            if ("true".equals(b.get("aprovacao"))) {
                for (String t : ((String) b.getOrDefault("dados", "")).split(";")) {
                    String[] p = t.split(",", 3);
                    if (p.length < 3) continue;
                    if (p[2].equals("null")) exec("UPDATE pedido SET status = ? WHERE pedidoLocal = ?", p[1], p[0]);
                    else exec("UPDATE pedido SET status = ?, motivoBloqueio = ? WHERE pedidoLocal = ?", p[1], p[2], p[0]);
                }
            }
            else {
                for (Object o : (List<Object>) b.getOrDefault("dados", List.of())) {
                    Map<String, Object> p = (Map<String, Object>) o;
                    LocalDateTime d = LocalDateTime.parse((String) p.get("dataPedidoLocal"), DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
                    long id = Long.parseLong(d.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
                    String who = (String) p.get("vendedor");
                    for (String t : new String[] {"pedido WHERE vendedor", "pedido_item WHERE srv_vendedor", "pedido_item_combo WHERE srv_vendedor"})
                        exec("DELETE FROM " + t + " = ? AND pedidoLocal = ?", who, id);
                    insert("pedido", "pedidoLocal, onAndroid, vendedor, dataPedidoLocal", new Object[] {id, 0, who, d.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))}, p,
                        "empresa", "cliente", "ies_finalidade", "condicaoPagto", "operacaoVenda", "tabelaPreco", "observacao", "ordemFornecimento",
                        "totalPedido", "frete", "filial", "status", "motivoBloqueio");
                    for (Object i : (List<Object>) p.getOrDefault("itens", List.of()))
                        insert("pedido_item", "pedidoLocal, srv_vendedor, empresa", new Object[] {id, who, p.get("empresa")}, (Map<String, Object>) i, ITEM);
                    for (Object i : (List<Object>) p.getOrDefault("itensCombo", List.of()))
                        insert("pedido_item_combo", "pedidoLocal, srv_vendedor, empresa, idCombo", new Object[] {id, who, p.get("empresa"), ((Map<String, Object>) i).get("idCombo")}, (Map<String, Object>) i, ITEM);
                }
                for (Object o : (List<Object>) b.getOrDefault("visitas", List.of()))
                    insert("visita_recebida", "vendedor", new Object[] {v}, (Map<String, Object>) o, "cliente", "data", "motivo", "id_pedido", "observacao");
                for (Object o : (List<Object>) b.getOrDefault("pesquisa", List.of()))
                    insert("pesquisa_recebida", "vendedor", new Object[] {v}, (Map<String, Object>) o, "CLIENTE", "PRODUTO", "PRECODIG", "TIPODIG", "DATADIG", "HORADIG", "OBS");
            }
            db.commit();
        } catch (Exception e) {
            db.rollback();
            throw e;
        } finally {
            db.setAutoCommit(true);
        }
        send(x, 200, "text/plain", "OK");
    }

    /** INSERT of the fixed columns/values plus the given keys of a JSON object (text into a number column as a number, "" = NULL). */
    private void insert(String table, String fixed, Object[] vals, Map<String, Object> json, String... keys) throws SQLException {
        StringBuilder sql = new StringBuilder("INSERT INTO " + table + " (" + fixed);
        for (String k : keys) sql.append(", ").append(k);
        sql.append(") VALUES (?").append(", ?".repeat(vals.length + keys.length - 1)).append(')');
        Object[] all = new Object[vals.length + keys.length];
        System.arraycopy(vals, 0, all, 0, vals.length);
        for (int i = 0; i < keys.length; i++) all[vals.length + i] = json.get(keys[i]);
        try (PreparedStatement ps = db.prepareStatement(sql.toString())) {
            for (int i = 0; i < all.length; i++) {
                int type = ps.getParameterMetaData().getParameterType(i + 1);
                if (type == Types.VARCHAR || !(all[i] instanceof String)) ps.setObject(i + 1, all[i]);
                else if (all[i].equals("")) ps.setNull(i + 1, type);
                else ps.setBigDecimal(i + 1, new BigDecimal(((String) all[i]).trim()));
            }
            ps.executeUpdate();
        }
    }

    private void exec(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            ps.executeUpdate();
        }
    }

    private List<Object[]> query(String sql, Object... args) throws SQLException {
        List<Object[]> r = new ArrayList<>();
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Object[] row = new Object[rs.getMetaData().getColumnCount()];
                for (int c = 0; c < row.length; c++) row[c] = rs.getObject(c + 1);
                r.add(row);
            }
        }
        return r;
    }

    /** The upload body as the app writes it: key=value pairs, dados/visitas/pesquisa raw JSON arrays, approval dados = the rest. */
    static Map<String, Object> parse(String s) {
        Map<String, Object> m = new HashMap<>();
        int i = 0;
        while (i < s.length()) {
            int e = s.indexOf('=', i);
            if (e < 0) break;
            String k = s.substring(i, e);
            if (k.equals("dados") && "true".equals(m.get("aprovacao"))) { m.put(k, s.substring(e + 1)); break; }
            if (k.equals("dados") || k.equals("visitas") || k.equals("pesquisa")) {
                Json j = new Json(s, e + 1);
                m.put(k, j.value());
                i = j.p + 1;
            } else {
                int a = s.indexOf('&', e);
                if (a < 0) a = s.length();
                m.put(k, s.substring(e + 1, a));
                i = a + 1;
            }
        }
        return m;
    }

    /** A minimal JSON reader: objects -> Map, arrays -> List, strings and numbers -> String, null -> null. */
    private static final class Json {
        final String s;
        int p;

        Json(String s, int p) { this.s = s; this.p = p; }

        char next() {
            while (Character.isWhitespace(s.charAt(p))) p++;
            return s.charAt(p++);
        }

        Object value() {
            char c = next();
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                if (s.charAt(p) == ']') { p++; return l; }
                do l.add(value()); while (next() == ',');
                return l;
            }
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                if (s.charAt(p) == '}') { p++; return m; }
                do { String k = (String) value(); next(); m.put(k, value()); } while (next() == ',');
                return m;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                while ((c = s.charAt(p++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(p++);
                        if (c == 'u') { c = (char) Integer.parseInt(s.substring(p, p + 4), 16); p += 4; }
                        else if ("nrtbf".indexOf(c) >= 0) c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                    }
                    b.append(c);
                }
                return b.toString();
            }
            int st = --p;
            while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || "+-.".indexOf(s.charAt(p)) >= 0)) p++;
            String t = s.substring(st, p);
            return t.equals("null") ? null : t;
        }
    }
}
