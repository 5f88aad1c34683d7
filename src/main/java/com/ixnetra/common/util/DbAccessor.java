/*
 * Wraps one JDBC connection, opened from a driver, URL, user and password that are either passed
 * in or read from the "db" Config; getConnection reopens it lazily whenever it is null or closed.
 * query and squery return a Vector whose element 0 is the Vector of column names and whose later
 * elements are row arrays, capped by MAX_QUERY_LINES, and getField reads back from that shape. SQL
 * given to query, querySet, squery and execute passes through Translation.convertOut. setBatchSql
 * instead queues convertIn output until executeBatch runs it. insertRowToTable and updateTable
 * build statements from a Hashtable keyed by tab-separated field name, type and format.
 */
package com.ixnetra.common.util;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DbAccessor {
	/**
	 * Maps java.sql.Types codes to the names returned by getJavaSqlType, getColumnNameAndType and
	 * getColumnType; VARCHAR maps to "java.lang.String" rather than a lowercase name.
	 */
	static HashMap JavaSqlTypeMap = new HashMap();
	static {
		JavaSqlTypeMap.put(new Integer(Types.ARRAY), "array");
		JavaSqlTypeMap.put(new Integer(Types.BIGINT), "bigint");
		JavaSqlTypeMap.put(new Integer(Types.BINARY), "binary");
		JavaSqlTypeMap.put(new Integer(Types.BIT), "bit");
		JavaSqlTypeMap.put(new Integer(Types.BLOB), "blob");
		JavaSqlTypeMap.put(new Integer(Types.BOOLEAN), "boolean");
		JavaSqlTypeMap.put(new Integer(Types.CHAR), "char");
		JavaSqlTypeMap.put(new Integer(Types.CLOB), "clob");
		JavaSqlTypeMap.put(new Integer(Types.DATALINK), "datalink");
		JavaSqlTypeMap.put(new Integer(Types.DATE), "date");
		JavaSqlTypeMap.put(new Integer(Types.DECIMAL), "decimal");
		JavaSqlTypeMap.put(new Integer(Types.DISTINCT), "distinct");
		JavaSqlTypeMap.put(new Integer(Types.DOUBLE), "double");
		JavaSqlTypeMap.put(new Integer(Types.FLOAT), "float");
		JavaSqlTypeMap.put(new Integer(Types.INTEGER), "integer");
		JavaSqlTypeMap.put(new Integer(Types.JAVA_OBJECT), "java_object");
		JavaSqlTypeMap.put(new Integer(Types.LONGVARBINARY), "longvarbinary");
		JavaSqlTypeMap.put(new Integer(Types.LONGVARCHAR), "longvarchar");
		JavaSqlTypeMap.put(new Integer(Types.NULL), "null");
		JavaSqlTypeMap.put(new Integer(Types.NUMERIC), "numeric");
		JavaSqlTypeMap.put(new Integer(Types.REAL), "real");
		JavaSqlTypeMap.put(new Integer(Types.REF), "ref");
		JavaSqlTypeMap.put(new Integer(Types.SMALLINT), "smallint");
		JavaSqlTypeMap.put(new Integer(Types.STRUCT), "struct");
		JavaSqlTypeMap.put(new Integer(Types.TIME), "time");
		JavaSqlTypeMap.put(new Integer(Types.TIMESTAMP), "timestamp");
		JavaSqlTypeMap.put(new Integer(Types.TINYINT), "tinyint");
		JavaSqlTypeMap.put(new Integer(Types.VARBINARY), "varbinary");
		JavaSqlTypeMap.put(new Integer(Types.VARCHAR), "java.lang.String");
	};

	/**
	 * Loaded once when the class loads; if the Config constructor throws, the exception is only
	 * printed and cfg stays null.
	 */
	static Config cfg;

	static {
		try {
			cfg = new Config("db");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	};

	/**
	 * Returns null for any code not put into JavaSqlTypeMap.
	 */
	public static String getJavaSqlType(int sqlType) {
		return (String) JavaSqlTypeMap.get(new Integer(sqlType));
	}

	/**
	 * The single connection shared by every method; only close and destroy close it, and
	 * getConnection replaces it when closed.
	 */
	Connection con;

	String dbDriverName;

	String dbUrl;

	String dbUserName;

	String dbPassword;

	/**
	 * Connects at once, so a bad driver class or URL fails in the constructor rather than on first
	 * use.
	 */
	public DbAccessor(String dbDriverName, String dbUrl, String dbUserName,
			String dbPassword) throws SQLException, ClassNotFoundException {
		super();
		this.dbDriverName = dbDriverName;
		this.dbUrl = dbUrl;
		this.dbUserName = dbUserName;
		this.dbPassword = dbPassword;
		connect();
	}

	public DbAccessor(String dbDriverName, String dbUrl, String dbUserName,
			String dbPassword, Logger log) throws SQLException,
			ClassNotFoundException {
		this(dbDriverName, dbUrl, dbUserName, dbPassword);
		// log is static, so this replaces the logger for every DbAccessor, not just this instance.
		DbAccessor.log = log;
	}
	/**
	 * 返回按"db"配置中的数据库参数建立的默认数据库连接
	 */
	public static DbAccessor getDefaultInstance() {
		// Returns null instead of throwing when the driver is missing or the connection fails, so
		// callers must check the result.
		try {
			return new DbAccessor(cfg.getValue("DB.Driver"), cfg
					.getValue("DB.URL"), cfg.getValue("DB.Username"), cfg
					.getValue("DB.Password"));
		} catch (SQLException ex) {
			ex.printStackTrace();
			log.error("Error in DbAccessor.getDefaultInstance()");
		} catch (ClassNotFoundException noClassEx) {
			log.error("no class:" + noClassEx.getMessage());
		}
		return null;
	}

	public String getErrMessage() {
		return errMessage;
	}
	/**
	 * Column 3 of the getTables result is TABLE_NAME; an SQLException from the metadata query
	 * gives null, but failures inside getConnection still propagate.
	 */
	public String[] getTablesName() throws SQLException, ClassNotFoundException {
		Connection conn = getConnection();
		try {
			ResultSet rs = conn.getMetaData().getTables(null, null, null,
					new String[] { "TABLE" });
			Vector vTableNames = new Vector();
			while (rs.next()) {
				vTableNames.add(rs.getString(3));
			}
			String[] aNames = new String[vTableNames.size()];
			vTableNames.toArray(aNames);
			return aNames;
		} catch (SQLException ex) {
			log.error("查询数据库出错", ex);
			return null;
		}
	}
	/**
	 * tableName is passed to getColumns as a pattern, and whether it must match in upper or lower
	 * case depends on the driver; no match gives an empty array.
	 */
	public String[] getTableFields(String tableName) throws SQLException,
			ClassNotFoundException {
		Connection conn = getConnection();
		ResultSet rsCols = conn.getMetaData()
				.getColumns(null, null, tableName, null);
		Vector vNames = new Vector();
		while (rsCols.next()) {
			String fieldName = rsCols.getString("COLUMN_NAME");
			vNames.add(fieldName);
		}
		String[] arrRtn = new String[vNames.size()];
		vNames.toArray(arrRtn);
		return arrRtn;
	}

	public void close() {
		try {
			con.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	static Logger log = Logger.getLogger(DbAccessor.class);

	/**
	 * Statements queued by setBatchSql; ExecuteBatch empties it before running them.
	 */
	Vector m_vSql = new Vector();

	/**
	 * The cap counts the header element too: v starts with size 1, so rows are added until size
	 * reaches 3000, giving at most 2999 data rows.
	 */
	static final int MAX_QUERY_LINES = 3000;

	/**
	 * Reset to 0 after a successful query, squery or executeBatch.
	 */
	int m_errorCode = 0;

	/**
	 * Holds the message of the last executeBatch failure; returned by getErrMessage.
	 */
	String errMessage = "";

	boolean readConvert = false;

	boolean writeConvert = false; 
	/**
	 * Loads the driver class by name so it can register with DriverManager, then opens the
	 * connection; both failures are logged and rethrown unchanged.
	 */
	protected void connect() throws SQLException, ClassNotFoundException {
		try {
			Class.forName(dbDriverName);
			con = DriverManager.getConnection(dbUrl, dbUserName, dbPassword);
		} catch (SQLException sqlEx) {
			log.error("getConnection", sqlEx);
			throw sqlEx;
		} catch (ClassNotFoundException noClassEx) {
			log.error("no class:" + noClassEx.getMessage());
			throw noClassEx;
		}
	}

	/**
	 * Callers may use this after close(): a closed connection is detected by isClosed() and a new
	 * one is opened.
	 */
	public Connection getConnection() throws SQLException,
			ClassNotFoundException {
		if (con == null || con.isClosed()) {
			connect();
		}
		return con;
	}

	/**
	 * Expects a result from query or squery: index 0 is the header and rowNum is the 1-based data
	 * row, matching its index in vData. The column name is upper-cased before lookup, so it is
	 * found only if the driver reported upper-case names. Cells are cast to String, which suits
	 * squery rows whose cells are all strings.
	 */
	public static String getField(Vector vData, String colName, int rowNum) {
		if (rowNum < 1)
			return "";
		if (!(vData.get(0) instanceof Vector))
			return "";
		Vector vHead = (Vector) vData.get(0);
		int iCol = vHead.indexOf(colName.toUpperCase());
		if (iCol < 0)
			return "";
		Object[] rowData = (Object[]) vData.get(rowNum);
		if (rowData.length > iCol) {
			return (String) rowData[iCol];
		}
		return "";
	}

	/**
	 * data[0] binds to parameter 1, data[1] to parameter 2, and so on; a null array binds nothing.
	 */
	public Vector query(String sql, Object[] data) throws SQLException,
			ClassNotFoundException {
		Connection con = null;
		PreparedStatement pstmt = null;
		sql = Translation.convertOut(sql);
		log.debug("DbAccess sql = " + sql);
		try {
			con = getConnection();
			pstmt = con.prepareStatement(sql);
			if (data != null) {
				for (int i = 0; i < data.length; i++) {
					pstmt.setObject(i + 1, data[i]);
				}
			}
			ResultSet rs = pstmt.executeQuery();

			// 设置表头
			ResultSetMetaData rsm = rs.getMetaData();
			int count = rsm.getColumnCount();
			Vector v = new Vector();
			Vector vHead = new Vector(count);
			String[] saClassName = new String[count];
			for (int i = 1; i <= count; i++) {
				vHead.add(rsm.getColumnName(i));
				saClassName[i - 1] = rsm.getColumnClassName(i);
			}
			v.addElement(vHead);
			// rs.next() is called before the size check, so the cursor advances one row past the
			// last row kept when the cap is hit.
			while (rs.next() && v.size() < MAX_QUERY_LINES) {
				Object[] obj = new Object[count];
				for (int i = 1; i <= count; i++) {
					Object o = rs.getObject(i);
					// Binary cells are first read as a serialized Java object; if that fails for
					// any reason the raw Blob or byte array is kept as the cell value.
					if (o instanceof Blob) {
						Blob blob = (Blob) o;
						try {
							ObjectInputStream objIs = new ObjectInputStream(
									blob.getBinaryStream());
							obj[i - 1] = objIs.readObject();
						} catch (Exception ex) {
							obj[i - 1] = o;
						}
					} else if (o instanceof byte[]) {
						try {
							ObjectInputStream objIs = new ObjectInputStream(
									new ByteArrayInputStream((byte[]) o));
							obj[i - 1] = objIs.readObject();
						} catch (Exception ex) {
							obj[i - 1] = o;
						}
					} else {
						obj[i - 1] = o;
					}
				}
				v.addElement(obj);
			}
			rs.close();
			m_errorCode = 0;
			return v;
		} catch (SQLException e) {
			log.error("TAE: " + e.getMessage());
			throw e;
		} catch (ClassNotFoundException noClassEx) {
			log.error("no class:" + noClassEx.getMessage());
			throw noClassEx;
		} finally {
			// The statement is closed on both the success and the exception paths; the result set
			// is closed only after all rows are read.
			if (pstmt != null)
				pstmt.close();
		}
	}

	public Vector query(String sql) throws SQLException, ClassNotFoundException {
		return query(sql, null);
	}

	/**
	 * Returns the live ResultSet; its Statement is left open so the rows stay readable, and the
	 * caller must close them.
	 */
	public ResultSet querySet(String sql) throws SQLException,
			ClassNotFoundException {
		Connection con = null;
		sql = Translation.convertOut(sql);
		log.debug("DbAccess sql = " + sql);
		try {
			con = getConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			return rs;
		} catch (SQLException e) {
			log.error("TAE: " + e.getMessage());
			throw e;
		} catch (ClassNotFoundException noClassEx) {
			log.error("no class:" + noClassEx.getMessage());
			throw noClassEx;
		}
	}

	/**
	 * Same header-plus-rows shape as query but without parameters, and every cell is a String: a
	 * SQL NULL becomes "" and other values use toString().
	 */
	public Vector squery(String sql) throws SQLException, ClassNotFoundException {
		Connection con = null;
		sql = Translation.convertOut(sql);
		log.debug("DbAccess sql = " + sql);
		try {
			con = getConnection();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(sql);

			// 设置表头
			ResultSetMetaData rsm = rs.getMetaData();
			int count = rsm.getColumnCount();
			Vector v = new Vector();
			Vector vHead = new Vector(count);
			for (int i = 1; i <= count; i++) {
				vHead.add(rsm.getColumnName(i));
			}
			v.addElement(vHead);
			while (rs.next() && v.size() < MAX_QUERY_LINES) {
				String[] obj = new String[count];
				for (int i = 1; i <= count; i++) {
					if (rs.getObject(i)!=null) {
						obj[i - 1] = rs.getObject(i).toString();
					} else {
						obj[i - 1] = "";
					}
				}
				v.addElement(obj);
			}
			rs.close();
			stmt.close();

			m_errorCode = 0;
			return v;
		} catch (SQLException e) {
			log.error("TAE: " + e.getMessage());
			throw e;
		} catch (ClassNotFoundException noClassEx) {
			log.error("no class:" + noClassEx.getMessage());
			throw noClassEx;
		}
	}

	/**
	 * 执行Update语句，返回操作影响的行数
	 * 
	 * @param sql
	 *            String
	 * @return int
	 * @throws SQLException
	 */
	public int execute(String sql) throws SQLException, ClassNotFoundException {
		int count = 0;
		sql = Translation.convertOut(sql);
		log.debug("execute sql = " + sql);
		try {
			Connection con = getConnection();
			Statement stmt = con.createStatement();
			count = stmt.executeUpdate(sql);
			stmt.close();
			return count;
		} catch (SQLException e) {
			log.error("SQL出错" + e.getMessage());
			throw e;
		} catch (ClassNotFoundException noClassEx) {
			log.error("no class:" + noClassEx.getMessage());
			throw noClassEx;
		}
	}

	/**
	 * Only queues the statement, converted with convertIn rather than convertOut; nothing reaches
	 * the database until executeBatch.
	 */
	public void setBatchSql(String sql) {
		sql = Translation.convertIn(sql).toString();
		m_vSql.addElement(sql);
	}

	/**
	 * The queue is copied and cleared before the batch runs, so if executeBatch throws, the queued
	 * statements are discarded, not kept for a retry.
	 */
	private void ExecuteBatch() throws SQLException, ClassNotFoundException {
		Connection con = null;
		try {
			con = getConnection();
			String[] queries = (String[]) m_vSql.toArray(new String[0]);
			m_vSql.removeAllElements();

			Statement stmt = con.createStatement();
			for (int i = 0; i < queries.length; i++) {
				log.error("single sql=" + queries[i]);
				stmt.addBatch(queries[i]);
			}
			stmt.executeBatch();
			stmt.close();
		} catch (SQLException e) {
			throw e;
		}
	}

	/**
	 * Records the failure message in errMessage for getErrMessage before rethrowing.
	 */
	public void executeBatch() throws SQLException, ClassNotFoundException {
		try {
			ExecuteBatch();
			m_errorCode = 0;
		} catch (SQLException e) {
			errMessage = e.getMessage();
			log.error("TAE: " + errMessage);
			throw e;
		} catch (ClassNotFoundException noClassEx) {
			errMessage = noClassEx.getMessage();
			log.error("no class:" + errMessage);
			throw noClassEx;
		}
	}

	/**
	 * 根据值生成一个update语句，然后执行这个语句，将表中的记录修改
	 * 
	 * @param tableName
	 *            String
	 * @param htRecord
	 *            Hashtable
	 * @exception SQLException
	 */
	public void updateTable(String tableName, Hashtable htRecord,
			String condition) throws SQLException, ClassNotFoundException {
		// An empty record issues no statement. keys[i] and values[i] are paired by index, which
		// relies on keySet() and values() of the same unchanged Hashtable iterating in the same
		// order.
		int count = htRecord.size();
		if (count == 0) {
			return;
		}

		Object keys[] = htRecord.keySet().toArray();
		Object values[] = htRecord.values().toArray();
		String[] fields = new String[count];
		String[] types = new String[count];
		String[] formats = new String[count];
		String sql = "";

		for (int i = 0; i < keys.length; i++) {
			// StringTokenizer skips empty tokens, so "col\tvar\t" gives field "col", type "var"
			// and format "", and a plain "col" gives empty type and format.
			StringTokenizer tok = new StringTokenizer((String) keys[i], "\t");
			fields[i] = tok.nextToken();
			types[i] = tok.hasMoreElements() ? tok.nextToken() : "";
			formats[i] = tok.hasMoreElements() ? tok.nextToken() : "";
			String aValue = null;
			// A "var" value is concatenated into the SQL text; any other type gets a placeholder.
			// Example: {"NAME" = "x", "CREATED\tvar" = "sysdate"} can give "update T set NAME = ?
			// , CREATED = sysdate".
			if (types[i].equalsIgnoreCase("var")) {
				aValue = " = " + values[i];
			} else {
				aValue = " = ? ";
			}
			if (i == 0) {
				sql = "update " + tableName + " set " + fields[i] + aValue;
			} else {
				sql += " , " + fields[i] + aValue;
			}
		}
		if (condition != null && condition.trim().length() > 0) {
			sql += " where " + condition;
		}
		log.debug("SQL:" + sql);
		PreparedStatement prepStat = getConnection().prepareStatement(sql);
		// Inlined var entries have no placeholder, so the parameter index is i - varCount + 1.
		// Example: types "", "var", "" bind i=0 to 1, skip i=1, and bind i=2 to 2.
		int varCount = 0;
		for (int i = 0; i < types.length; i++) {
			if (types[i].equalsIgnoreCase("var")) {
				varCount++;
				continue;
			}
			// Type matching here is case-sensitive, unlike "var". A Date value is used directly;
			// anything else is parsed with formats[i] as a SimpleDateFormat pattern, and a parse
			// failure returns null, which binds SQL NULL.
			if (types[i].equals("date") || types[i].equals("timestamp")) {
				Date date;
				if (values[i] instanceof Date) {
					date = (Date) values[i];
				} else {
					DateFormat sdf = new SimpleDateFormat(formats[i]);
					date = sdf.parse(values[i].toString(),
							new ParsePosition(0));
				}
				if (date != null) {
					prepStat.setTimestamp(i - varCount + 1, new Timestamp(date
							.getTime()));
				} else {
					prepStat.setDate(i - varCount + 1, null);
				}
				continue;
			}
			// Values of any other type are cast to String, converted with convertOut and bound as
			// strings.
			prepStat.setString(i - varCount + 1, Translation
					.convertOut((String) values[i]));
		}
		prepStat.execute();
		prepStat.close();
	}

	/**
	 * 给定一个表，一行数据，产生insert语句，并执行该语句
	 * 
	 * @param tableName
	 *            String
	 * @param htRecord
	 *            Hashtable 键为 字段名\t类型\t格式，类型与格式可省略
	 */
	public void insertRowToTable(String tableName, Hashtable htRecord)
			throws SQLException, ClassNotFoundException {
		// Same key format and var handling as updateTable, but the result is an insert statement.
		int count = htRecord.size();
		if (count == 0) {
			return;
		}
		Object keys[] = htRecord.keySet().toArray();
		Object values[] = htRecord.values().toArray();
		String[] fields = new String[count];
		// 类型为var时，值直接拼入sql而不作为参数绑定
		String[] types = new String[count];
		String[] formats = new String[count];
		String strNames = ""; // 生成sql的字段、值字符串
		String strValues = "";
		for (int i = 0; i < keys.length; i++) {
			// 判断类型 格式 问题
			StringTokenizer tok = new StringTokenizer((String) keys[i], "\t");
			fields[i] = tok.nextToken();
			types[i] = tok.hasMoreElements() ? tok.nextToken() : "";
			formats[i] = tok.hasMoreElements() ? tok.nextToken() : "";

			strNames += ", " + fields[i];
			if (types[i].equalsIgnoreCase("var")) {
				strValues += ", " + values[i];
			} else {
				strValues += ", ? ";
			}
		}
		// Both lists are built with a leading ", ", which is removed here: fields a and b give ",
		// a, b" and then "a, b".
		strNames = strNames.substring(2);
		strValues = strValues.substring(2);
		String sql = "Insert into " + tableName + "(" + strNames + ")"
				+ " values(" + strValues + ")";
		PreparedStatement prepStat = getConnection().prepareStatement(sql);
		log.debug("SQL:" + sql);
		int varCount = 0;
		for (int i = 0; i < types.length; i++) {
			if (types[i].equalsIgnoreCase("var")) {
				varCount++;
				continue;
			}
			// Unlike updateTable, even a Date value is turned into a string with toString() and
			// parsed with the pattern from the key.
			if (types[i].equals("date") || types[i].equals("timestamp")) {
				DateFormat sdf = new SimpleDateFormat(formats[i]);
				Date date = sdf.parse(values[i].toString(),
						new ParsePosition(0));
				if (date != null) {
					prepStat.setTimestamp(i - varCount + 1, new Timestamp(date
							.getTime()));
				} else {
					prepStat.setDate(i - varCount + 1, null);
				}
				continue;
			}
			prepStat.setObject(i - varCount + 1, Translation
					.convertOut((String) values[i]));
		}
		prepStat.execute();
		prepStat.close();
	}

	/**
	 * Returns two parallel vectors: element 0 holds column names and element 1 the matching names
	 * from JavaSqlTypeMap. Any error is logged, and whatever was collected so far is returned.
	 */
	public Vector[] getColumnNameAndType(String tableName) {
		Vector names = new Vector();
		Vector values = new Vector();
		try {
			Connection conn = getConnection();
			ResultSet rsCols = conn.getMetaData().getColumns(null, null,
					tableName, null);
			while (rsCols.next()) {
				String fieldName = rsCols.getString("COLUMN_NAME");
				names.add(fieldName);
				values.add(getJavaSqlType(rsCols.getInt("DATA_TYPE")));
			}
		} catch (Exception ex) {
			log.error(ex.getMessage());
		}
		return new Vector[] { names, values };
	}

	/**
	 * Compares the column name exactly and case-sensitively. Returns "varchar2" when no column
	 * matches or an error occurs, and null when the column's type code is not in JavaSqlTypeMap.
	 */
	public String getColumnType(String tableName, String columnName) {
		try {
			Connection conn = getConnection();
			ResultSet rsCols = conn.getMetaData().getColumns(null, null,
					tableName, null);
			while (rsCols.next()) {
				String fieldName = rsCols.getString("COLUMN_NAME");
				int fieldTypeIndex = rsCols.getInt("DATA_TYPE");
				if (fieldName.equals(columnName)) {
					return getJavaSqlType(fieldTypeIndex);
				}
			}
		} catch (Exception ex) {
			log.error(ex.getMessage());
		}
		return "varchar2";
	}

	/**
	 * Like getTableFields but never throws: errors are logged and the names read so far are
	 * returned.
	 */
	public Vector getColumns(String tableName) {
		Vector result = new Vector();
		try {
			Connection conn = getConnection();
			ResultSet rsCols = conn.getMetaData().getColumns(null, null,
					tableName, null);
			while (rsCols.next()) {
				String fieldName = rsCols.getString("COLUMN_NAME");
				result.add(fieldName);
			}
		} catch (Exception ex) {
			log.error(ex.getMessage());
		}
		return result;
	}

	/**
	 * Inserts one sample row into test_tbl; field_date has type var, so sysdate goes into the SQL
	 * text, and the commit is called directly on the connection.
	 */
	public static void main(String arg[]) throws Exception {
		DbAccessor dbAcc = DbAccessor.getDefaultInstance();
		String tblName = "test_tbl";
		// add table data
		Hashtable htData = new Hashtable();
		htData.put("field_string1", "test_data_from_cxx");
		htData.put("field_date" + "\t" + "var" + "\t", "sysdate");
		htData.put("other_data", "test_data_from_cxx");
		htData.put("field_int", "123323");
		dbAcc.insertRowToTable(tblName, htData);
		dbAcc.con.commit();

		dbAcc.con.commit();
	}

	/**
	 * Delegates to close(); a later getConnection call reopens the connection.
	 */
	public void destroy() {
		close();
	}

	public String getDbDriverName() {
		return dbDriverName;
	}

	public String getDbPassword() {
		return dbPassword;
	}

	public String getDbUrl() {
		return dbUrl;
	}

	public String getDbUserName() {
		return dbUserName;
	}
}
