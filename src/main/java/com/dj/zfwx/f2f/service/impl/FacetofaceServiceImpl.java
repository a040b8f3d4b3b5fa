/*
 * Serves face-to-face activities, sign-ups, likes and vouchers with plain SQL through one
 * JdbcTemplate. List queries join optional filters with and(), and page() counts the rows and then
 * fetches one LIMIT/OFFSET slice. A signup inserts an order row and an item row. paySignup later
 * marks both paid and raises the activity's person count, either at once for a free activity or
 * after PayClient accepts the charge in pay. The only shared state is the JdbcTemplate, the
 * PayClient and the static row mappers, which map columns to bean properties by underscore name.
 */
package com.dj.zfwx.f2f.service.impl;

import com.dj.zfwx.f2f.service.FacetofaceService;
import com.dj.zfwx.f2f.vo.DjActivityDianke;
import com.dj.zfwx.f2f.vo.FacetofaceManage;
import com.dj.zfwx.f2f.vo.FacetofaceRecord;
import com.dj.zfwx.f2f.vo.FacetofaceSmp;
import com.dj.zfwx.f2f.vo.FacetofaceSummary;
import com.dj.zfwx.f2f.vo.FacetofaceWithBLOBs;
import com.dj.zfwx.f2f.vo.MoneyCode;
import com.dj.zfwx.f2f.vo.TeacherInfo;
import com.dj.zfwx.f2f.vo.base.BaseJsonVo;
import com.zfwlxt.pay.PayClient;
import com.zfwlxt.util.DjPageSmp;
import com.zfwlxt.util.Page;
import com.zfwlxt.vod.activity.model.DjActivityOrder;
import com.zfwlxt.vod.activity.model.DjActivityOrderItem;
import com.zfwlxt.vod.model.CasUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.support.JdbcUtils;

/**
 * FacetofaceService on the tables of schema.sql. pageNo counts from 1; a blank String filter or a
 * null Integer filter is no filter.
 */
public class FacetofaceServiceImpl implements FacetofaceService {

	// Stored columns of facetoface, beside activity_id and the admin's sqzy_flag and xh_flag
	private static final String[] F2F_COLUMNS = { "content_id", "activity_name", "mobile", "type",
			"status", "person", "real_person", "price", "checkin_begin_time", "checkin_end_time",
			"begin_time", "end_time", "org_end_time", "province", "city", "district", "addr",
			"addr_name", "addr_lat", "addr_lon", "note", "course_id", "creator", "create_org_id",
			"back_dianbi", "create_time", "invite_price", "invite_count", "domain",
			"invite_back_price", "teacher_id", "like_price", "old_price", "org_type", "content",
			"general_situation", "course_info", "signup_info", "teacher_name", "class_hour",
			"tj_order", "activity_tag", "publicity_img", "activity_status" };
	// status stands before the times: the status setters read them
	private static final String SUMMARY_COLUMNS = "SELECT activity_id id, type, activity_name name,"
			+ " create_time, checkin_begin_time, real_person, city, status, person, create_org_id,"
			+ " creator, begin_time, end_time, teacher_id, invite_price, invite_back_price,"
			+ " general_situation, activity_tag, publicity_img";
	/**
	 * The aliases id and name let the row mapper fill the id and name properties from activity_id
	 * and activity_name.
	 */
	private static final String SMP_COLUMNS = "SELECT activity_id id, activity_name name, city,"
			+ " type, status, real_person, begin_time, end_time, create_org_id";
	/**
	 * The value is bound as a parameter, but a % or _ inside it still acts as a LIKE wildcard.
	 */
	private static final String NAME_CONTAINS = "activity_name LIKE CONCAT('%', ?, '%')";
	/**
	 * Activities in which the user has at least one paid (status 1) sign-up item.
	 */
	private static final String PAID_BY_USER = "activity_id IN (SELECT activity_id"
			+ " FROM dj_activity_order_item WHERE status = 1 AND user_id = ?)";
	/**
	 * This is appended after the WHERE conditions and before any LIMIT.
	 */
	private static final String NEWEST = " ORDER BY begin_time DESC";

