/*
 * Tests DbAccessor against the default instance's database. Each test starts from a freshly
 * rebuilt bar_items table holding two rows (tea, cake), and each test ends by closing the
 * connection. Query results come back as a Vector whose element 0 lists the upper-case column
 * names and whose later elements are one Object[] per row, so row n sits at index n. squery
 * returns string cells, which getField reads. The update and insert tests run a query on the table
 * first, and mainAddsTestRow reads test_tbl, which setUp does not create.
 */
package com.ixnetra.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DbAccessorTest {
	DbAccessor db;

	@Before
	public void setUp() throws Exception {
		db = DbAccessor.getDefaultInstance();
		// Dropping the table first makes setUp repeatable, so every test sees exactly rows 1 and
		// 2, whatever an earlier test changed.
		db.execute("drop table if exists bar_items");
		db.execute("create table bar_items (id number(10), name varchar2(40), price number(10,2), sold date)");
		db.execute("insert into bar_items values (1, 'tea', 2.5, null)");
		db.execute("insert into bar_items values (2, 'cake', 4, null)");
	}

	@After
	public void tearDown() {
		db.close();
	}

	@Test
	public void mainAddsTestRow() throws Exception {
		String sql = "select count(*) from test_tbl where field_string1 = ? and other_data = ?"
				+ " and field_int = ? and field_date is not null";
		Object[] args = { "test_data_from_cxx", "test_data_from_cxx", new Integer(123323) };
		// Row 1 holds the single count(*) cell. Reading it through Number avoids depending on
		// which numeric class the driver returns.
		long before = ((Number) ((Object[]) db.query(sql, args).get(1))[0]).longValue();
		DbAccessor.main(new String[0]);
		// main must add exactly one row matching all three bound values, so a count of 4 must
		// become 5.
		assertEquals(before + 1, ((Number) ((Object[]) db.query(sql, args).get(1))[0]).longValue());
	}

	@Test(expected = ClassNotFoundException.class)
	public void wrongDriverNameThrows() throws Exception {
		new DbAccessor("no.such.Driver", db.getDbUrl(), db.getDbUserName(), db.getDbPassword());
	}

	@Test
	public void queryBindsParametersAndReadsSerializedBlob() throws Exception {
		Vector v = db.query("select id, name from bar_items where price > ?", new Object[] { new Integer(3) });
		// Index 0 is the header of column names, not a data row.
		assertEquals(Arrays.asList("ID", "NAME"), v.get(0));
		// Only cake (price 4) passes price > 3, so the result is the header plus one row.
		assertEquals(2, v.size());
		assertEquals("cake", ((Object[]) v.get(1))[1]);
		ResultSet rs = db.querySet("select id from bar_items order by id");
		// Each nested query runs while rs is still open, and each id matches one row, so every
		// result has size 2.
		while (rs.next()) {
			assertEquals(2, db.query("select name from bar_items where id = ?", new Object[] { rs.getObject(1) }).size());
		}

		Hashtable stored = new Hashtable();
		stored.put("key", "value");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(stored);
		db.execute("drop table if exists objects");
		db.execute("create table objects (obj blob)");
		PreparedStatement pstmt = db.getConnection().prepareStatement("insert into objects values (?)");
		pstmt.setBytes(1, bytes.toByteArray());
		pstmt.execute();
		// The blob is read back as a Hashtable equal to the one that was written, so query turns
		// serialized bytes back into the object.
		assertEquals(stored, ((Object[]) db.query("select obj from objects").get(1))[0]);
	}

	@Test(expected = SQLException.class)
	public void queryOfBadSqlThrows() throws Exception {
		db.query("select * from no_such_table");
	}

	@Test(expected = SQLException.class)
	public void queryThrowsWhenItCannotConnect() throws Exception {
		db.close();
		// The URL is changed only after close, so the next query has to reconnect through an
		// unusable URL.
		db.dbUrl = "jdbc:no_such_database:x";
		db.query("select * from bar_items");
	}

	@Test
	public void squeryGivesStringsAndGetFieldFindsCells() throws Exception {
		Vector v = db.squery("select id, name, sold from bar_items order by id");
		assertEquals(3, v.size());
		// getField takes a lower-case column name and a row index counted from 1, so id in row 2
		// reads as "2".
		assertEquals("2", DbAccessor.getField(v, "id", 2));
		assertEquals("tea", DbAccessor.getField(v, "name", 1));
		// A null date, an unknown column and row 0 (the header) all yield an empty string.
		assertEquals("", DbAccessor.getField(v, "sold", 1));
		assertEquals("", DbAccessor.getField(v, "no_such_column", 1));
		assertEquals("", DbAccessor.getField(v, "name", 0));
	}

	@Test
	public void querySetGivesResultSetOrThrows() throws Exception {
		ResultSet rs = db.querySet("select name from bar_items where id = 1");
		assertTrue(rs.next());
		assertEquals("tea", rs.getString(1));
		try {
			db.querySet("select * from no_such_table");
			fail();
		} catch (SQLException expected) {
		}
	}

	@Test
	public void executeGivesRowsChanged() throws Exception {
		// The update has no condition, so both seeded rows change and the count is 2.
		assertEquals(2, db.execute("update bar_items set price = price + 1"));
	}

	@Test
	public void executeBatchRunsEveryQueuedStatement() throws Exception {
		db.setBatchSql("insert into bar_items (id, name) values (3, 'pie')");
		db.setBatchSql("delete from bar_items where id = 1");
		// The queued statements run in order: inserting id 3 and then deleting id 1 leaves ids 2
		// and 3, which is the header plus two rows.
		db.executeBatch();
		Vector v = db.squery("select id from bar_items order by id");
		assertEquals(3, v.size());
		assertEquals("2", DbAccessor.getField(v, "id", 1));
		assertEquals("3", DbAccessor.getField(v, "id", 2));

		db.setBatchSql("insert into no_such_table values (1)");
		try {
			db.executeBatch();
			fail();
		} catch (SQLException e) {
			// When a batch statement fails, the same message is also kept for getErrMessage.
			assertEquals(e.getMessage(), db.getErrMessage());
		}
	}

	@Test
	public void updateTableAfterQuery() throws Exception {
		db.query("select * from bar_items");
		Hashtable row = new Hashtable();
		row.put("name", "big cake");
		// Keys carry tab-separated hints. "\tvar" sends the value as an SQL expression, so price 4
		// becomes 8, and "\tdate\tyyyy-MM-dd" reads the text with that date pattern.
		row.put("price\tvar", "price * 2");
		row.put("sold\tdate\tyyyy-MM-dd", "2026-12-01");
		db.updateTable("bar_items", row, "id = 2");
		Vector v = db.squery("select name, price, sold from bar_items order by id");
		assertEquals("tea", DbAccessor.getField(v, "name", 1));
		assertEquals("big cake", DbAccessor.getField(v, "name", 2));
		assertEquals("8", DbAccessor.getField(v, "price", 2));
		assertTrue(DbAccessor.getField(v, "sold", 2).startsWith("2026-12-01"));
	}

	@Test
	public void insertRowToTableAfterQuery() throws Exception {
		db.query("select * from bar_items");
		Hashtable row = new Hashtable();
		row.put("id", "3");
		row.put("name", "pie");
		row.put("price\tvar", "1 + 2");
		row.put("sold\tdate\tyyyy-MM-dd", "2026-12-01");
		db.insertRowToTable("bar_items", row);
		Vector v = db.squery("select name, price, sold from bar_items where id = 3");
		assertEquals("pie", DbAccessor.getField(v, "name", 1));
		// The database evaluates 1 + 2, so price reads "3".
		assertEquals("3", DbAccessor.getField(v, "price", 1));
		assertTrue(DbAccessor.getField(v, "sold", 1).startsWith("2026-12-01"));
	}

	@Test
	public void metadataListsTablesColumnsAndTypes() throws Exception {
		assertTrue(Arrays.asList(db.getTablesName()).contains("BAR_ITEMS"));
		Vector columns = new Vector(Arrays.asList("ID", "NAME", "PRICE", "SOLD"));
		assertEquals(columns, new Vector(Arrays.asList(db.getTableFields("BAR_ITEMS"))));
		assertEquals(columns, db.getColumns("BAR_ITEMS"));
		Vector[] namesAndTypes = db.getColumnNameAndType("BAR_ITEMS");
		assertEquals(columns, namesAndTypes[0]);
		// A varchar2 column maps to java.lang.String, while the other columns give lower-case SQL
		// type names.
		assertEquals(Arrays.asList("numeric", "java.lang.String", "numeric", "timestamp"), namesAndTypes[1]);
		assertEquals("java.lang.String", db.getColumnType("BAR_ITEMS", "NAME"));
		// An unknown column falls back to "varchar2".
		assertEquals("varchar2", db.getColumnType("BAR_ITEMS", "NO_SUCH_COLUMN"));
	}

	@Test
	public void getConnectionReopensAfterClose() throws Exception {
		db.close();
		// getConnection opens a new connection when the current one is closed.
		assertFalse(db.getConnection().isClosed());
	}
}
