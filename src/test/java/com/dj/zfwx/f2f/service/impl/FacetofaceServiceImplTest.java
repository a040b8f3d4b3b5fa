/*
 * Integration tests that run FacetofaceServiceImpl against a real database and check its results
 * both through the service and through direct SQL. Each test builds its own activities in CITY,
 * with save or with raw inserts, and then exercises one area: listings, detail, partial update,
 * sign-up, payment, vouchers, likes, dianke rows, online users and admin reports. The service and
 * the JdbcTemplate are static and share one DataSource, so SQL reads see what the service wrote.
 * Before each test, clean deletes every row tied to CITY and to the two test user ids, so counts
 * start from zero in any test order. After each test, the static PayClient flag is reset.
 */
package com.dj.zfwx.f2f.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dj.zfwx.f2f.Example;
import com.dj.zfwx.f2f.service.FacetofaceService;
import com.dj.zfwx.f2f.vo.DjActivityDianke;
import com.dj.zfwx.f2f.vo.FacetofaceRecord;
import com.dj.zfwx.f2f.vo.FacetofaceSmp;
import com.dj.zfwx.f2f.vo.FacetofaceSummary;
import com.dj.zfwx.f2f.vo.FacetofaceWithBLOBs;
import com.dj.zfwx.f2f.vo.MoneyCode;
import com.dj.zfwx.f2f.vo.base.BaseJsonVo;
import com.zfwlxt.pay.PayClient;
import com.zfwlxt.util.DjPageSmp;
import com.zfwlxt.util.Page;
import com.zfwlxt.vod.activity.model.DjActivityOrder;
import com.zfwlxt.vod.model.CasUser;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Runs every job on the database of f2f.properties; rows of the city CITY are the tests' own. */
public class FacetofaceServiceImplTest {

	/**
	 * Every activity a test saves carries this city, and clean deletes only by it, so an activity
	 * saved with another city would survive into later tests and skew their counts.
	 */
	private static final String CITY = "junit-city";
	/**
	 * USER and USER_ID are one user id, as a String and as a long, because service methods take it
	 * in both forms; USER_ID + 1 (990002) acts as a second user.
	 */
	private static final String USER = "990001";
	private static final long USER_ID = 990001L;
	/**
	 * Sign-ups store this mobile, and oldStudent, findZdActivity and the admin reports are later
	 * queried by it.
	 */
	private static final String MOBILE = "13999990001";
	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY = 86400000L;

	private static FacetofaceService service;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void connect() throws Exception {
		DataSource dataSource = Example.dataSource();
		// The service and the template are built on the same DataSource, so rows written by the
		// service are visible to the assertions' SQL.
		service = new FacetofaceServiceImpl(dataSource);
		jdbc = new JdbcTemplate(dataSource);
	}

	@Before
	public void clean() {
		// Child tables are cleared first, through a subquery on facetoface; deleting facetoface
		// rows first would leave the subquery empty and strand these rows.
		for (String table : new String[] { "dj_activity_order", "dj_activity_order_item", "money_code", "f2f_like" }) {
			jdbc.update("DELETE FROM " + table + " WHERE activity_id IN"
					+ " (SELECT activity_id FROM facetoface WHERE city = ?)", CITY);
		}
		jdbc.update("DELETE FROM facetoface WHERE city = ?", CITY);
		// Tests insert teacher and cas_user rows with these fixed ids, so rows left by an earlier
		// run are removed before each test.
		jdbc.update("DELETE FROM teacher WHERE teacher_id IN (?, ?)", USER_ID, USER_ID + 1);
		jdbc.update("DELETE FROM cas_user WHERE id IN (?, ?)", USER_ID, USER_ID + 1);
		// saveDianke writes its row with dianke_id USER, so that row is cleared here.
		jdbc.update("DELETE FROM dj_activity_dianke WHERE dianke_id = ?", USER);
	}

	@After
	public void unpaid() {
		// PayClient keeps its paid flag in a static field, so without this reset a test that runs
		// after the payment test would see every payment succeed.
		PayClient.setPaid(false);
	}

