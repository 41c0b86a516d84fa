package drarenor.security.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valravel.business.InPortVisaApplyTest;
import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZCX;
import com.valravel.model.XK_QZSQ;
import com.valravel.utils.ConvertToJson;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline path: a declaration as PostFormBySMS converts it, packed into one SMS datagram and read back bit by bit. */
@RunWith(RobolectricTestRunner.class)
public class SMSPackageTest {

	private String bits;
	private int at;

	/** Checks the frame and checksum, then turns the six-bit text back into bits. */
	private void open(String sms) {
		assertTrue(sms, sms.startsWith("*") && sms.endsWith("#"));
		String packed = sms.substring(1, sms.length() - 3);
		int xor = 0;
		StringBuilder b = new StringBuilder();
		for (char c : packed.toCharArray()) {
			xor ^= c;
			int v = c == '\'' ? 40 : c >= 'a' ? c - 56 : c - 48;
			b.append(String.format("%6s", Integer.toBinaryString(v)).replace(' ', '0'));
		}
		assertEquals(String.format("%02X", xor), sms.substring(sms.length() - 3, sms.length() - 1));
		bits = b.toString();
		at = 0;
	}

	private long next(int width) {
		at += width;
		return Long.parseLong(bits.substring(at - width, at), 2);
	}

	private String sms(Map<String, ?> map, boolean inport) throws Exception {
		String json = new ConvertToJson().convert(map, inport, "654321");
		return new SMSPackage().packageDatagram("06", "123456", json);
	}

	/** The interface code in the header (bits 98-113). */
	private String function(Map<String, ?> map, boolean inport) throws Exception {
		open(sms(map, inport));
		at = 98;
		return String.format("%04X", next(16));
	}

	@Test
	public void packsAnInPortDeclarationWithCargoAndContainer() throws Exception {
		open(sms(InPortVisaApplyTest.declaration("SQ-1"), true));
		assertEquals(1, next(4));
		assertEquals(10000000010L, next(36));
		assertEquals(123456, next(20));
		next(38);
		assertEquals(0x0106, next(16));
		assertEquals(0, next(4));
		long bodyBits = next(10);

		assertEquals(290301, next(20));
		assertEquals(0, next(20));
		assertEquals(2024, next(12));
		assertEquals(5, next(4));
		next(16);
		assertEquals(35, next(10));
		assertEquals(45, next(10));
		assertEquals(440256, next(20));
		assertEquals(1400028, next(24));
		assertEquals(0, next(14 + 14 + 7 + 7 + 8));
		assertEquals(1, next(4));
		assertEquals(1, next(4));
		assertEquals(100, next(14));
		assertEquals(2, next(6));
		assertEquals(10, next(7));
		assertEquals(30, next(7));
		assertEquals(500, next(27));
		assertEquals(0, next(27));
		assertEquals(1, next(1));
		assertEquals(2, next(4));
		assertEquals(10, next(17));
		assertEquals(47, next(17));
		assertEquals(654321, next(20));
		assertEquals(128 + bodyBits, at);
		assertEquals(0, bits.substring(at).replace("0", "").length());
	}

	@Test
	public void functionCodeFollowsTheKindOfDeclaration() throws Exception {
		Map<String, List<?>> out = InPortVisaApplyTest.declaration("SQ-2");
		((XK_QZSQ) out.get("XK_QZSQ").get(0)).setXYSLJGDM("290302");
		XK_QZBG bg = new XK_QZBG();
		bg.setCBSBH("CN10000000010");
		bg.setYYDM("12");
		bg.setXYSLJGDM("290302");
		bg.setYJSJ(Timestamp.valueOf("2024-05-07 09:00:00"));
		bg.setGKBH("440256");
		bg.setTKBWDM("1400028");
		XK_QZCX cx = new XK_QZCX();
		cx.setCBSBH("CN10000000010");
		cx.setYYDM("31");
		Map<String, List<?>> change = new HashMap<String, List<?>>();
		change.put("XK_QZBG", Arrays.asList(bg));
		Map<String, List<?>> cancel = new HashMap<String, List<?>>();
		cancel.put("XK_QZCX", Arrays.asList(cx));

		assertEquals("0106", function(InPortVisaApplyTest.declaration("SQ-1"), true));
		assertEquals("0206", function(out, false));
		assertEquals("0406", function(change, true));
		assertEquals("0506", function(change, false));
		assertEquals("0301", function(cancel, true));
	}

	@Test
	public void packsTheArrivalTimeAsTypedInAnyZoneOfTheDevice() throws Exception {
		String json = new ConvertToJson().convert(InPortVisaApplyTest.declaration("SQ-3"), true, "654321");
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			open(new SMSPackage().packageDatagram("06", "123456", json));
		} finally {
			TimeZone.setDefault(zone);
		}
		at = 128 + 40;
		assertEquals("2024-05-06 08:30", String.format("%d-%02d-%02d %02d:%02d", next(12), next(4), next(5), next(5), next(6)));
	}

	@Test
	public void packsAZeroGoodsCountBeforeTheContainersOfAContainerOnlyDeclaration() throws Exception {
		Map<String, List<?>> containersOnly = InPortVisaApplyTest.declaration("SQ-4");
		containersOnly.remove("XK_QZSQHW");
		open(sms(containersOnly, true));
		at = 118;
		long bodyBits = next(10);
		at = 128 + 186;
		assertEquals(0, next(4));
		assertEquals(1, next(4));
		assertEquals(2, next(4));
		assertEquals(10, next(17));
		assertEquals(47, next(17));
		assertEquals(654321, next(20));
		assertEquals(128 + bodyBits, at);
	}
}
