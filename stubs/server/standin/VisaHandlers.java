/*
 * Stand-in for the real visa web service (a server that can't be had): the business codes of
 * ref/protocol.md §2-3, answered from state kept in memory and seeded from stubs/seed.json —
 * accounts and passwords, organisations, ports, berths, provinces, crew certificates, crew lists,
 * declarations with their cargo/container rows, changes, cancellations, sent SMS codes.
 * Reply envelope: {"result":1|0,"info":...,"datas":{"table":{"row":...}}}.
 */
package standin;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class VisaHandlers {

	static final String NO_DATA = "未查找到相关数据";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	final Map<String, JsonObject> ships = new LinkedHashMap<String, JsonObject>();
	final List<JsonObject> orgs = new ArrayList<JsonObject>();
	final List<JsonObject> ports = new ArrayList<JsonObject>();
	final List<JsonObject> berths = new ArrayList<JsonObject>();
	final List<JsonObject> provinces = new ArrayList<JsonObject>();
	final Map<String, JsonObject> certificates = new HashMap<String, JsonObject>();
	final Map<String, List<JsonObject>> crews = new HashMap<String, List<JsonObject>>();
	/** 签证申请（含货物/集装箱子表）、变更申请、撤销申请，按提交先后 */
	final List<JsonObject> declarations = new ArrayList<JsonObject>();
	final List<JsonObject> changes = new ArrayList<JsonObject>();
	final List<JsonObject> cancellations = new ArrayList<JsonObject>();
	/** 手机号 → 已发送未使用的验证码；手机号 → 最近一条短信 */
	final Map<String, String> codes = new HashMap<String, String>();
	final Map<String, String> sms = new HashMap<String, String>();
	private final Random random = new Random();
	private int serial;

	VisaHandlers(String seedFile) throws IOException {
		Reader r = new FileReader(seedFile, java.nio.charset.StandardCharsets.UTF_8);
		JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
		r.close();
		for (JsonObject s : objects(seed.get("ships"))) {
			ships.put(str(s, "CBSBH"), s);
		}
		orgs.addAll(objects(seed.get("organisations")));
		ports.addAll(objects(seed.get("ports")));
		berths.addAll(objects(seed.get("berths")));
		provinces.addAll(objects(seed.get("provinces")));
		for (JsonObject c : objects(seed.get("certificates"))) {
			certificates.put(str(c, "ZSHM"), c);
		}
		for (JsonObject c : objects(seed.get("crews"))) {
			crewOf(str(c, "CBSBH")).add(c);
		}
	}

	synchronized String handle(String code, String arg) {
		JsonObject q;
		try {
			q = JsonParser.parseString(arg == null || arg.isEmpty() ? "{}" : arg).getAsJsonObject();
		} catch (RuntimeException e) {
			return fail("参数格式错误").toString();
		}
		return dispatch(code == null ? "" : code, q).toString();
	}

	private JsonObject dispatch(String code, JsonObject q) {
		JsonObject r = row(q);
		switch (code) {
		case "DS003": return login(q);
		case "DS005": return list(filter(ports, "HSJGDM", str(q, "SLJGDM"), "GKBH", "GKMC"));
		case "FS002": return list(filter(berths, "HSJGDM", str(q, "SLJGDM"), "BWBH", "BWMC"));
		case "DS045": return list(filter(orgs, "SJHSJGDM", str(q, "SJJGDM"), "HSJGDM", "ZWJC", "YWJC", "YWQC", "SJHSJGDM"));
		case "DS046": return list(filter(provinces, null, null, "GKBH", "GKMC"));
		case "DS047": return provincePorts(str(q, "GKBH"));
		case "DS016": return applicant(q);
		case "DS038": return forgotSbmm(q);
		case "DS039": return checkSbmm(q);
		case "DS040": return records(declarations, q);
		case "DS041": return records(changes, q);
		case "DS042": return records(cancellations, q);
		case "DS043": return list(crewOf(str(q, "CBSBH")));
		case "DS044": return crewMember(str(q, "ZCCYZJ"));
		case "FS015": return certificate(str(q, "ZSHM"));
		case "DU001": return sendCode(str(q, "SJHM"));
		case "DU004": return declare(r, "0");
		case "DU005": return declare(r, "1");
		case "DU009": return change(r, "0");
		case "DU010": return change(r, "1");
		case "DU011": return cancel(r, "0");
		case "DU012": return cancel(r, "1");
		case "DU017": return updateApplicant(r);
		case "DU018": return changeDlmm(r);
		case "DU021": return changeSbmm(r);
		case "DU028": return profile(r);
		case "DU029": return saveCrew(q);
		default: return fail("未知的业务编码：" + code);
		}
	}

	// ---- 账户 ----

	private JsonObject login(JsonObject q) {
		JsonObject s = ships.get(str(q, "CBSBH"));
		if (s == null || !str(s, "DLMM").equals(str(q, "DLMM"))) {
			return fail("船舶识别号或密码错误");
		}
		return ok("验证成功", pick(s, "CBSBH", "ZWCM", "CBZLDM", "XM", "SJHM", "HHCBZDM"));
	}

	private JsonObject profile(JsonObject r) {
		JsonObject s = ships.get(str(r, "CBSBH"));
		return s == null ? fail("船舶不存在") : ok("查询成功", pick(s, "CBSBH", "ZWCM", "CBZLDM", "XM", "SJHM", "HHCBZDM"));
	}

	private JsonObject applicant(JsonObject q) {
		JsonObject s = ships.get(str(q, "CBSBH"));
		return s == null ? fail("船舶不存在") : ok("查询成功", pick(s, "CBSBH", "MMSI", "XM", "SFZHM", "YJDZ", "SJHM"));
	}

	private JsonObject forgotSbmm(JsonObject q) {
		JsonObject s = ships.get(str(q, "CBSBH"));
		if (s == null) {
			return fail("船舶不存在");
		}
		String phone = str(s, "SJHM");
		sendSms(phone, "船舶" + str(s, "CBSBH") + "的申报密码为" + str(s, "SBMM"));
		return ok("申报密码已发送至申办人手机" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4), null);
	}

	private JsonObject checkSbmm(JsonObject q) {
		JsonObject s = ships.get(str(q, "CBSBH"));
		return s != null && str(s, "SBMM").equals(str(q, "SBMM")) ? ok("申报密码正确", null) : fail("申报密码错误");
	}

	private JsonObject sendCode(String phone) {
		if (!phone.matches("1\\d{10}")) {
			return fail("手机号码格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		sendSms(phone, "您的验证码为" + code);
		return ok("验证码已发送", null);
	}

	private JsonObject updateApplicant(JsonObject r) {
		JsonObject s = ships.get(str(r, "CBSBH"));
		if (s == null) {
			return fail("船舶不存在");
		}
		String code = codes.get(str(r, "SJHM"));
		if (code == null || !code.equals(str(r, "YZM"))) {
			return fail("验证码错误或已失效");
		}
		codes.remove(str(r, "SJHM"));
		for (String k : new String[] { "MMSI", "XM", "SFZHM", "SJHM", "YJDZ" }) {
			s.addProperty(k, str(r, k));
		}
		return ok("申办人资料更新成功", null);
	}

	private JsonObject changeDlmm(JsonObject r) {
		JsonObject s = ships.get(str(r, "CBSBH"));
		if (s == null || !str(s, "DLMM").equals(str(r, "DQMM"))) {
			return fail("当前密码错误");
		}
		if (str(r, "XMM").isEmpty()) {
			return fail("新密码不能为空");
		}
		s.addProperty("DLMM", str(r, "XMM"));
		return ok("密码修改成功", null);
	}

	private JsonObject changeSbmm(JsonObject r) {
		JsonObject s = ships.get(str(r, "CBSBH"));
		if (s == null || !str(s, "SBMM").equals(str(r, "YSBMM"))) {
			return fail("当前申报密码错误");
		}
		if (!str(r, "SBMM").matches("\\d{6}")) {
			return fail("申报密码为6位数字");
		}
		s.addProperty("SBMM", str(r, "SBMM"));
		return ok("申报密码修改成功", null);
	}

	// ---- 签证申请、变更、撤销 ----

	/** 船舶存在且申报密码正确时为 null，否则为失败应答 */
	private JsonObject refuse(JsonObject r) {
		JsonObject s = ships.get(str(r, "CBSBH"));
		if (s == null) {
			return fail("船舶不存在");
		}
		return str(s, "SBMM").equals(str(r, "SBMM")) ? null : fail("申报密码错误");
	}

	private JsonObject declare(JsonObject r, String qzlx) {
		JsonObject no = refuse(r);
		if (no != null) {
			return no;
		}
		JsonObject org = org(str(r, "SLJGDM"));
		if (org == null) {
			return fail("受理机构不存在");
		}
		if ("1".equals(qzlx) && r.has("XYSLJGDM") && org(str(r, "XYSLJGDM")) == null) {
			return fail("下一受理机构不存在");
		}
		String key = str(r, "SQDZJ").isEmpty() ? UUID.randomUUID().toString() : str(r, "SQDZJ");
		for (JsonObject d : declarations) {
			if (key.equals(str(d, "SQDZJ"))) {
				return fail("该申请已提交，请勿重复提交");
			}
		}
		JsonObject d = r.deepCopy();
		d.remove("SBMM");
		d.addProperty("SQDZJ", key);
		return accept(declarations, d, qzlx, "SQ", org, "签证申请提交成功");
	}

	/** 改签：变更该船该方向最近一份未撤销的申请（请求中不带原申请主键） */
	private JsonObject change(JsonObject r, String qzlx) {
		JsonObject no = refuse(r);
		if (no != null) {
			return no;
		}
		JsonObject d = active(str(r, "CBSBH"), qzlx);
		if (d == null) {
			return fail("未找到可变更的签证申请");
		}
		JsonObject c = r.deepCopy();
		c.remove("SBMM");
		c.addProperty("SQDZJ", UUID.randomUUID().toString());
		c.addProperty("YSQDZJ", str(d, "SQDZJ"));
		d.addProperty("ZT", "已变更");
		d.addProperty("ZTDM", "03");
		return accept(changes, c, qzlx, "BG", org(str(d, "SLJGDM")), "变更申请提交成功");
	}

	private JsonObject cancel(JsonObject r, String qzlx) {
		JsonObject no = refuse(r);
		if (no != null) {
			return no;
		}
		JsonObject d = active(str(r, "CBSBH"), qzlx);
		if (d == null) {
			return fail("未找到可撤销的签证申请");
		}
		JsonObject c = r.deepCopy();
		c.remove("SBMM");
		c.addProperty("SQDZJ", UUID.randomUUID().toString());
		c.addProperty("YSQDZJ", str(d, "SQDZJ"));
		d.addProperty("ZT", "已撤销");
		d.addProperty("ZTDM", "04");
		return accept(cancellations, c, qzlx, "CX", org(str(d, "SLJGDM")), "撤销申请提交成功");
	}

	private JsonObject active(String cbsbh, String qzlx) {
		for (int i = declarations.size() - 1; i >= 0; i--) {
			JsonObject d = declarations.get(i);
			if (cbsbh.equals(str(d, "CBSBH")) && qzlx.equals(str(d, "QZLX")) && !"04".equals(str(d, "ZTDM"))) {
				return d;
			}
		}
		return null;
	}

	private JsonObject accept(List<JsonObject> into, JsonObject rec, String qzlx, String prefix, JsonObject org, String info) {
		LocalDateTime now = LocalDateTime.now();
		rec.addProperty("QZLX", qzlx);
		rec.addProperty("SQDBH", prefix + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%05d", ++serial));
		rec.addProperty("SLJG", str(org, "ZWJC"));
		rec.addProperty("SQSJ", now.format(TIME));
		rec.addProperty("ZT", "已受理");
		rec.addProperty("ZTDM", "01");
		into.add(rec);
		JsonObject row = pick(rec, "SQDBH", "SLJG", "ZT");
		row.addProperty("LXDH", str(org, "LXDH"));
		return ok(info, row);
	}

	/** DS040/41/42：按申请时间段（SQSJLX 1 本周 2 本月 3-5 近一至三个月）分页，最新在前 */
	private JsonObject records(List<JsonObject> all, JsonObject q) {
		if (!ships.containsKey(str(q, "CBSBH"))) {
			return fail("船舶不存在");
		}
		LocalDateTime now = LocalDateTime.now();
		LocalDateTime from;
		switch (str(q, "SQSJLX")) {
		case "1": from = now.toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay(); break;
		case "2": from = now.toLocalDate().withDayOfMonth(1).atStartOfDay(); break;
		case "3": from = now.minusMonths(1); break;
		case "4": from = now.minusMonths(2); break;
		case "5": from = now.minusMonths(3); break;
		default: from = LocalDateTime.MIN;
		}
		List<JsonObject> hits = new ArrayList<JsonObject>();
		for (JsonObject d : all) {
			if (str(q, "CBSBH").equals(str(d, "CBSBH")) && !LocalDateTime.parse(str(d, "SQSJ"), TIME).isBefore(from)) {
				hits.add(d);
			}
		}
		Collections.reverse(hits);
		int page = Math.max(1, number(str(q, "DQY"), 1));
		int size = Math.max(1, number(str(q, "MYJLS"), 14));
		JsonArray rows = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
			JsonObject o = pick(hits.get(i), "QZLX", "SLJG", "SQDBH", "SQDZJ", "SQSJ", "ZT", "ZTDM");
			o.addProperty("XH", String.valueOf(i + 1));
			rows.add(o);
		}
		JsonObject row = new JsonObject();
		row.addProperty("DQY", page);
		row.addProperty("MYJLS", size);
		row.addProperty("ZJLS", hits.size());
		row.addProperty("ZYS", (hits.size() + size - 1) / size);
		row.add("table", table(rows));
		return ok("查询成功", row);
	}

	// ---- 基础数据与船员 ----

	private JsonObject provincePorts(String gkbh) {
		for (JsonObject p : provinces) {
			if (gkbh.equals(str(p, "GKBH"))) {
				return list(objects(p.get("ports")));
			}
		}
		return fail(NO_DATA);
	}

	private JsonObject certificate(String zshm) {
		JsonObject c = certificates.get(zshm);
		return c == null ? fail("未查找到该适任证书信息") : ok("查询成功", pick(c, "ZSHM", "ZWMC", "ZWDM", "DJMC", "DJDM", "QFRQ", "JZRQ", "SFZHM", "XM"));
	}

	private JsonObject crewMember(String id) {
		for (List<JsonObject> l : crews.values()) {
			for (JsonObject c : l) {
				if (id.equals(str(c, "ZCCYZJ"))) {
					return ok("查询成功", c.deepCopy());
				}
			}
		}
		return fail(NO_DATA);
	}

	/** DU029：客户端每次提交完整名单，替换该船船员 */
	private JsonObject saveCrew(JsonObject q) {
		List<JsonObject> rows = objects(q.has("table") ? q.getAsJsonObject("table").get("row") : null);
		String cbsbh = rows.isEmpty() ? "" : str(rows.get(0), "CBSBH");
		if (!ships.containsKey(cbsbh)) {
			return fail("船舶不存在");
		}
		List<JsonObject> crew = new ArrayList<JsonObject>();
		for (JsonObject c : rows) {
			if (str(c, "XM").isEmpty()) {
				continue; // 名单为空时只带 CBSBH 的一行
			}
			JsonObject m = c.deepCopy();
			m.addProperty("CBSBH", cbsbh);
			if (str(m, "ZCCYZJ").isEmpty()) {
				m.addProperty("ZCCYZJ", UUID.randomUUID().toString());
			}
			JsonObject cert = certificates.get(str(m, "SRZHM"));
			if (cert != null && str(m, "DJ").isEmpty()) { // 新添船员只带等级、职务代码，名称按证书补上
				m.addProperty("DJ", str(cert, "DJMC"));
				m.addProperty("ZW", str(cert, "ZWMC"));
			}
			crew.add(m);
		}
		crews.put(cbsbh, crew);
		return ok("船员信息保存成功，共" + crew.size() + "人", null);
	}

	// ---- 工具 ----

	private List<JsonObject> crewOf(String cbsbh) {
		List<JsonObject> l = crews.get(cbsbh);
		if (l == null) {
			crews.put(cbsbh, l = new ArrayList<JsonObject>());
		}
		return l;
	}

	private JsonObject org(String code) {
		for (JsonObject o : orgs) {
			if (code.equals(str(o, "HSJGDM"))) {
				return o;
			}
		}
		return null;
	}

	void sendSms(String phone, String text) {
		sms.put(phone, text);
		System.out.println("[stand-in SMS to " + phone + "] " + text);
	}

	/** rows whose key equals value (all when key is null), reduced to the given fields */
	private static List<JsonObject> filter(List<JsonObject> rows, String key, String value, String... fields) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : rows) {
			if (key == null || value.equals(str(o, key))) {
				out.add(pick(o, fields));
			}
		}
		return out;
	}

	private static JsonObject pick(JsonObject o, String... fields) {
		JsonObject p = new JsonObject();
		for (String f : fields) {
			p.addProperty(f, str(o, f));
		}
		return p;
	}

	/** table.row of a request as one object (the first if it is an array) */
	private static JsonObject row(JsonObject q) {
		List<JsonObject> l = objects(q.has("table") && q.get("table").isJsonObject() ? q.getAsJsonObject("table").get("row") : null);
		return l.isEmpty() ? new JsonObject() : l.get(0);
	}

	private static List<JsonObject> objects(JsonElement e) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (e != null && e.isJsonArray()) {
			for (JsonElement x : e.getAsJsonArray()) {
				l.add(x.getAsJsonObject());
			}
		} else if (e != null && e.isJsonObject()) {
			l.add(e.getAsJsonObject());
		}
		return l;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static int number(String s, int dflt) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	private static JsonObject table(JsonElement row) {
		JsonObject t = new JsonObject();
		t.add("row", row);
		return t;
	}

	private static JsonObject ok(String info, JsonElement row) {
		JsonObject o = new JsonObject();
		o.addProperty("result", 1);
		o.addProperty("info", info);
		if (row != null) {
			JsonObject datas = new JsonObject();
			datas.add("table", table(row));
			o.add("datas", datas);
		}
		return o;
	}

	static JsonObject fail(String info) {
		JsonObject o = new JsonObject();
		o.addProperty("result", 0);
		o.addProperty("info", info);
		return o;
	}

	/** list replies: always an array; an empty list is the failure 未查找到相关数据 */
	private static JsonObject list(List<JsonObject> rows) {
		if (rows.isEmpty()) {
			return fail(NO_DATA);
		}
		JsonArray a = new JsonArray();
		for (JsonObject r : rows) {
			a.add(r);
		}
		return ok("查询成功", a);
	}
}