	// A type-7 activity of CITY, not begun, starting in the given number of days
	private static FacetofaceWithBLOBs save(String name, Float price, int days) {
		FacetofaceWithBLOBs f2f = new FacetofaceWithBLOBs();
		f2f.setActivityName(name);
		f2f.setType(7);
		f2f.setCity(CITY);
		f2f.setPrice(price);
		// The voucher test expects this invite price back as the voucher's price, so changing it
		// breaks that assertion.
		f2f.setInvitePrice(20f);
		f2f.setStatus(0);
		// days * DAY is an int times a long, so it is computed as a long without overflow; for
		// days = 1, begin is now + 86,400,000 and end is now + 172,800,000.
		f2f.setBeginTime(System.currentTimeMillis() + days * DAY);
		f2f.setEndTime(System.currentTimeMillis() + (days + 1) * DAY);
		// Callers read getActivityId() from the returned object, so the save must put the new id
		// onto this same object.
		service.saveFacetoface(f2f);
		return f2f;
	}

	private static String orderNo(String itemId, int activityId, String userId) {
		// orderStatus returns a map; the order number is read from its "orderNo" key.
		return (String) service.orderStatus(itemId, activityId, userId).get("orderNo");
	}

	@Test
	public void browsesWithFiltersPagingAndSignupStatus() {
		FacetofaceWithBLOBs a = save("junit a", 0f, 1);
		FacetofaceWithBLOBs b = save("junit b", 0f, 2);
		// Only b is flagged, so the sqzy listing below must count exactly one row.
		jdbc.update("UPDATE facetoface SET sqzy_flag = 1 WHERE activity_id = ?", b.getActivityId());
		// After this sign-up and two likes from different users, a is the only activity with a
		// sign-up and likes.
		service.signup(a.getActivityId(), USER, "n", MOBILE, CITY, "", "0");
		service.like(a.getActivityId(), USER_ID);
		service.like(a.getActivityId(), USER_ID + 1);

		// Page 1 with page size 1: the total must still count both activities, while the result
		// holds only one row, the later-starting b.
		Page<FacetofaceSummary> page = service.findFaceInfo(1, 1, CITY, "7", 0, 0);
		assertEquals(2, page.getTotalCount());
		assertEquals(1, page.getResult().size());
		assertEquals((long) b.getActivityId(), page.getResult().get(0).getId());
		// Page 2 with page size 1 returns the other activity, a, and it must report signupStatus 1
		// for USER_ID, who signed up for it.
		page = service.findF2fListByType("7", 2, 1, USER_ID);
		assertEquals("junit a", page.getResult().get(0).getName());
		assertEquals(1, page.getResult().get(0).getSignupStatus());
		assertEquals((long) a.getActivityId(), service.selectActivesTopN(1, null).get(0).getId());

		assertEquals(1, service.findSqzyFaceInfo(1, 10, CITY, 0, 0).getTotalCount());
		// This listing is expected to contain a but not b, the activity flagged sqzy.
		Page<FacetofaceSmp> smp = service.findSfksFaceInfo(1, 10, CITY, "7", 0, 0);
		assertEquals(1, smp.getTotalCount());
		assertEquals("junit a", smp.getResult().get(0).getName());
		assertEquals(2L, service.getFaceInfo(1, 10, "7").get("totalCount"));

		FacetofaceWithBLOBs o = new FacetofaceWithBLOBs();
		o.setCity(CITY);
		o.setActivityName("junit");
		// The name "junit" appears in both activity names, so the search returns SUCCESS_CODE with
		// two rows. A name that matches nothing gives NULL_CODE, and a null page number gives
		// PARAM_CODE.
		BaseJsonVo found = service.getFacetofaces(o, 1, 10);
		assertEquals(BaseJsonVo.SUCCESS_CODE, found.getCode());
		assertEquals(2, ((Page<?>) found.getResult()).getTotalCount());
		o.setActivityName("no such activity");
		assertEquals(BaseJsonVo.NULL_CODE, service.getFacetofaces(o, 1, 10).getCode());
		assertEquals(BaseJsonVo.PARAM_CODE, service.getFacetofaces(o, null, 10).getCode());
	}

