/*
 * Builds a database from the settings in f2f.properties, creates the tables from schema.sql, and
 * then runs the service through one scenario against them. The scenario saves a free and a priced
 * activity, lists and reads them back, adds a like, and signs the same user up to both. It then
 * pays the priced order and makes and checks a voucher. The calls depend on each other in order:
 * the save sets the activity ids, signup yields the item id, orderStatus turns that into the order
 * number, and pay needs that number.
 */
package com.dj.zfwx.f2f;

import com.dj.zfwx.f2f.service.FacetofaceService;
import com.dj.zfwx.f2f.service.impl.FacetofaceServiceImpl;
import com.dj.zfwx.f2f.vo.FacetofaceWithBLOBs;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

/**
 * The start: connects as f2f.properties says, creates the tables and goes through a short scenario.
 */
public class Example {

	/** The database of f2f.properties (system properties win), with the tables of schema.sql. */
	public static DataSource dataSource() throws IOException, SQLException {
		// Only keys already present in the file can be overridden: each one takes the system
		// property of the same name, and falls back to the file's value.
		Properties settings = new Properties();
		// getResourceAsStream gives null when the file is not on the classpath, and load then
		// fails before any connection is tried.
		try (InputStream in = Example.class.getResourceAsStream("/f2f.properties")) {
			settings.load(in);
		}
		for (String name : settings.stringPropertyNames()) {
			settings.setProperty(name, System.getProperty(name, settings.getProperty(name)));
		}
		DataSource dataSource = new DriverManagerDataSource(settings.getProperty("jdbc.url"),
				settings.getProperty("jdbc.username"), settings.getProperty("jdbc.password"));
		// This connection is opened only to run the script and is closed afterwards; the service
		// asks the data source for its own connections.
		try (Connection connection = dataSource.getConnection()) {
			ScriptUtils.executeSqlScript(connection, new ClassPathResource("schema.sql"));
		}
		return dataSource;
	}

	/**
	 * A test activity of type 1 and status 0. It starts 86400000 ms (24 hours) from now and ends
	 * 48 hours from now, with an invite price of 20. A price of 0 makes any signup paid at once.
	 */
	private static FacetofaceWithBLOBs activity(String name, Float price) {
		FacetofaceWithBLOBs f2f = new FacetofaceWithBLOBs();
		f2f.setActivityName(name);
		f2f.setType(1);
		f2f.setCity("杭州");
		f2f.setPrice(price);
		f2f.setInvitePrice(20f);
		f2f.setStatus(0);
		f2f.setBeginTime(System.currentTimeMillis() + 86400000L);
		f2f.setEndTime(System.currentTimeMillis() + 2 * 86400000L);
		return f2f;
	}

	public static void main(String[] args) throws Exception {
		FacetofaceService service = new FacetofaceServiceImpl(dataSource());
		// The user id is the clock in ms modulo 1000000, so 0 to 999999. For example, ...1234567
		// becomes 234567, so reruns usually act as a new user with no earlier sign-ups.
		long userId = System.currentTimeMillis() % 1000000;
		String user = String.valueOf(userId);
		FacetofaceWithBLOBs free = activity("Example free activity", 0f);
		FacetofaceWithBLOBs priced = activity("Example priced activity", 99f);
		// saveFacetoface writes the generated activity_id back onto each bean, and the later calls
		// read it from there.
		service.saveFacetoface(free);
		service.saveFacetoface(priced);
		System.out.println("saved activities " + free.getActivityId() + " and " + priced.getActivityId());
		System.out.println("findAll: " + service.findAll(1, 10, userId).getTotalCount() + " activities");
		FacetofaceWithBLOBs found = service.findF2fById(priced.getActivityId(), userId);
		System.out.println("findF2fById: " + found.getActivityName() + ", price " + found.getPrice());
		System.out.println("like: " + service.like(priced.getActivityId(), userId) + " likes");
		// Java evaluates the concatenation left to right, so signup has already marked the free
		// item paid when signupStatus runs, and it reports 1.
		System.out.println("signup free: item " + service.signup(free.getActivityId(), user, "Example", "13800000000",
				"杭州", "", "0") + ", signupStatus " + service.signupStatus(free.getActivityId(), user));
		// The priced signup leaves its order and item at status 0 until pay is called.
		String itemId = service.signup(priced.getActivityId(), user, "Example", "13800000000", "杭州", "", "0");
		String orderNo = (String) service.orderStatus(itemId, priced.getActivityId(), user).get("orderNo");
		System.out.println("signup priced: item " + itemId + ", order " + orderNo);
		// The amount charged is the order's stored amount, 99, copied from the activity's price at
		// signup.
		System.out.println("pay priced: " + service.pay(priced.getActivityId(), user, "13800000000", orderNo));
		// The voucher takes the activity's invite_price, 20. verifyMoneyCode finds it because it
		// is still unused, so the price printed is 20.
		String code = service.getMoneyCode(priced.getActivityId(), userId);
		System.out.println("getMoneyCode: " + code + ", verifyMoneyCode price "
				+ service.verifyMoneyCode(priced.getActivityId(), code).getPrice());
		// The activity id is passed as text and a null mobile adds no filter, so this counts every
		// sign-up item of the priced activity.
		System.out.println("findf2fManage: " + service.findf2fManage(String.valueOf(priced.getActivityId()), null, 1, 10)
				.getTotalCount() + " sign-up");
	}
}
