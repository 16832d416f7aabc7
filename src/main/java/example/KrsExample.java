package example;

import control.control_2;

import javax.swing.table.DefaultTableModel;

import model.MahasiswaKuliah;

/**
 * Example caller of the library: a student of programme 06 from the sample rows logs in,
 * registers a course, looks at the KRS and the report, then drops the course again.
 * Needs the settings krs.url, krs.user and krs.pass (see README).
 */
public class KrsExample {
    public static void main(String[] args) {
        control_2 krs = new control_2();
        String npm = "1406001", kode = "IF201";

        System.out.println("Login: " + krs.CekLogin(npm) + ", role: " + krs.GetRole(npm));
        System.out.println("Nama: " + krs.GetNamabyNPM(npm) + ", prodi: " + krs.GetProdibyNPM(npm));
        print("Mata kuliah", krs.showMakul());

        // Registers only when cekKRS returns 0, meaning not yet registered, so a rerun does not
        // add the same course twice.
        if (krs.cekKRS(kode, npm) == 0) {
            krs.InsertKRS(new MahasiswaKuliah(npm, kode));
        }
        print("KRS " + npm, krs.showKRS(npm));
        System.out.println("Total SKS: " + krs.GetTotalSKS(npm));
        print("Laporan prodi 06", krs.showLaporan());

        // Drops the course again so a rerun starts from the same rows; in the sample data 1406001
        // has no IF201 beforehand.
        krs.deleteKRS(npm, kode);
        print("KRS " + npm + " after dropping " + kode, krs.showKRS(npm));
    }

    private static void print(String title, DefaultTableModel table) {
        System.out.println("== " + title);
        StringBuilder line = new StringBuilder();
        for (int c = 0; c < table.getColumnCount(); c++) {
            // Header names are trimmed; cell values are appended as they are, so a null cell
            // prints as "null".
            line.append(table.getColumnName(c).trim()).append(" | ");
        }
        System.out.println(line);
        for (int r = 0; r < table.getRowCount(); r++) {
            // The builder is reused, so it is emptied before each row.
            line.setLength(0);
            for (int c = 0; c < table.getColumnCount(); c++) {
                line.append(table.getValueAt(r, c)).append(" | ");
            }
            System.out.println(line);
        }
    }
}
