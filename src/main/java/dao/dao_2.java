/*
 * Reads and writes a MySQL course-enrolment database through one JDBC connection held in a static
 * field, and turns query results into Swing table models, strings or ints. makeConnection must
 * succeed before any query runs, and closeConnection ends that connection for every instance at
 * once. Each query method prepares and runs one statement, binds its text arguments as parameters,
 * copies the rows into a fresh result and closes the statement in its finally block. The user
 * table serves login, role, name and study-program lookups; usermakul holds each student's chosen
 * courses as NPM plus course code; matakuliah is the course catalogue that the listings, searches
 * and reports read. Errors are printed to standard output and swallowed, so a failure usually
 * shows up as an empty model, an empty string or zero, except where a number is parsed from an
 * empty result.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.table.DefaultTableModel;

import model.MahasiswaKuliah;

/**
 * Besides the static connection, each instance keeps the most recent statement and result set in
 * fields. Every query method overwrites them, so they only describe whichever call ran last.
 */
public class dao_2 {

	/**
	 * Static, so a connection opened through any instance is the one every instance queries. It
	 * stays null until makeConnection succeeds.
	 */
	public static Connection mycon=null;
	/**
	 * The statement each method creates is stored here so its finally block can reach it. If a
	 * method fails before assigning it, finally closes the previous, already closed statement
	 * instead, which JDBC treats as having no effect.
	 */
	Statement state=null;
	/**
	 * Overwritten by each query and read only inside the method that filled it.
	 */
	ResultSet rs=null;
        /**
         * Credentials come from the krs.user and krs.pass system properties and fall back to
         * built-in defaults when those are unset. Field initialisers run at construction, so
         * changing the properties later does not affect an instance that already exists.
         */
        String user = System.getProperty("krs.user", "root"),
                pass = System.getProperty("krs.pass", "<password>");
	/**
	 * Opens a connection with DriverManager and stores it in the static field for all instances.
	 * On failure the exception is printed and mycon keeps its earlier value (null on first use),
	 * so later queries fail inside their own catch blocks and return their defaults.
	 */
	public void makeConnection()
	{
		System.out.println("Opening database...");
		try {
                        
			// The URL comes from the krs.url system property, with a built-in MySQL URL as
			// default; DriverManager needs a driver for the jdbc:mysql scheme on the classpath.
			mycon=DriverManager.getConnection(System.getProperty("krs.url", "jdbc:mysql://192.168.9.7:3306/krs_ti"), user, pass);
			System.out.println("connection success");
		}catch(Exception Ex){
			System.out.println("Error Opening the database...\n");
                        System.out.println(Ex);
		}
	}
	/**
	 * Gives callers the shared connection for their own SQL. It returns null before any successful
	 * makeConnection.
	 */
	public Connection getDriver()
	{
	 return mycon;
	}

	/**
	 * Closes the shared connection but leaves mycon pointing at it, so getDriver still returns the
	 * closed object and later queries fall into their catch blocks. If no connection was ever
	 * opened, the call on null throws NullPointerException, which the catch prints.
	 */
	public void closeConnection()
	{
		System.out.println("Closing database...");
		try {
			mycon.close();
			System.out.println("Success !\n");
		}catch(Exception Ex){
			System.out.println("Error Closing the database...\n");
                        System.out.println(Ex);
		}
	}
        /**
         * Returns 1 when at least one user row has the given NPM and 0 otherwise; only existence
         * is tested and no column value is used. A database error also yields 0, so a caller
         * cannot tell a failed query from an unknown NPM.
         */
        public int cekLogin(String un){
            int hasil=0;
            String sql="SELECT NPM " +
                        " FROM user " +
                        " WHERE NPM=?";
            try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			// The NPM is bound as a parameter rather than joined into the SQL text, so quotes
			// inside it are treated as data.
			ps.setString(1,un);
			// Stored in the shared field so the finally block below can close this statement.
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {
				// The loop only raises the flag; several matching rows still give 1.
				while (rs.next()) {
                                hasil=1;
                                }
			}
                        // The finally block closes the statement, and with it the result set,
                        // also after an error; every query method below does the same.
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
          System.out.println(hasil);
          if(hasil==1)return 1;
          else return 0;
       }
       
