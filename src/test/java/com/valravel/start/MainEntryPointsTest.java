package com.valravel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import drarenor.security.accesscontrol.SMSPackage;

/** The two main() entry points, run on a plain JVM as the README's commands run them. */
public class MainEntryPointsTest {

	@Test
	public void smsPackageMainPrintsTheDatagramOfItsSampleAndTestMainRuns() {
		String out = printed(() -> SMSPackage.main(new String[0])).trim();
		assertEquals(out, 99, out.length());
		assertTrue(out, out.startsWith("*") && out.endsWith("#"));
		String packed = out.substring(1, 96);
		int xor = 0;
		StringBuilder bits = new StringBuilder();
		for (char c : packed.toCharArray()) {
			xor ^= c;
			int v = c == '\'' ? 40 : c >= 'a' ? c - 56 : c - 48;
			bits.append(String.format("%6s", Integer.toBinaryString(v)).replace(' ', '0'));
		}
		assertEquals(String.format("%02X", xor), out.substring(96, 98));
		// Header: the sample ship CN20072021589, password 123456, function 0106 (in-port, FLDM 06), a 440-bit body.
		assertEquals(20072021589L, Long.parseLong(bits.substring(4, 40), 2));
		assertEquals(123456, Integer.parseInt(bits.substring(40, 60), 2));
		assertEquals(0x0106, Integer.parseInt(bits.substring(98, 114), 2));
		assertEquals(440, Integer.parseInt(bits.substring(118, 128), 2));

		assertEquals("", printed(() -> com.adapter.Test.main(new String[0])));
	}

	private static String printed(Runnable run) {
		PrintStream original = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			run.run();
		} finally {
			System.setOut(original);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}
}