	@Test
	public void detailHasTeachersSignupStatusAndRemainTime() {
		jdbc.update("INSERT INTO teacher (teacher_id, teacher_name) VALUES (?, ?), (?, ?)", USER_ID, "t1", USER_ID + 1, "t2");
		FacetofaceWithBLOBs f2f = new FacetofaceWithBLOBs();
		f2f.setCity(CITY);
		f2f.setPrice(5f);
		// The id list has a space after its comma, and the detail must still resolve both
		// teachers.
		f2f.setTeacherId(USER + ", " + (USER_ID + 1));
		// The Long overload of setBeginTime does not set remainTime (see ValueObjectRulesTest), so
		// a positive remainTime below must come from findF2fById.
		f2f.setBeginTime(Long.valueOf(System.currentTimeMillis() + DAY));
		service.saveFacetoface(f2f);

		FacetofaceWithBLOBs found = service.findF2fById(f2f.getActivityId(), USER_ID);
		assertEquals(2, found.getTeacherList().size());
		assertNotNull(found.getTeacherList().get(1).getTeacher_name());
		assertEquals(Integer.valueOf(0), found.getSignupStatus());
		// The activity begins one day after it was saved, so the remaining time lies between 0 and
		// DAY.
		assertTrue(found.getRemainTime() > 0 && found.getRemainTime() <= DAY);
		assertEquals(Float.valueOf(5f), service.getPriceByactivityId(f2f.getActivityId()));
		assertNull(service.findF2fById(-1, USER_ID));
	}

	@Test
	public void updateWritesOnlySetFields() {
		FacetofaceWithBLOBs f2f = save("junit old", 9f, 1);
		// change carries only an id, a name and content; price and city stay null to check that
		// nulls do not overwrite stored columns.
		FacetofaceWithBLOBs change = new FacetofaceWithBLOBs();
		change.setActivityId(f2f.getActivityId());
		change.setActivityName("junit new");
		change.setContent("text");
		assertEquals(1, service.updateF2fByActivityId(change));
		FacetofaceWithBLOBs found = service.findF2fByActivityId(f2f.getActivityId());
		assertEquals("junit new", found.getActivityName());
		assertEquals("text", found.getContent());
		assertEquals(Float.valueOf(9f), found.getPrice());
		assertEquals(CITY, found.getCity());
	}

	@Test
	public void signupOnceAndFreeIsPaidAtOnce() {
		// A null price makes the activity free, so the sign-up counts as paid immediately and
		// signupStatus reads 1 without any payment.
		FacetofaceWithBLOBs free = save("junit free", null, 1);
		FacetofaceWithBLOBs priced = save("junit priced", 99f, 1);
		String itemId = service.signup(free.getActivityId(), USER, "n", MOBILE, 12L, "", "1");
		// A second sign-up by the same user, through another overload, must return the same item
		// id and must not add a person; person stays 1.
		assertEquals(itemId, service.signup(free.getActivityId(), USER, "n", MOBILE, CITY, "", "0", 1));
		assertEquals(Integer.valueOf(1), service.signupStatus(free.getActivityId(), USER));
		assertEquals(Integer.valueOf(1), service.findF2fByActivityId(free.getActivityId()).getPerson());
		assertEquals(Long.valueOf(12L), service.findActivityOrderItem(itemId, USER).getCode());
		// The mobile has signed up for free but not for priced, and oldStudent must be true for
		// priced and false for free.
		assertTrue(service.oldStudent(MOBILE, priced.getActivityId()));
		assertFalse(service.oldStudent(MOBILE, free.getActivityId()));

		// Creates an order for the priced activity that keeps the 99 amount, the "xh" channel and
		// status 0, so USER's signupStatus stays 0 until payment.
		DjActivityOrder order = service.signup_XH(priced.getActivityId(), USER, "n", MOBILE, 0L, "", "1", "xh", 0);
		assertEquals(Float.valueOf(99f), order.getAmount());
		assertEquals("xh", order.getChannel());
		assertEquals(Integer.valueOf(0), order.getStatus());
		assertEquals(Integer.valueOf(0), service.signupStatus(priced.getActivityId(), USER));
	}

