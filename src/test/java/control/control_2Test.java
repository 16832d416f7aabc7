/*
 * Tests each query and change of control_2 against the database loaded with its sample rows,
 * reading the returned DefaultTableModel tables through the column and counts helpers. Tests that
 * add or remove a registration undo it in a finally block, so the other tests still see the sample
 * rows whatever order they run in.
 */
package control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import model.MahasiswaKuliah;

import org.junit.Test;

/**
 * One test a job of control_2, against the real database loaded from krs_ti.sql and its sample
 * rows; a test that changes rows puts them back.
 */
public class control_2Test {
    /**
     * JUnit 4 builds a new instance of the test class for each test method, so every test gets its
     * own control_2.
     */
    private final control_2 krs = new control_2();

    /**
     * Returns one column's cells from top to bottom, so list comparisons check both the values and
     * the row order.
     */
    private static List<Object> column(DefaultTableModel t, int c) {
        List<Object> values = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) values.add(t.getValueAt(r, c));
        return values;
    }

    /** The counts of one course in a report: 2011 to 2017, then Total. */
    private static int[] counts(DefaultTableModel t, String kode) {
        // If the course code is not in column 0, r is -1 and the getValueAt call below throws.
        int r = column(t, 0).indexOf(kode);
        int[] counts = new int[8];
        // With 11 columns, c + 3 runs over columns 3 to 10, the last of them. The cast needs those
        // cells to hold Integer values.
        for (int c = 0; c < 8; c++) counts[c] = (Integer) t.getValueAt(r, c + 3);
        return counts;
    }

    @Test
    public void logIn() {
        assertEquals(1, krs.CekLogin("1406001"));
        assertEquals("mahasiswa", krs.GetRole("1406001"));
        // An unknown NPM gives 0 from CekLogin and an empty role rather than null.
        assertEquals(0, krs.CekLogin("9999999"));
        assertEquals("", krs.GetRole("9999999"));
    }

    @Test
    public void studentDetails() {
        assertEquals("Budi", krs.GetNamabyNPM("1514001"));
        assertEquals("14", krs.GetProdibyNPM("1514001"));
        assertEquals("", krs.GetProdibyNPM("9999999"));
    }

    @Test
    public void courseCatalogue() {
        DefaultTableModel all = krs.showMakul();
        assertEquals("Mata Kuliah", all.getColumnName(1));
        assertEquals(Arrays.asList("IF101", "IF102", "IF201", "IF202"), column(all, 0));
        assertEquals(Arrays.asList("1", "1", "2", "2"), column(all, 3));
        // Row 3 is IF202, and its SKS cell holds the Integer 4. The semester cells in column 3
        // hold strings.
        assertEquals(4, all.getValueAt(3, 2));
        assertEquals(Arrays.asList("IF201", "IF202"), column(krs.showMakulbySemester("2"), 0));
        assertEquals(Arrays.asList("IF201", "IF202"), column(krs.searchMakul("IF2"), 0));
        assertEquals(Arrays.asList("IF102"), column(krs.searchMakul("Basis"), 0));
        assertEquals(Arrays.asList("IF202"), column(krs.searchMakul("4"), 0));
        // An empty search term returns all four courses.
        assertEquals(4, krs.searchMakul("").getRowCount());
    }

    @Test
    public void registrationChecks() {
        assertEquals(1, krs.cekKRS("IF101", "1406001"));
        assertEquals(0, krs.cekKRS("IF201", "1406001"));
        // The sample registrations of 1406001, IF101 and IF102, add up to 6 SKS. dropCourse leaves
        // 3 after removing IF102.
        assertEquals(6, krs.GetTotalSKS("1406001"));
        assertEquals(0, krs.GetTotalSKS("1706002"));
        assertEquals(4, krs.GetTotalSKSbyMakul("IF202"));
    }

    @Test
    public void registerCourse() {
        // The finally block deletes the new registration even when an assertion fails.
        try {
            krs.InsertKRS(new MahasiswaKuliah("1706002", "IF202"));
            assertEquals(1, krs.cekKRS("IF202", "1706002"));
            assertEquals(4, krs.GetTotalSKS("1706002"));
        } finally {
            krs.deleteKRS("1706002", "IF202");
        }
    }

    @Test
    public void dropCourse() {
        try {
            krs.deleteKRS("1406001", "IF102");
            assertEquals(0, krs.cekKRS("IF102", "1406001"));
            assertEquals(1, krs.cekKRS("IF101", "1406001"));
            assertEquals(3, krs.GetTotalSKS("1406001"));
        } finally {
            // Putting IF102 back restores the sample registration of 1406001.
            krs.InsertKRS(new MahasiswaKuliah("1406001", "IF102"));
        }
    }

    @Test
    public void studyPlan() {
        DefaultTableModel krsTable = krs.showKRS("1406001");
        assertEquals(3, krsTable.getColumnCount());
        assertEquals(Arrays.asList("IF101", "IF102"), column(krsTable, 0));
        assertEquals(Arrays.asList("Algoritma", "Basis Data"), column(krsTable, 1));
    }

    // Sample registrations: 1406001 (2014, programme 06) and 1514001 (2015, 14) take IF101,
    // 1616001 (2016, 16) takes IF201.
    @Test
    public void reportProgramme06() {
        DefaultTableModel t = krs.showLaporan();
        assertEquals(11, t.getColumnCount());
        // Index 3 is 2014, since the counts start at 2011. It holds the 2014 student 1406001, and
        // the last entry is the Total.
        assertArrayEquals(new int[] {0, 0, 0, 1, 0, 0, 0, 1}, counts(t, "IF101"));
        // IF201 is taken only by a programme 16 student, so every count for programme 06 is zero.
        assertArrayEquals(new int[8], counts(t, "IF201"));
        assertEquals(Arrays.asList("IF201", "IF202"), column(krs.showLaporanbySemester("2"), 0));
        assertEquals(Arrays.asList("IF102"), column(krs.searchLaporan("Basis"), 0));
    }

    @Test
    public void reportProgramme14() {
        DefaultTableModel t = krs.showLaporan2();
        // The 2015 student 1514001 falls at index 4 (2011 + 4).
        assertArrayEquals(new int[] {0, 0, 0, 0, 1, 0, 0, 1}, counts(t, "IF101"));
        assertArrayEquals(new int[8], counts(t, "IF201"));
        assertEquals(Arrays.asList("IF101", "IF102"), column(krs.showLaporanbySemester2("1"), 0));
        assertEquals(Arrays.asList("IF201", "IF202"), column(krs.searchLaporan2("IF2"), 0));
    }

    @Test
    public void reportProgramme16() {
        DefaultTableModel t = krs.showLaporan3();
        assertArrayEquals(new int[8], counts(t, "IF101"));
        // The 2016 student 1616001 falls at index 5 (2011 + 5).
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 1, 0, 1}, counts(t, "IF201"));
        assertEquals(Arrays.asList("IF201", "IF202"), column(krs.showLaporanbySemester3("2"), 0));
        assertEquals(Arrays.asList("IF102"), column(krs.searchLaporan3("Basis"), 0));
    }
}