       /**
        * Returns the status column of the user with this NPM, or an empty string when no row
        * matches or the query fails. If several rows share the NPM, the loop keeps the last one
        * read, and a NULL status comes back as null rather than empty.
        */
       public String getRole(String un){
            String hasil="";
            String sql="SELECT status " +
                        "FROM user  WHERE NPM=?";
            try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,un);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {
				while (rs.next()) {
                                hasil=rs.getString("status");
                                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
          System.out.println(hasil);
          return hasil;
       }
       /**
        * Adds one course choice as an (NPM, course code) row in usermakul. String.valueOf turns
        * whatever the model's getters return into text. Any SQLException, for example a rejected
        * row, is printed and swallowed, so the caller gets no sign of failure; cekKRS can tell
        * beforehand whether the pair already exists.
        */
       public void insertKRS(MahasiswaKuliah MK) {
		String sql="INSERT INTO usermakul(NPM,kode_makul)" +
                       " VALUES(?,?)";
                       
		System.out.println("Adding Pegawai...");
		try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,String.valueOf(MK.getNPM()));
			ps.setString(2,String.valueOf(MK.getKode_makul()));
			state=ps;
			// executeUpdate returns the number of affected rows, 1 for a single-row insert; the
			// count is only printed.
			int result=ps.executeUpdate();
			System.out.println("Added"+result+"usermakul\n");
		}catch(Exception Ex){
			System.out.println("Error adding usermakul...\n");
                       System.out.println(Ex);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
	}
        /**
         * Removes the usermakul row matching both NPM and course code. When nothing matches, zero
         * rows are deleted and success is still printed, because the update count is not read.
         */
        public void deleteKRS(String npm,String makul){
		String sql="DELETE FROM usermakul WHERE NPM = ? and kode_makul=?";
		System.out.println("Deleting krs. . .");
		try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,npm);
			ps.setString(2,makul);
			state=ps;
			ps.executeUpdate();
			System.out.println("Delete krs Successed. . .");
		}catch(Exception EX){
			System.out.println("Error Deleting client...");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
	}
      
        /**
         * Returns the whole course catalogue as a four-column model sorted by semester. On error
         * the model keeps its headers and has no rows.
         */
        public DefaultTableModel ShowMakul()
       {
        // The headers only label the view; rows are positional arrays, so the header order must
        // match the order of values in each Object[] below.
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Jumlah SKS");
        data.addColumn("Semester");
        String sql="SELECT * FROM matakuliah ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			// A plain Statement is enough because this SQL has no parameters. With no connection,
			// the NullPointerException raised here lands in the catch block.
			state=mycon.createStatement();
			rs=state.executeQuery(sql);
			if (rs!=null) {

				while (rs.next()) {

                // SELECT * is read by position, so the mapping holds only while matakuliah keeps
                // code, name, SKS and semester as its first four columns. The SKS value uses
                // getInt, which returns 0 for a NULL value.
                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getInt(3),rs.getString(4)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
        /**
         * Same four columns as ShowMakul, limited to one semester. The semester is bound as a
         * string and compared with =, so only exact matches appear, and an empty or unknown
         * semester gives a model with headers but no rows.
         */
        public DefaultTableModel ShowMakulbySemester(String semester)
       {
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Jumlah SKS");
        data.addColumn("Semester");
        String sql="SELECT * FROM matakuliah where semester =? ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,semester);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {

                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getInt(3),rs.getString(4)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
       
        /**
         * Finds catalogue rows in which the code, name, SKS or semester contains the keyword. The
         * result has the same four columns and ordering as ShowMakul.
         */
        public DefaultTableModel SearchMakul(String keyword)
       {
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Jumlah SKS");
        data.addColumn("Semester");
        String sql="SELECT * FROM matakuliah " +
                        " WHERE kode_makul LIKE ? or " +
                        "mata_kuliah LIKE ? or " +
                        "jumlah_sks LIKE ? or " +
                        "semester LIKE ? ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			// Example: keyword ab becomes %ab%. An empty keyword becomes %%, which matches every
			// row that has a non-NULL value in any of the four columns. A null keyword becomes the
			// text %null%, and any % or _ in the keyword act as wildcards.
			String pattern="%"+keyword+"%";
			ps.setString(1,pattern);
			ps.setString(2,pattern);
			// jumlah_sks is tested with LIKE as well, so a keyword of 3 also matches any course
			// whose SKS text contains 3, such as 3 or 13.
			ps.setString(3,pattern);
			ps.setString(4,pattern);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {
                            while (rs.next()) {
                                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getInt(3),rs.getString(4)});
                            }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
       
       
        /**
         * Lists the courses one student has chosen, with name and SKS taken from the catalogue.
         * The inner join drops any usermakul row whose code has no matakuliah entry, so such a row
         * is neither shown here nor counted by getTotalSKS, which uses the same join.
         */
        public DefaultTableModel ShowKRS(String id)
       {
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Jumlah SKS");
        // There is no ORDER BY, so rows come back in whatever order the database returns them.
        String sql="select um.kode_makul, m.mata_kuliah, m.jumlah_sks "
                + "from usermakul um "
                + "INNER JOIN matakuliah m ON um.kode_makul=m.kode_makul "
                + "where um.NPM=?";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,id);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {
                            while (rs.next()) {
                                // Only three values per row here, matching the three headers added
                                // above.
                                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getInt(3)});
                            }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
       
       // Counts per course, grouped by entry year (NPM digits 1-2) for one study program (NPM digits 3-4)
       public DefaultTableModel ShowLaporan()
       {
        // Eleven headers: three describe the course, seven are years and one is the total. They
        // must stay in step with the eleven values read per row below, so adding a year means
        // adding a header, a subquery and a getInt together.
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
        // Each correlated subquery counts usermakul rows for the outer course M whose NPM starts
        // with the year digits and has 06 in positions 3-4; a row with an NPM beginning 1406
        // counts under 2014. The Total subquery drops the year test, so an NPM beginning 1006 adds
        // to Total only, and Total can exceed the sum of the seven year columns. Courses nobody
        // chose still appear with zeros, because the outer query lists every matakuliah row.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"06\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"06\") AS Total \n" +
                    "FROM matakuliah as M ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			// No parameters here, so a plain Statement runs the SQL as written.
			state=mycon.createStatement();
			rs=state.executeQuery(sql);
			if (rs!=null) {

				while (rs.next()) {

                // Columns 1-3 are read as text, semester included, and columns 4-11 as integers,
                // in the same order as the SELECT list.
                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                    rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
        public DefaultTableModel ShowLaporanbySemester(String semester)
       {
        // Same eleven-column layout as ShowLaporan; the two must change together.
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
        // The counting is identical to ShowLaporan with program code 06. The trailing WHERE only
        // limits which courses are listed, not which enrolments are counted, so each count equals
        // the one ShowLaporan shows for that course.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"06\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"06\") AS Total \n" +
                    "FROM matakuliah as M WHERE semester=? ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			// The semester fills the only placeholder, the one in the outer WHERE; the subqueries
			// have none.
			ps.setString(1,semester);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {
                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                    rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
       
         public DefaultTableModel SearchLaporan(String keyword)
       {
        // Search form of the program-06 report, with the same columns and reading order as
        // ShowLaporan.
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
       
        // The keyword filters courses by name or code only, unlike SearchMakul, which also looks
        // at SKS and semester. The counts match those of the unfiltered report.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"06\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"06\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"06\") AS Total \n" +
                    "FROM matakuliah as M WHERE mata_kuliah LIKE ? or kode_makul LIKE ?  ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			// The same %keyword% pattern fills both placeholders, in name-then-code order.
			ps.setString(1,"%"+keyword+"%");
			ps.setString(2,"%"+keyword+"%");
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {

                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                    rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
         
          public DefaultTableModel ShowLaporan2()
       {
        // Same report layout as ShowLaporan, but every subquery below matches 14 in NPM positions
        // 3-4 instead of 06.
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
        // An NPM beginning 1614 counts under 2016 and in Total here, while an NPM beginning 1606
        // is ignored by this report and counted by ShowLaporan instead.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"14\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"14\") AS Total \n" +
                    "FROM matakuliah as M ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			// Unparameterised SQL, run through a plain Statement as in ShowLaporan.
			state=mycon.createStatement();
			rs=state.executeQuery(sql);
			if (rs!=null) {

				while (rs.next()) {

                // Same eleven positional reads as the other reports, so the SELECT list and this
                // array must keep the same order.
                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                    rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
        public DefaultTableModel ShowLaporanbySemester2(String semester)
       {
        // Semester-filtered form of ShowLaporan2, using program code 14.
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
        // The outer WHERE semester=? holds the only placeholder; counts for each listed course are
        // computed exactly as in ShowLaporan2.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"14\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"14\") AS Total \n" +
                    "FROM matakuliah as M WHERE semester=? ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			// Bound as a string, so the semester must match the stored value exactly.
			ps.setString(1,semester);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {

                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                    rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
         /**
          * Search variant of ShowLaporan2. It matches the course name or code with %keyword%.
          */
         public DefaultTableModel SearchLaporan2(String keyword)
       {
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
        // Program code 14 appears in all eight subqueries; the two LIKE placeholders at the end
        // both receive the same pattern below.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"14\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"14\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"14\") AS Total \n" +
                    "FROM matakuliah as M WHERE mata_kuliah LIKE ? or kode_makul LIKE ?  ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			// An empty keyword gives %% and lists every course with a non-NULL name or code.
			ps.setString(1,"%"+keyword+"%");
			ps.setString(2,"%"+keyword+"%");
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {
				while (rs.next()) {
                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                    rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
         public DefaultTableModel ShowLaporan3()
       {
        // Layout as in ShowLaporan; the subqueries below match program code 16 in NPM positions
        // 3-4.
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
        // Here both digit pairs can be 16: to count under 2016, an NPM must begin 1616, where the
        // first pair is the year and the second the program.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"16\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"16\") AS Total \n" +
                    "FROM matakuliah as M ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			// No placeholders, so a plain Statement runs the query.
			state=mycon.createStatement();
			rs=state.executeQuery(sql);
			if (rs!=null) {

				while (rs.next()) {

                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                    rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
         public DefaultTableModel ShowLaporanbySemester3(String semester)
       {
        // Semester-filtered form of ShowLaporan3, with the same eleven columns.
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
        // Only course rows are filtered. A semester that no course has returns headers with no
        // rows, not a row of zeros.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"16\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"16\") AS Total \n" +
                    "FROM matakuliah as M WHERE semester=? ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			// The single placeholder is the outer semester test; the subqueries are not affected
			// by it.
			ps.setString(1,semester);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {
                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                    rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
       
         /**
          * Search variant of ShowLaporan3. It matches the course name or code with %keyword%.
          */
         public DefaultTableModel SearchLaporan3(String keyword)
       {
        DefaultTableModel data = new DefaultTableModel();
        data.addColumn("Kode");
        data.addColumn("Mata Kuliah");
        data.addColumn("Semester");
        data.addColumn(" 2011 ");
        data.addColumn(" 2012 ");
        data.addColumn(" 2013 ");
        data.addColumn(" 2014 ");
        data.addColumn(" 2015 ");
        data.addColumn(" 2016 ");
        data.addColumn(" 2017 ");
        data.addColumn("Total Mahasiswa");
        // Counts per course for program 16, as in ShowLaporan3, listed only for courses whose name
        // or code contains the keyword.
        String sql="SELECT kode_makul, mata_kuliah,semester,\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"11\" and SUBSTRING(t.NPM,3,2)=\"16\") AS \"2011\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"12\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2012\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"13\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2013\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"14\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2014\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"15\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2015\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"16\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2016\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,1,2)=\"17\" and SUBSTRING(t.NPM,3,2)=\"16\")  AS \"2017\",\n" +
                    "(SELECT IFNULL(COUNT(t.kode_makul),0) FROM usermakul t INNER JOIN matakuliah k ON t.kode_makul=k.kode_makul WHERE (M.kode_makul=t.kode_makul) and SUBSTRING(t.NPM,3,2)=\"16\") AS Total \n" +
                    "FROM matakuliah as M WHERE mata_kuliah LIKE ? or kode_makul LIKE ?  ORDER BY semester";
        System.out.println("Sedang diproses....");
       try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			// The pattern is built by plain concatenation, so % or _ in the keyword widen the
			// match.
			ps.setString(1,"%"+keyword+"%");
			ps.setString(2,"%"+keyword+"%");
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {
                            while (rs.next()) {
                                data.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),
                                rs.getInt(4),rs.getInt(5),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9),rs.getInt(10),rs.getInt(11)});
                            }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
        return data;
       }
       /**
        * Sums jumlah_sks over every course the student has chosen, through the same join as
        * ShowKRS. With courses of 3 and 2 SKS the query returns 5, and IFNULL turns the NULL sum
        * for a student with no courses into 0. If the query fails, Row stays empty and
        * Integer.parseInt throws NumberFormatException to the caller.
        */
       public int getTotalSKS(String id){
           String Row="";
           String sql = "select IFNULL(SUM(m.jumlah_sks),0) sum "
                        + "from usermakul um "
                        + "INNER JOIN matakuliah m ON um.kode_makul=m.kode_makul "
                        + "where um.NPM=?";
           try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,id);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {

                // An aggregate without GROUP BY yields exactly one row, so this runs once and the
                // alias sum names its only column.
                Row=rs.getString("sum");
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
          System.out.println(Row);
          return Integer.parseInt(Row);
           
       }
       /**
        * Returns the SKS of one course, looked up by its code. An unknown code leaves Row empty
        * and a NULL jumlah_sks makes it null; either way Integer.parseInt throws
        * NumberFormatException, which this method does not catch.
        */
       public int getTotalSKSbyMakul(String id){
           String Row="";
           String sql = "select jumlah_sks from matakuliah where kode_makul=?";
           try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,id);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {

                Row=rs.getString("jumlah_sks");
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
          System.out.println(Row);
          return Integer.parseInt(Row);
           
       }
       /**
        * Returns 1 if usermakul already pairs this course with this student, else 0; a query error
        * also returns 0. The parameter order is course code first, then NPM, matching the two
        * placeholders.
        */
       public int cekKRS(String makul,String npm){
           int Row=0;
           String sql = "select kode_makul from usermakul where kode_makul=? and NPM=?";
           try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,makul);
			ps.setString(2,npm);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {

                // Any matching row sets the flag; duplicates still give 1.
                Row=1;
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
          System.out.println(Row);
          return Row;
       }
       
        /**
         * Returns the Nama of the user with this NPM. It gives an empty string when no user
         * matches or the query fails, null when the stored name is NULL, and the last row's name
         * if the NPM is duplicated.
         */
        public String getNamabyNPM(String id){
           String Row="";
           String sql = "select Nama from user where NPM=?";
           try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,id);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {

                Row=rs.getString("Nama");
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
          System.out.println(Row);
          return Row;
           
       }
         /**
          * Returns characters 3 and 4 of the stored NPM (SQL SUBSTRING counts from 1), so an NPM
          * beginning 1406 yields 06, the kind of code the report subqueries compare against. The
          * result is empty when no user matches, and also when the NPM is too short to reach
          * position 3.
          */
         public String getProdibyNPM(String id){
           String Row="";
           String sql = "SELECT SUBSTRING(NPM, 3, 2) AS idprodi FROM user where NPM=?";
           try {
			PreparedStatement ps=mycon.prepareStatement(sql);
			ps.setString(1,id);
			state=ps;
			rs=ps.executeQuery();
			if (rs!=null) {

				while (rs.next()) {

                Row=rs.getString("idprodi");
                }
			}
		}catch(Exception EX){
			System.out.println("Error Reading From database. . .");
                        System.out.println(EX);
		}finally{
			try{ if(state!=null) state.close(); }catch(Exception e){}
		}
          System.out.println(Row);
          return Row;
           
       }
}