	@Test
	public void payChecksOrderOwnerAndGateway() {
		FacetofaceWithBLOBs f2f = save("junit pay", 99f, 1);
		int id = f2f.getActivityId();
		String itemId = service.signup(id, USER, "n", MOBILE, CITY, "", "0");
		String orderNo = orderNo(itemId, id, USER);
		// An item looked up under another user id gives null, and pay by that user gives
		// PARAM_CODE.
		assertNull(service.findActivityOrderItem(itemId, "990002"));
		assertEquals(BaseJsonVo.PARAM_CODE, service.pay(id, "990002", MOBILE, orderNo));
		// The gateway stub answers unpaid here, so the owner's payment fails and the order status
		// stays 0.
		assertEquals(BaseJsonVo.PURCHASE_FAILURE_CODE, service.pay(id, USER, MOBILE, orderNo));
		assertEquals(0, service.orderStatus(itemId, id, USER).get("status"));

		PayClient.setPaid(true);
		// This three-argument pay overload is expected to record USER as the order's dianke_id,
		// which the SQL read below checks.
		assertEquals(BaseJsonVo.SUCCESS_CODE, service.pay(USER, USER, orderNo));
		assertEquals(USER, jdbc.queryForObject("SELECT dianke_id FROM dj_activity_order WHERE order_no = ?",
				String.class, orderNo));
		assertEquals(Integer.valueOf(1), service.signupStatus(id, USER));
		assertEquals(1, service.orderStatus(itemId, id, USER).get("status"));
		assertEquals(Float.valueOf(99f), service.findActivityOrderItem(itemId, USER).getPayAmount());
		// An unknown item id gives an empty map, not null.
		assertTrue(service.orderStatus("-1", id, USER).isEmpty());
	}

	@Test
	public void voucherIsMadeOnceAndUsedOnce() {
		FacetofaceWithBLOBs f2f = save("junit voucher", 99f, 1);
		int id = f2f.getActivityId();
		String code = service.getMoneyCode(id, USER_ID);
		// A second request for the same activity and user must return the same voucher code.
		assertEquals(code, service.getMoneyCode(id, USER_ID));
		MoneyCode voucher = service.verifyMoneyCode(id, code);
		assertEquals(Float.valueOf(20f), voucher.getPrice());
		// No system voucher exists until one is inserted with is_system = 1 below.
		assertNull(service.getSystemMoneyCode(id));

		String orderNo = orderNo(service.signup(id, USER, "n", MOBILE, CITY, "", "0"), id, USER);
		// The amount 79 is the price 99 minus the voucher's 20. After this payment the voucher no
		// longer verifies, so it can be used only once.
		service.paySignup(id, USER, voucher, orderNo, 79f, MOBILE);
		assertNull(service.verifyMoneyCode(id, code));
		assertEquals(Integer.valueOf(1), service.signupStatus(id, USER));

		// The code "J" plus the activity id differs for each activity; is_use = 0 leaves it
		// unused, so getSystemMoneyCode returns it.
		jdbc.update("INSERT INTO money_code (code, activity_id, is_system, is_use) VALUES (?, ?, ?, ?)", "J" + id, id, 1, 0);
		assertEquals("J" + id, service.getSystemMoneyCode(id).getCode());
	}

	@Test
	public void likeCountsEachUserOnce() {
		FacetofaceWithBLOBs f2f = save("junit like", 0f, 1);
		assertFalse(service.isLike(f2f.getActivityId(), USER_ID));
		// like returns the new count as a string; a repeated like by the same user leaves it at
		// "1".
		assertEquals("1", service.like(f2f.getActivityId(), USER_ID));
		assertEquals("1", service.like(f2f.getActivityId(), USER_ID));
		assertEquals("2", service.like(f2f.getActivityId(), USER_ID + 1));
		assertTrue(service.isLike(f2f.getActivityId(), USER_ID));
	}