	/**
	 * One mapper per bean class. Each is reused across calls, and its columns match properties by
	 * underscore-to-camel name.
	 */
	private static final RowMapper<FacetofaceSummary> SUMMARY = mapper(FacetofaceSummary.class);
	private static final RowMapper<FacetofaceSmp> SMP = mapper(FacetofaceSmp.class);
	private static final RowMapper<FacetofaceWithBLOBs> F2F = mapper(FacetofaceWithBLOBs.class);
	private static final RowMapper<TeacherInfo> TEACHER = mapper(TeacherInfo.class);
	private static final RowMapper<DjActivityOrder> ORDER = mapper(DjActivityOrder.class);
	private static final RowMapper<DjActivityOrderItem> ITEM = mapper(DjActivityOrderItem.class);
	private static final RowMapper<MoneyCode> MONEY_CODE = mapper(MoneyCode.class);
	private static final RowMapper<CasUser> CAS_USER = mapper(CasUser.class);
	private static final RowMapper<FacetofaceManage> MANAGE = mapper(FacetofaceManage.class);
	private static final RowMapper<FacetofaceRecord> RECORD = mapper(FacetofaceRecord.class);

	private final JdbcTemplate jdbc;
	private final PayClient payClient = new PayClient();

	public FacetofaceServiceImpl(DataSource dataSource) {
		this.jdbc = new JdbcTemplate(dataSource);
	}

	/**
	 * With this set, a NULL column mapped to a primitive property gives 0 or false instead of an
	 * error.
	 */
	private static <T> RowMapper<T> mapper(Class<T> type) {
		BeanPropertyRowMapper<T> mapper = new BeanPropertyRowMapper<T>(type);
		mapper.setPrimitivesDefaultedForNullValue(true);
		return mapper;
	}

	// " AND condition" for each (condition, value) pair whose value is neither null nor blank; the value goes to args
	private static String and(List<Object> args, Object... conditions) {
		// The conditions alternate between an SQL fragment and its value, so an odd count fails at
		// i + 1. For example, ("city = ?", "x", "type = ?", "  ") gives " AND city = ?" with args
		// [x]. Autoboxed primitive ints are never null, so they always filter, even at 0.
		StringBuilder sql = new StringBuilder();
		for (int i = 0; i < conditions.length; i += 2) {
			Object value = conditions[i + 1];
			if (value == null || value instanceof String && ((String) value).trim().isEmpty()) {
				continue;
			}
			sql.append(" AND ").append(conditions[i]);
			args.add(value);
		}
		return sql.toString();
	}

	// select + from, one page of it; from holds the WHERE and ORDER BY parts
	private <T> Page<T> page(int pageNo, int pageSize, String select, String from,
			List<Object> args, RowMapper<T> mapper) {
		Page<T> page = new Page<T>(pageNo, pageSize);
		// The count runs before LIMIT and OFFSET are added to args, so it sees only the filter
		// values.
		page.setTotalCount(jdbc.queryForObject("SELECT COUNT(*) " + from, Long.class, args.toArray()));
		args.add(pageSize);
		// The offset is (pageNo - 1) * pageSize. For example, pageNo 3 with size 10 skips 20 rows,
		// so pageNo must be 1 or more.
		args.add((pageNo - 1) * pageSize);
		page.setResult(jdbc.query(select + " " + from + " LIMIT ? OFFSET ?", mapper, args.toArray()));
		return page;
	}

	// A page of facetoface rows, newest first, meeting the conditions as and() takes them
	private Page<FacetofaceSummary> summaries(int pageNo, int pageSize, Object... conditions) {
		return activities(pageNo, pageSize, SUMMARY_COLUMNS, SUMMARY, conditions);
	}

	private <T> Page<T> activities(int pageNo, int pageSize, String select, RowMapper<T> mapper,
			Object... conditions) {
		List<Object> args = new ArrayList<Object>();
		// "1 = 1" lets and() always prefix " AND ", even for the first condition.
		String from = "FROM facetoface WHERE 1 = 1" + and(args, conditions) + NEWEST;
		return page(pageNo, pageSize, select, from, args, mapper);
	}

