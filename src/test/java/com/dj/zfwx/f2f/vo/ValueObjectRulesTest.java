/*
 * Unit tests of rules the value objects keep on their own, without a database. Status: for
 * Facetoface, FacetofaceSummary and FacetofaceSmp, a status that is set is read back from the
 * begin and end times relative to now, except that 2 and 3 are kept as given and null stays null.
 * Remaining time: only the primitive-long overload of setBeginTime sets remainTime. Trimming: the
 * text setters of FacetofaceWithBLOBs trim their input. Responses: the BaseJsonVo factory methods
 * produce fixed codes.
 */
package com.dj.zfwx.f2f.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dj.zfwx.f2f.vo.base.BaseJsonVo;
import java.util.function.BiFunction;
import org.junit.Test;

public class ValueObjectRulesTest {

	/**
	 * NOW is read once at class load; the one-hour margins keep every case on the same side of the
	 * clock while the tests run.
	 */
	private static final long NOW = System.currentTimeMillis();
	private static final long HOUR = 3600000L;

	// status(times {begin, end}, status set before and after the times) gives the status read back
	private static void assertClockStatus(BiFunction<Long[], Integer, Integer> status) {
		// Both times are in the future, so a set 1 reads back as 0.
		assertEquals(Integer.valueOf(0), status.apply(new Long[] { NOW + HOUR, NOW + 2 * HOUR }, 1));
		// The times span now, so a set 0 reads back as 1.
		assertEquals(Integer.valueOf(1), status.apply(new Long[] { NOW - HOUR, NOW + HOUR }, 0));
		// Both times are past, so the status reads 2.
		assertEquals(Integer.valueOf(2), status.apply(new Long[] { NOW - 2 * HOUR, NOW - HOUR }, 1));
		// The times span now, yet 3 is kept as set; likewise, 2 is kept although both times are in
		// the future.
		assertEquals(Integer.valueOf(3), status.apply(new Long[] { NOW - HOUR, NOW + HOUR }, 3));
		assertEquals(Integer.valueOf(2), status.apply(new Long[] { NOW + HOUR, NOW + 2 * HOUR }, 2));
		assertNull(status.apply(new Long[] { NOW - HOUR, NOW + HOUR }, null));
	}

	@Test
	public void statusFollowsClockUnlessTwoOrThree() {
		// Status is set both before and after the times, and the same sequence is used for all
		// three classes, so each is held to one rule.
		assertClockStatus((t, s) -> {
			Facetoface f = new Facetoface();
			f.setStatus(s);
			f.setBeginTime(t[0]);
			f.setEndTime(t[1]);
			f.setStatus(s);
			return f.getStatus();
		});
		assertClockStatus((t, s) -> {
			FacetofaceSummary f = new FacetofaceSummary();
			f.setStatus(s);
			f.setBeginTime(t[0]);
			f.setEndTime(t[1]);
			f.setStatus(s);
			return f.getStatus();
		});
		assertClockStatus((t, s) -> {
			FacetofaceSmp f = new FacetofaceSmp();
			f.setStatus(s);
			f.setBeginTime(t[0]);
			f.setEndTime(t[1]);
			f.setStatus(s);
			return f.getStatus();
		});
	}

	@Test
	public void onlyPrimitiveBeginTimeSetsRemainTime() {
		Facetoface f = new Facetoface();
		// The boxed Long overload leaves remainTime null.
		f.setBeginTime(Long.valueOf(NOW + HOUR));
		assertNull(f.getRemainTime());
		f.setBeginTime(NOW + HOUR);
		// The primitive overload sets about an hour; the window from HOUR - 60000 to HOUR allows
		// up to a minute between reading NOW and this call.
		assertTrue(f.getRemainTime() > HOUR - 60000 && f.getRemainTime() <= HOUR);
	}

	@Test
	public void trimmingSettersKeepNull() {
		FacetofaceWithBLOBs f = new FacetofaceWithBLOBs();
		// Spaces, tabs and newlines are stripped from both ends, and a null note stays null
		// instead of failing.
		f.setActivityName("  name ");
		f.setCity(" city ");
		f.setContent("\tcontent \n");
		f.setNote(null);
		assertEquals("name", f.getActivityName());
		assertEquals("city", f.getCity());
		assertEquals("content", f.getContent());
		assertNull(f.getNote());
	}

	@Test
	public void factoriesSetTheirCodes() {
		assertEquals(BaseJsonVo.SUCCESS_CODE, BaseJsonVo.success("r").getCode());
		assertEquals("r", BaseJsonVo.success("r").getResult());
		// These codes are checked as literal strings, so changing a constant's value in BaseJsonVo
		// fails here even where callers use the constants.
		assertEquals("110", BaseJsonVo.empty().getCode());
		assertEquals("102", BaseJsonVo.paramError("p").getCode());
		assertEquals("610", BaseJsonVo.failure("f", null).getCode());
		assertEquals("101", BaseJsonVo.error().getCode());
		assertEquals("510", BaseJsonVo.businessError("b").getCode());
		assertEquals("104", BaseJsonVo.expireError().getCode());
		assertEquals("304", BaseJsonVo.notModified().getCode());
	}
}
