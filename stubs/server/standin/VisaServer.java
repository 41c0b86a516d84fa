/*
 * Stand-in for the real servers (which can't be had): the visa SOAP web service, the update
 * service (DS01) and the download of update files, on the JDK's HttpServer bound to 127.0.0.1.
 *   POST /VISAService/PROXY/VisaService   getData / setData(arg0 = code, arg1 = JSON) → VisaHandlers
 *   POST /DataCenterServices.asmx         getData("DS01", {app, dataVersion})
 *   GET  /update/<file>                   files under stubs/update/ (Range supported)
 * Replies are SOAP 1.1 envelopes whose Body's first element's first child holds the JSON text.
 * State is seeded from stubs/seed.json (paths relative to the working directory = repo root).
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class VisaServer {

	static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String NS = "http://services.vendor.example/";
	static final String VISA_PATH = "/VISAService/PROXY/VisaService";
	static final String UPDATE_PATH = "/DataCenterServices.asmx";

	private static VisaServer forTests;

	final HttpServer http;
	final VisaHandlers visa;
	final File updateDir = new File("stubs/update");
	/** An app release published over version.json's keys (appVersion, appImportant, appInfo, appFile), as the service's operators would publish one; null = the file's. */
	public volatile JsonObject release;

	public VisaServer(int port) throws IOException {
		visa = new VisaHandlers("stubs/seed.json");
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext(VISA_PATH, ex -> soap(ex, false));
		http.createContext(UPDATE_PATH, ex -> soap(ex, true));
		http.createContext("/update/", this::file);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String visaUrl() {
		return "http://127.0.0.1:" + port() + VISA_PATH + "?wsdl";
	}

	public String updateUrl() {
		return "http://127.0.0.1:" + port() + UPDATE_PATH + "?wsdl";
	}

	/**
	 * Starts once per class loader on a free port and points visa.service.url / visa.update.url at it on every call:
	 * Robolectric's sandbox and plain JUnit tests each load their own copy of this class, so the properties must name
	 * the instance the caller inspects.
	 */
	public static synchronized VisaServer startForTests() {
		if (forTests == null) {
			try {
				forTests = new VisaServer(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		System.setProperty("visa.service.url", forTests.visaUrl());
		System.setProperty("visa.update.url", forTests.updateUrl());
		return forTests;
	}

	/** The last SMS the stand-in "sent" to a phone (verification code, declaration password). */
	public String lastSms(String phone) {
		synchronized (visa) {
			return visa.sms.get(phone);
		}
	}

	/** The last declaration (DU004/DU005) the stand-in filed for a ship, with its cargo and container rows; null if none. */
	public JsonObject lastDeclaration(String cbsbh) {
		synchronized (visa) {
			for (int i = visa.declarations.size() - 1; i >= 0; i--) {
				if (cbsbh.equals(VisaHandlers.str(visa.declarations.get(i), "CBSBH"))) {
					return visa.declarations.get(i).deepCopy();
				}
			}
			return null;
		}
	}

	/** java standin.VisaServer [port]  — runs until killed. */
	public static void main(String[] args) throws Exception {
		VisaServer s = new VisaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("visa.service.url=" + s.visaUrl());
		System.out.println("visa.update.url=" + s.updateUrl());
		Thread.currentThread().join();
	}

	// ---- SOAP ----

	private void soap(HttpExchange ex, boolean update) throws IOException {
		try {
			if (!"POST".equals(ex.getRequestMethod())) {
				send(ex, 405, "text/plain", "POST a SOAP 1.1 envelope".getBytes(StandardCharsets.UTF_8));
				return;
			}
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element env = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
			Element op = first(child(env, "Body"));
			String name = op == null ? "" : op.getLocalName();
			if (!"getData".equals(name) && !("setData".equals(name) && !update)) {
				fault(ex, "Client", "未知操作：" + name);
				return;
			}
			String code = text(child(op, "arg0"));
			String arg = text(child(op, "arg1"));
			String json = update ? ds01(code, arg) : visa.handle(code, arg);
			String result = update ? "getDataResult" : "return";
			String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
					+ "\"><soap:Body><ns2:" + name + "Response xmlns:ns2=\"" + NS + "\"><" + result + ">" + esc(json)
					+ "</" + result + "></ns2:" + name + "Response></soap:Body></soap:Envelope>";
			send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			fault(ex, "Server", String.valueOf(e));
		}
	}

	private static void fault(HttpExchange ex, String code, String text) throws IOException {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
				+ "\"><soap:Body><soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>" + esc(text)
				+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
		send(ex, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static Element child(Element parent, String localName) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && localName.equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		return null;
	}

	private static Element first(Element parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String text(Element e) {
		return e == null ? null : e.getTextContent();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- update service ----

	/**
	 * DS01: a data update exists when the newest version in the data file is above the client's
	 * dataVersion; app info comes from version.json.
	 */
	private String ds01(String code, String arg) throws IOException {
		if (!"DS01".equals(code)) {
			return VisaHandlers.fail("未知的业务编码：" + code).toString();
		}
		JsonObject q = JsonParser.parseString(arg == null || arg.isEmpty() ? "{}" : arg).getAsJsonObject();
		JsonObject v = JsonParser.parseString(new String(Files.readAllBytes(new File(updateDir, "version.json").toPath()),
				StandardCharsets.UTF_8)).getAsJsonObject();
		JsonObject published = release;
		if (published != null) {
			published.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
		}
		String dataFile = VisaHandlers.str(v, "dataFile");
		String newest = null;
		try (BufferedReader r = Files.newBufferedReader(new File(updateDir, dataFile).toPath(), StandardCharsets.UTF_8)) {
			for (String line; (line = r.readLine()) != null;) {
				if (!line.trim().isEmpty()) {
					String key = JsonParser.parseString(line).getAsJsonObject().keySet().iterator().next();
					if (newest == null || Double.parseDouble(key) > Double.parseDouble(newest)) {
						newest = key;
					}
				}
			}
		}
		String have = VisaHandlers.str(q, "dataVersion");
		boolean newer = newest != null && (have.isEmpty() || Double.parseDouble(newest) > Double.parseDouble(have));
		String base = "http://127.0.0.1:" + port() + "/update/";
		JsonObject o = new JsonObject();
		o.addProperty("dataResult", newer ? "1" : "0");
		o.addProperty("dataVersion", newest == null ? have : newest);
		o.addProperty("dataUrl", base + dataFile);
		boolean app = "android".equals(VisaHandlers.str(q, "app")) && v.has("appVersion");
		o.addProperty("appResult", app ? "1" : "0");
		o.addProperty("appVersion", VisaHandlers.str(v, "appVersion"));
		o.addProperty("appInfo", VisaHandlers.str(v, "appInfo"));
		o.addProperty("appImportant", VisaHandlers.str(v, "appImportant"));
		o.addProperty("appUrl", base + VisaHandlers.str(v, "appFile"));
		return o.toString();
	}

	private void file(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/update/".length());
		File f = new File(updateDir, name);
		if (name.isEmpty() || name.contains("..") || !f.isFile()) {
			send(ex, 404, "text/plain", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
			return;
		}
		byte[] b = Files.readAllBytes(f.toPath());
		int from = 0, to = b.length - 1, status = 200;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			String[] p = range.substring(6).split("-", 2);
			from = Integer.parseInt(p[0].trim());
			if (p.length > 1 && !p[1].trim().isEmpty()) {
				to = Math.min(to, Integer.parseInt(p[1].trim()));
			}
			status = 206;
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
		}
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		byte[] part = java.util.Arrays.copyOfRange(b, from, Math.max(from, to + 1));
		if ("HEAD".equals(ex.getRequestMethod())) {
			ex.getResponseHeaders().set("Content-Length", String.valueOf(part.length));
			ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
			ex.sendResponseHeaders(status, -1);
			ex.close();
			return;
		}
		send(ex, status, "application/octet-stream", part);
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