	private static <T> T first(List<T> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * A null user stays null, and user_id = NULL matches no row, so signupStatus then gives 0.
	 */
	private static String text(Long userId) {
		return userId == null ? null : userId.toString();
	}

	/**
	 * Runs one signupStatus query per row of the page.
	 */
	private Page<FacetofaceSummary> withSignupStatus(Page<FacetofaceSummary> page, Long userId) {
		for (FacetofaceSummary row : page.getResult()) {
			row.setSignupStatus(signupStatus((int) row.getId(), text(userId)));
		}
		return page;
	}

	public List<FacetofaceSummary> selectActivesTopN(int top, Integer status) {
		// The same query with the arguments reordered and no sqzy_flag filter.
		return selectActivesTopN(status, top, null);
	}

	public List<FacetofaceSummary> selectActivesTopN(Integer status, int top, Integer sqzyFlag) {
		List<Object> args = new ArrayList<Object>();
		// Sorts by each activity's number of rows in f2f_like, most liked first. The top value is
		// bound last, to LIMIT.
		String sql = SUMMARY_COLUMNS + " FROM facetoface f WHERE 1 = 1"
				+ and(args, "status = ?", status, "sqzy_flag = ?", sqzyFlag)
				+ " ORDER BY (SELECT COUNT(*) FROM f2f_like l WHERE l.activity_id = f.activity_id) DESC LIMIT ?";
		args.add(top);
		return jdbc.query(sql, SUMMARY, args.toArray());
	}

	public Page<FacetofaceSummary> findAllActives(int pageNo, int pageSize) {
		// With no conditions, this returns all activities, newest begin_time first.
		return summaries(pageNo, pageSize);
	}

	public List<FacetofaceSummary> findTopFaceInfo(int pageSize, int sqzy_Flag) {
		// Sorts by tj_order ascending rather than by time.
		return jdbc.query(SUMMARY_COLUMNS + " FROM facetoface WHERE sqzy_flag = ? ORDER BY tj_order LIMIT ?",
				SUMMARY, sqzy_Flag, pageSize);
	}

	public String pay(Integer activityId, String userId, String mobile, String orderNo) {
		// The order must match the order number, the user and the activity together, or the call
		// gets PARAM_CODE.
		DjActivityOrder order = first(jdbc.query("SELECT * FROM dj_activity_order"
				+ " WHERE order_no = ? AND user_id = ? AND activity_id = ?", ORDER, orderNo, userId, activityId));
		if (order == null) {
			return BaseJsonVo.PARAM_CODE;
		}
		// An order already at status 1 returns success without charging again or running
		// paySignup, so the person count rises only once.
		if (Integer.valueOf(1).equals(order.getStatus())) {
			return BaseJsonVo.SUCCESS_CODE;
		}
		if (!payClient.pay(orderNo, order.getAmount())) {
			return BaseJsonVo.PURCHASE_FAILURE_CODE;
		}
		// Marks the order and its item paid at the order's amount, with no voucher.
		paySignup(activityId, userId, null, orderNo, order.getAmount(), mobile);
		return BaseJsonVo.SUCCESS_CODE;
	}

	public Page<FacetofaceSummary> findSqzyFaceInfo(int pageNo, int pageSize, String city,
			int xh_flag, int status) {
		return findSqzyFaceInfo(pageNo, pageSize, city, null, xh_flag, status);
	}

	public Page<FacetofaceSummary> findSqzyFaceInfo(int pageNo, int pageSize, String city,
			String type, int xh_flag, int status) {
		// sqzy_flag is fixed to 1, and a null type adds no filter.
		return summaries(pageNo, pageSize, "sqzy_flag = ?", 1, "city = ?", city, "type = ?", type,
				"xh_flag = ?", xh_flag, "status = ?", status);
	}

	public Page<FacetofaceSmp> findSfksFaceInfo(int pageNo, int pageSize, String city,
			String type, int sqzyFlag, int xhFlag) {
		return activities(pageNo, pageSize, SMP_COLUMNS, SMP, "city = ?", city, "type = ?", type,
				"sqzy_flag = ?", sqzyFlag, "xh_flag = ?", xhFlag);
	}

	public Page<FacetofaceSummary> findAll(int pageNo, int pageSize, Long userId) {
		return withSignupStatus(findAllActives(pageNo, pageSize), userId);
	}

	public List<FacetofaceSummary> findFaceNameAndId(int pageSize, int xh_flag, String city) {
		List<Object> args = new ArrayList<Object>();
		// The String third parameter makes this overload filter by city; the Integer overload
		// below filters by status.
		return faceNamesAndIds(pageSize, and(args, "xh_flag = ?", xh_flag, "city = ?", city), args);
	}

	public List<FacetofaceSummary> findFaceNameAndId(int pageSize, int sqzyFlag, Integer status) {
		List<Object> args = new ArrayList<Object>();
		return faceNamesAndIds(pageSize, and(args, "sqzy_flag = ?", sqzyFlag, "status = ?", status), args);
	}

	private List<FacetofaceSummary> faceNamesAndIds(int pageSize, String conditions, List<Object> args) {
		args.add(pageSize);
		// Only id and name are selected, so the other summary properties stay unset.
		return jdbc.query("SELECT activity_id id, activity_name name FROM facetoface WHERE 1 = 1"
				+ conditions + NEWEST + " LIMIT ?", SUMMARY, args.toArray());
	}

	public Page<FacetofaceSummary> findFaceInfo(int pageNo, int pageSize, String city,
			String type, int xh_flag, int status) {
		return summaries(pageNo, pageSize, "city = ?", city, "type = ?", type, "xh_flag = ?", xh_flag,
				"status = ?", status);
	}

	public Map getAllFaceInfo(int pageNo, int pageSize, String type) {
		return faceInfo(summaries(pageNo, pageSize, "type = ?", type));
	}

	public Map getFaceInfo(int pageNo, int pageSize, String type) {
		// The bound 1 keeps activities whose status is 0 or 1.
		return faceInfo(summaries(pageNo, pageSize, "type = ?", type, "status BETWEEN 0 AND ?", 1));
	}

	private static Map faceInfo(Page<FacetofaceSummary> page) {
		// Keys "list" (the page rows) and "totalCount" (all matching rows).
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("list", page.getResult());
		map.put("totalCount", page.getTotalCount());
		return map;
	}

	public Integer signupStatus(Integer activityId, String userId) {
		// The database evaluates COUNT(*) > 0, which is read back as 1 or 0. Only paid items
		// count, so an unpaid signup still gives 0.
		return jdbc.queryForObject("SELECT COUNT(*) > 0 FROM dj_activity_order_item"
				+ " WHERE activity_id = ? AND user_id = ? AND status = 1", Integer.class, activityId, userId);
	}

	public Page<FacetofaceSummary> findF2fListByType(String type, int pageNo, int pageSize, Long userId) {
		return withSignupStatus(summaries(pageNo, pageSize, "type = ?", type), userId);
	}

	public Page<FacetofaceSummary> findF2fListByActivityName(String activityName, int pageNo,
			int pageSize, Long userId) {
		return withSignupStatus(summaries(pageNo, pageSize, NAME_CONTAINS, activityName), userId);
	}

	public Page<FacetofaceSummary> findF2fListByType(String type, int pageNo, int pageSize,
			int xh_flag, Long userId) {
		return withSignupStatus(summaries(pageNo, pageSize, "type = ?", type, "xh_flag = ?", xh_flag), userId);
	}

	public FacetofaceWithBLOBs findF2fById(long id, Long userId) {
		// Returns null when no activity has this id.
		FacetofaceWithBLOBs f2f = findF2fByActivityId((int) id);
		if (f2f == null) {
			return null;
		}
		f2f.setSignupStatus(signupStatus(f2f.getActivityId(), text(userId)));
		if (f2f.getTeacherId() != null && !f2f.getTeacherId().trim().isEmpty()) {
			// teacher_id is a comma list with spaces around commas dropped. For example, " 3 , 7"
			// gives ["3", "7"] and IN (?,?).
			List<String> ids = Arrays.asList(f2f.getTeacherId().trim().split("\\s*,\\s*"));
			f2f.setTeacherList(jdbc.query("SELECT * FROM teacher WHERE teacher_id IN ("
					+ String.join(",", Collections.nCopies(ids.size(), "?")) + ")", TEACHER, ids.toArray()));
		}
		if (f2f.getBeginTime() != null) {
			f2f.setBeginTime(f2f.getBeginTime().longValue());
		}
		return f2f;
	}

	public String signup(long id, String userId, String name, String mobile, String city,
			String mobi, String offLineOrOnLine) {
		return signup(id, userId, name, mobile, city, mobi, offLineOrOnLine, 0);
	}

	public String signup(long id, String userId, String name, String mobile, long code,
			String mobi, String offLineOrOnLine, int isDianke) {
		// Returns the sign-up item's generated id, as text.
		return String.valueOf(signup(id, userId, name, mobile, null, code, mobi, offLineOrOnLine, null, isDianke).getId());
	}

	public String signup(long id, String userId, String name, String mobile, long code,
			String mobi, String offLineOrOnLine) {
		return signup(id, userId, name, mobile, code, mobi, offLineOrOnLine, 0);
	}

	public DjActivityOrder signup_XH(long id, String userId, String name, String mobile, long code,
			String mobi, String offLineOrOnLine, String channel, int isDianke) {
		DjActivityOrderItem item = signup(id, userId, name, mobile, null, code, mobi, offLineOrOnLine, channel, isDianke);
		// Reads back the order that the item belongs to. queryForObject throws if no such order
		// row exists.
		return jdbc.queryForObject("SELECT * FROM dj_activity_order WHERE order_no = ?", ORDER, item.getOrderNo());
	}

	public String signup(long id, String userId, String name, String mobile, String city,
			String mobi, String offLineOrOnLine, int isDianke) {
		return String.valueOf(signup(id, userId, name, mobile, city, null, mobi, offLineOrOnLine, null, isDianke).getId());
	}

	// The user's sign-up item for the activity; a new order and item when there is none, paid at once when free
	private DjActivityOrderItem signup(long id, String userId, String name, String mobile, String city,
			Long code, String mobi, String offLineOrOnLine, String channel, int isDianke) {
		// The user's earliest item for this activity is returned as it is, paid or not, so
		// repeating a signup makes no second order.
		DjActivityOrderItem item = first(jdbc.query("SELECT * FROM dj_activity_order_item"
				+ " WHERE activity_id = ? AND user_id = ? ORDER BY id", ITEM, id, userId));
		if (item != null) {
			return item;
		}
		// Null when no activity has this id or its price is NULL; either way the signup is treated
		// as free below.
		Float price = getPriceByactivityId((int) id);
		DjActivityOrder order = new DjActivityOrder();
		// A random UUID with the dashes removed, 32 hex characters.
		order.setOrderNo(UUID.randomUUID().toString().replace("-", ""));
		order.setActivityId((int) id);
		order.setUserId(userId);
		order.setAmount(price);
		order.setStatus(0);
		order.setChannel(channel);
		order.setCreateTime(System.currentTimeMillis());
		insert("dj_activity_order", order);
		item = new DjActivityOrderItem();
		item.setOrderNo(order.getOrderNo());
		item.setActivityId(order.getActivityId());
		item.setUserId(userId);
		item.setName(name);
		item.setMobile(mobile);
		item.setCity(city);
		item.setCode(code);
		item.setMobi(mobi);
		item.setOffLineOrOnLine(offLineOrOnLine);
		item.setIsDianke(isDianke);
		item.setPrice(price);
		item.setStatus(0);
		item.setCreateTime(order.getCreateTime());
		// The item's id is the generated key of its insert.
		item.setId(insert("dj_activity_order_item", item));
		// The null check comes first because price == 0 unboxes price. The returned item still
		// holds status 0 in memory, although its row is now paid.
		if (price == null || price == 0) {
			paySignup(order.getActivityId(), userId, null, order.getOrderNo(), 0f, mobile);
		}
		return item;
	}

	// Writes the bean's properties to the table's columns, returns the new id
	private int insert(String table, Object bean) {
		// The columns come from the table's metadata, with id excluded as the generated key.
		// Values come from the bean's properties, matched by underscore-to-camel name.
		return new SimpleJdbcInsert(jdbc).withTableName(table).usingGeneratedKeyColumns("id")
				.executeAndReturnKey(new BeanPropertySqlParameterSource(bean)).intValue();
	}

	public boolean oldStudent(String mobile, Integer f2fId) {
		// True when this mobile has a paid item for any other activity.
		return jdbc.queryForObject("SELECT COUNT(*) FROM dj_activity_order_item"
				+ " WHERE mobile = ? AND activity_id <> ? AND status = 1", Integer.class, mobile, f2fId) > 0;
	}

	public String like(long id, Long userId) {
		// INSERT IGNORE skips a row that would break a key instead of failing. The method returns
		// the activity's total like count as text.
		jdbc.update("INSERT IGNORE INTO f2f_like (activity_id, user_id) VALUES (?, ?)", id, userId);
		return jdbc.queryForObject("SELECT COUNT(*) FROM f2f_like WHERE activity_id = ?", String.class, id);
	}

	public boolean isLike(long id, Long userId) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM f2f_like WHERE activity_id = ? AND user_id = ?",
				Integer.class, id, userId) > 0;
	}

	public MoneyCode getSystemMoneyCode(long activityId) {
		// The oldest unused system voucher, or null when none is left.
		return first(jdbc.query("SELECT * FROM money_code WHERE activity_id = ? AND is_system = 1"
				+ " AND is_use = 0 ORDER BY id", MONEY_CODE, activityId));
	}

	public MoneyCode verifyMoneyCode(Integer activityId, String code) {
		// Only unused vouchers match, so the same code gives null once paySignup has marked it
		// used.
		return first(jdbc.query("SELECT * FROM money_code WHERE activity_id = ? AND code = ? AND is_use = 0",
				MONEY_CODE, activityId, code));
	}

	public String getMoneyCode(long activityId, long userId) {
		// A user's existing non-system voucher is returned again, whether or not it has been used.
		String code = first(jdbc.queryForList("SELECT code FROM money_code"
				+ " WHERE activity_id = ? AND user_id = ? AND is_system = 0", String.class, activityId, userId));
		if (code != null) {
			return code;
		}
		// The first 8 hex characters of a UUID, upper-cased (for example "3f2a9c1b" gives
		// "3F2A9C1B"). These are redrawn until no voucher row holds them.
		do {
			code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
		} while (jdbc.queryForObject("SELECT COUNT(*) FROM money_code WHERE code = ?", Integer.class, code) > 0);
		// no row is written, and null returned, when there is no such activity
		return jdbc.update("INSERT INTO money_code (code, activity_id, user_id, price, is_system, is_use)"
				+ " SELECT ?, activity_id, ?, invite_price, 0, 0 FROM facetoface WHERE activity_id = ?",
				code, userId, activityId) > 0 ? code : null;
	}

	public DjActivityOrderItem findActivityOrderItem(String orderId, String userId) {
		return first(jdbc.query("SELECT * FROM dj_activity_order_item WHERE id = ? AND user_id = ?",
				ITEM, orderId, userId));
	}

	public HashMap<String, Object> orderStatus(String orderId, Integer activityId, String userId) {
		// Empty when the item is not found for this activity and user. If several rows matched,
		// the last one's values would remain.
		HashMap<String, Object> status = new HashMap<String, Object>();
		for (Map<String, Object> row : jdbc.queryForList("SELECT o.order_no, o.status FROM dj_activity_order_item i"
				+ " JOIN dj_activity_order o ON o.order_no = i.order_no"
				+ " WHERE i.id = ? AND i.activity_id = ? AND i.user_id = ?", orderId, activityId, userId)) {
			status.put("orderNo", row.get("order_no"));
			status.put("status", row.get("status"));
		}
		return status;
	}

	public void paySignup(Integer activityId, String userId, MoneyCode money_code, String orderId,
			Float payAmount, String mobile) {
		String code = null;
		// A given voucher is marked used and its code is stored on the item.
		if (money_code != null) {
			jdbc.update("UPDATE money_code SET is_use = 1 WHERE id = ?", money_code.getId());
			code = money_code.getCode();
		}
		// Both updates match on order number and user. Calling this twice for one order raises
		// person twice, because only pay checks for an earlier payment.
		jdbc.update("UPDATE dj_activity_order_item SET status = 1, pay_amount = ?, money_code = ?"
				+ " WHERE order_no = ? AND user_id = ?", payAmount, code, orderId, userId);
		jdbc.update("UPDATE dj_activity_order SET status = 1, pay_time = ? WHERE order_no = ? AND user_id = ?",
				System.currentTimeMillis(), orderId, userId);
		// IFNULL treats a NULL person count as 0, so the first paid signup sets it to 1.
		jdbc.update("UPDATE facetoface SET person = IFNULL(person, 0) + 1 WHERE activity_id = ?", activityId);
	}

	// The facetoface columns whose property holds a value, each with that value
	private static Map<String, Object> storedValues(FacetofaceWithBLOBs f2f) {
		BeanWrapper bean = new BeanWrapperImpl(f2f);
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (String column : F2F_COLUMNS) {
			// Maps each column to its property, for example "addr_lat" to "addrLat". Every listed
			// column needs a readable property, or the bean wrapper throws.
			Object value = bean.getPropertyValue(JdbcUtils.convertUnderscoreNameToPropertyName(column));
			// Null properties are left out, so an insert keeps the table defaults and an update
			// leaves those columns unchanged.
			if (value != null) {
				values.put(column, value);
			}
		}
		return values;
	}

	public void saveFacetoface(FacetofaceWithBLOBs f2f) {
		Map<String, Object> values = storedValues(f2f);
		// Inserts only the non-null columns and writes the generated activity_id back onto the
		// bean.
		f2f.setActivityId(new SimpleJdbcInsert(jdbc).withTableName("facetoface")
				.usingColumns(values.keySet().toArray(new String[0])).usingGeneratedKeyColumns("activity_id")
				.executeAndReturnKey(values).intValue());
	}

	public String pay(String dankeId, String userId, String orderNo) {
		// The dianke id is stored on the order before payment is tried. When no order matches,
		// nothing changes and the call returns PARAM_CODE.
		jdbc.update("UPDATE dj_activity_order SET dianke_id = ? WHERE order_no = ? AND user_id = ?",
				dankeId, orderNo, userId);
		Integer activityId = first(jdbc.queryForList("SELECT activity_id FROM dj_activity_order"
				+ " WHERE order_no = ? AND user_id = ?", Integer.class, orderNo, userId));
		return activityId == null ? BaseJsonVo.PARAM_CODE : pay(activityId, userId, null, orderNo);
	}

	public Page<CasUser> onlineuser(int pageNo, int pageSize) {
		// The filter is fixed here, so page() gets no arguments besides LIMIT and OFFSET.
		return page(pageNo, pageSize, "SELECT *", "FROM cas_user WHERE online = 1 ORDER BY id",
				new ArrayList<Object>(), CAS_USER);
	}

	public void saveDianke(DjActivityDianke dianke) {
		dianke.setId(insert("dj_activity_dianke", dianke));
	}

	public Page<DjPageSmp<FacetofaceSmp>> findZdActivity(String activityName, Long userId,
			String ifSign, Integer type, Integer caseUser) {
		List<Object> args = new ArrayList<Object>();
		// With ifSign "1", only activities the user has paid for are kept; with "0", only those
		// the user has not paid for; any other value adds no signup filter. The result is not
		// paged: every matching row is returned.
		String sql = SMP_COLUMNS + " FROM facetoface WHERE 1 = 1" + and(args, NAME_CONTAINS, activityName,
				"type = ?", type, "create_org_id = ?", caseUser,
				PAID_BY_USER, "1".equals(ifSign) ? String.valueOf(userId) : null,
				"NOT " + PAID_BY_USER, "0".equals(ifSign) ? String.valueOf(userId) : null);
		return byStatus(jdbc.query(sql + NEWEST, SMP, args.toArray()), userId);
	}

	public Page<DjPageSmp<FacetofaceSmp>> findZdActivity(Long userId, String mobile,
			Integer sqzyFlag, Integer xhFlag) {
		// These two values fill the subquery's user_id and mobile placeholders, ahead of any and()
		// values.
		List<Object> args = new ArrayList<Object>(Arrays.asList(text(userId), mobile));
		String sql = SMP_COLUMNS + " FROM facetoface WHERE activity_id IN (SELECT activity_id"
				+ " FROM dj_activity_order_item WHERE status = 1 AND (user_id = ? OR mobile = ?))"
				+ and(args, "sqzy_flag = ?", sqzyFlag, "xh_flag = ?", xhFlag);
		return byStatus(jdbc.query(sql + NEWEST, SMP, args.toArray()), userId);
	}

	// The rows with their signupStatus, in groups named by computed status
	private Page<DjPageSmp<FacetofaceSmp>> byStatus(List<FacetofaceSmp> rows, Long userId) {
		// The TreeMap sorts groups by status as text, so "10" comes before "2". A null status
		// forms a group named "null".
		Map<String, DjPageSmp<FacetofaceSmp>> groups = new TreeMap<String, DjPageSmp<FacetofaceSmp>>();
		for (FacetofaceSmp row : rows) {
			row.setSignupStatus(signupStatus((int) row.getId(), text(userId)));
			String status = String.valueOf(row.getStatus());
			if (!groups.containsKey(status)) {
				DjPageSmp<FacetofaceSmp> group = new DjPageSmp<FacetofaceSmp>();
				group.setName(status);
				group.setList(new ArrayList<FacetofaceSmp>());
				groups.put(status, group);
			}
			groups.get(status).getList().add(row);
		}
		// A single page of all groups, sized to the group count, while totalCount is the row
		// count. For example, rows with statuses 1, 0 and 1 give groups "0" and "1" with
		// totalCount 3.
		Page<DjPageSmp<FacetofaceSmp>> page = new Page<DjPageSmp<FacetofaceSmp>>(1, groups.size());
		page.setTotalCount(rows.size());
		page.setResult(new ArrayList<DjPageSmp<FacetofaceSmp>>(groups.values()));
		return page;
	}

	public Page<FacetofaceManage> findf2fManage(String activityId, String mobile, Integer pageNo,
			Integer pageSize) {
		List<Object> args = new ArrayList<Object>();
		String from = "FROM dj_activity_order_item i JOIN facetoface f ON f.activity_id = i.activity_id"
				+ " WHERE 1 = 1" + and(args, "i.activity_id = ?", activityId, "i.mobile = ?", mobile) + " ORDER BY i.id DESC";
		return page(pageNo, pageSize, "SELECT i.id, i.activity_id, f.activity_name, i.name, i.mobile, i.city, i.status",
				from, args, MANAGE);
	}

	public Page<FacetofaceRecord> findf2fRecord(String userName, String mobile, String city,
			String payItems, String code, Integer pageNo, Integer pageSize) {
		List<Object> args = new ArrayList<Object>();
		String from = "FROM dj_activity_order_item i JOIN facetoface f ON f.activity_id = i.activity_id"
				+ " WHERE i.status = 1" + and(args, "i.name LIKE CONCAT('%', ?, '%')", userName,
				"i.mobile = ?", mobile, "i.city = ?", city, "f." + NAME_CONTAINS, payItems, "i.code = ?", code)
				+ " ORDER BY i.id DESC";
		// Falls back to page 1 and page size 10 when either is null.
		return page(pageNo == null ? 1 : pageNo, pageSize == null ? 10 : pageSize,
				"SELECT i.id, i.name user_name, i.mobile, i.city, f.activity_name pay_items, i.code, i.pay_amount",
				from, args, RECORD);
	}

	public Float getPriceByactivityId(Integer id) {
		// Null when no activity has this id or its price is NULL.
		return first(jdbc.queryForList("SELECT price FROM facetoface WHERE activity_id = ?", Float.class, id));
	}

	public FacetofaceWithBLOBs findF2fByActivityId(Integer activityId) {
		return first(jdbc.query("SELECT * FROM facetoface WHERE activity_id = ?", F2F, activityId));
	}

	public int updateF2fByActivityId(FacetofaceWithBLOBs f2fWithBlob) {
		Map<String, Object> values = storedValues(f2fWithBlob);
		List<Object> args = new ArrayList<Object>(values.values());
		args.add(f2fWithBlob.getActivityId());
		// For example, non-null activity_name and price give "SET activity_name = ?, price = ?
		// WHERE activity_id = ?". The method returns the number of rows updated.
		return jdbc.update("UPDATE facetoface SET " + String.join(" = ?, ", values.keySet())
				+ " = ? WHERE activity_id = ?", args.toArray());
	}

	public Page<FacetofaceSummary> findXhFaceInfo(int pageNo, String city, int xh_flag, int status) {
		// Fixed page size of 10, with no type filter.
		return findFaceInfo(pageNo, 10, city, null, xh_flag, status);
	}

	public BaseJsonVo getFacetofaces(FacetofaceWithBLOBs o, Integer pageNo, Integer pageSize) {
		// A missing page number or page size gives a parameter error before any query.
		if (pageNo == null || pageSize == null) {
			return BaseJsonVo.paramError(BaseJsonVo.PARAM_MESSAGE);
		}
		// Each filter comes from the example bean, and null or blank values are skipped.
		Page<FacetofaceSummary> page = summaries(pageNo, pageSize, "type = ?", o.getType(), "city = ?", o.getCity(),
				"status = ?", o.getStatus(), NAME_CONTAINS, o.getActivityName());
		return page.getResult().isEmpty() ? BaseJsonVo.empty() : BaseJsonVo.success(page);
	}
}