	@Test
	public void saveDiankeWritesARow() {
		DjActivityDianke dianke = new DjActivityDianke();
		dianke.setDiankeId(USER);
		dianke.setIp("127.0.0.1");
		dianke.setSignupTime(System.currentTimeMillis());
		service.saveDianke(dianke);
		// saveDianke must fill in the generated id, which this query looks the row up by.
		assertEquals("127.0.0.1", jdbc.queryForObject("SELECT ip FROM dj_activity_dianke WHERE id = ?",
				String.class, dianke.getId()));
	}

	@Test
	public void onlineuserListsOnlyOnlineUsers() {
		jdbc.update("INSERT INTO cas_user (id, online) VALUES (?, ?), (?, ?)", USER_ID, 1, USER_ID + 1, 0);
		boolean on = false;
		// Only one page of up to 1000 users is scanned, so the online test user must appear within
		// it; the offline user must appear nowhere on it.
		for (CasUser user : service.onlineuser(1, 1000).getResult()) {
			assertFalse(user.getId() == USER_ID + 1);
			// |= keeps the flag true once USER_ID has been seen.
			on |= user.getId() == USER_ID;
		}
		assertTrue(on);
	}

	@Test
	public void findZdActivityGroupsBySignupAndStatus() {
		FacetofaceWithBLOBs signed = save("junit zd signed", 0f, 1);
		FacetofaceWithBLOBs other = save("junit zd other", 0f, 1);
		service.signup(signed.getActivityId(), USER, "n", MOBILE, CITY, "", "0");

		// The filter "1" must give one group named "0", holding only the activity USER signed up
		// for, with signupStatus 1; "0" gives the other activity, and null gives both.
		Page<DjPageSmp<FacetofaceSmp>> page = service.findZdActivity("junit zd", USER_ID, "1", 7, null);
		assertEquals(1, page.getResult().size());
		assertEquals("0", page.getResult().get(0).getName());
		FacetofaceSmp row = page.getResult().get(0).getList().get(0);
		assertEquals((long) signed.getActivityId(), row.getId());
		assertEquals(1, row.getSignupStatus());
		row = service.findZdActivity("junit zd", USER_ID, "0", 7, null).getResult().get(0).getList().get(0);
		assertEquals((long) other.getActivityId(), row.getId());
		assertEquals(2, service.findZdActivity("junit zd", USER_ID, null, 7, null).getTotalCount());

		// This overload looks activities up by mobile and returns only the one that mobile signed
		// up for.
		page = service.findZdActivity(null, MOBILE, 0, null);
		assertEquals(1, page.getTotalCount());
		assertEquals((long) signed.getActivityId(), page.getResult().get(0).getList().get(0).getId());
	}

	@Test
	public void adminListsSignupsAndPaidRecords() {
		FacetofaceWithBLOBs free = save("junit admin free", 0f, 1);
		FacetofaceWithBLOBs priced = save("junit admin priced", 9f, 1);
		service.signup(free.getActivityId(), USER, "student", MOBILE, CITY, "", "0");
		service.signup(priced.getActivityId(), USER, "student", MOBILE, CITY, "", "0");

		Page<?> manage = service.findf2fManage(String.valueOf(priced.getActivityId()), MOBILE, 1, 10);
		assertEquals(1, manage.getTotalCount());
		// Null paging arguments give page 1 with page size 10. The name "stud" matches part of
		// "student". Only the free sign-up counts, because the priced one is unpaid.
		Page<FacetofaceRecord> records = service.findf2fRecord("stud", MOBILE, CITY, "junit admin", null, null, null);
		assertEquals(1, records.getPageNo());
		assertEquals(10, records.getPageSize());
		assertEquals(1, records.getTotalCount());
		assertEquals("junit admin free", records.getResult().get(0).getPayItems());
	}
}
