/*
 * Checks that convertOut reverses convertIn for Chinese and accented text, and that convertBytes
 * decodes bytes as ISO-8859-1.
 */
package com.ixnetra.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TranslationTest {
	@Test
	public void convertOutUndoesConvertIn() {
		String s = "数据库 café";
		assertEquals(s, Translation.convertOut(Translation.convertIn(s)));
	}

	@Test
	public void convertBytesDecodesIso88591() {
		assertEquals("café", Translation.convertBytes(new byte[] { 'c', 'a', 'f', (byte) 0xE9 }));
	}
}
